/*
 * Robolectric tests of FallbackTrackSelection over four tracks with average bitrates 4000, 3000,
 * 2000 and 1000 at indexes 0 to 3.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FallbackTrackSelectionTest {
    final FallbackTrackSelection selection = new FallbackTrackSelection(new TrackGroup(
            format(4000), format(3000), format(2000), format(1000)), new int[] {0, 1, 2, 3});

    static Format format(int bitrate) {
        return new Format.Builder().setId("b" + bitrate).setAverageBitrate(bitrate).build();
    }

    int update() {
        // Runs one update with zero positions, no queued chunks and no chunk iterators, then
        // returns the chosen index.
        selection.updateSelectedTrack(0, 0, 0, Collections.emptyList(), new MediaChunkIterator[0]);
        return selection.getSelectedIndex();
    }

    @Test
    public void keepsTheSelectionUntilExcludedThenFallsBackToTheHighestFreeIndex() {
        // Excluding 3 keeps index 0. Excluding 0 moves to 2, the highest free index while 1 and 2
        // are free. Excluding 2 then leaves 1.
        assertTrue(selection.excludeTrack(3, 60_000));
        assertEquals(0, update());
        assertTrue(selection.excludeTrack(0, 60_000));
        assertEquals(2, update());
        assertTrue(selection.excludeTrack(2, 60_000));
        assertEquals(1, update());
    }

    @Test
    public void failsWhenAllAreExcluded() throws Exception {
        // excludeTrack always leaves one track free
        Field until = BaseTrackSelection.class.getDeclaredField("excludeUntilTimes");
        until.setAccessible(true);
        // Long.MAX_VALUE in every exclusion slot marks all four tracks excluded, a state
        // excludeTrack itself cannot reach.
        Arrays.fill((long[]) until.get(selection), Long.MAX_VALUE);
        assertThrows(IllegalStateException.class, this::update);
    }
}
