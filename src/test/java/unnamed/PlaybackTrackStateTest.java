/*
 * Tests PlaybackTrackState, which drives a primary and a secondary MediaRenderer for one track
 * slot. It starts them, disables and resets them, swaps their sample streams when the track
 * selection changes, and decides when a renderer has finished reading a period. TestRenderer
 * records each lifecycle call into a string, so the tests can assert the exact order. The tests
 * set the prewarmingState and pending reset flags directly to choose which renderer the slot acts
 * on.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.source.EmptySampleStream;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.FixedTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTrackStateTest {
    /**
     * Records each lifecycle callback in calls and lets the test decide what isEnded returns.
     */
    static class TestRenderer extends MediaRenderer {
        final StringBuilder calls = new StringBuilder();
        boolean ended;
        @Override protected void onStarted() { calls.append("start "); }
        @Override protected void onStopped() { calls.append("stop "); }
        @Override protected void onDisabled() { calls.append("disable "); }
        @Override protected void reset() { calls.append("reset "); }
        @Override public boolean isEnded() { return ended; }
    }

    final TestRenderer primary = new TestRenderer(), secondary = new TestRenderer();
    final PlaybackTrackState slot = new PlaybackTrackState(primary, secondary, 0);
    final PlaybackClock clock = new PlaybackClock();

    /**
     * Wraps one fixed track selection of the given format. A null renderer configuration marks the
     * renderer as disabled in the result.
     */
    static TrackSelectorResult selection(boolean enabled, Format format) {
        return new TrackSelectorResult(new RendererConfiguration[] {enabled ? RendererConfiguration.DEFAULT : null},
                new ExoTrackSelection[] {new FixedTrackSelection(new TrackGroup(format), 0)}, Tracks.EMPTY, null);
    }

    @Test
    public void startStopDisableAndReset() {
        // Both renderers start in state 1, and starting a renderer moves it to state 2.
        primary.state = 1;
        secondary.state = 1;
        slot.prewarmingState = 4; // holds the primary back
        slot.startRenderers();
        assertEquals(1, primary.state);
        assertEquals(2, secondary.state);
        slot.prewarmingState = 0;
        slot.startRenderers();
        // With prewarmingState back at 0 both renderers are started, and both count as enabled.
        assertEquals(2, primary.state);
        assertEquals(2, slot.enabledRendererCount());

        clock.clockSource = primary;
        clock.standaloneClockActive = false;
        primary.stream = new EmptySampleStream();
        // Disabling a started renderer first stops it, then disables it and clears its stream.
        // Because it was the clock source, the clock falls back to the standalone clock.
        slot.disableRenderer(primary, clock);
        assertEquals("start stop disable ", primary.calls.toString());
        assertEquals(0, primary.state);
        assertNull(primary.stream);
        assertNull(clock.clockSource);
        assertTrue(clock.standaloneClockActive);
        assertEquals(1, slot.enabledRendererCount());

        // Resets are requested for both renderers. Only the primary's flag is cleared as its reset
        // runs; the secondary's flag stays set.
        slot.primaryResetPending = true;
        slot.secondaryResetPending = true;
        slot.resetDisabledRenderers(); // the active secondary is left alone
        assertEquals("start stop disable reset ", primary.calls.toString());
        assertFalse(slot.primaryResetPending);
        assertTrue(slot.secondaryResetPending);
        assertEquals("start ", secondary.calls.toString());
    }

    @Test
    public void failedChecks() {
        primary.state = 1;
        slot.primaryResetPending = true;
        // Resetting while the pending primary is still enabled fails the state check.
        assertThrows(IllegalStateException.class, () -> slot.resetIfPending(true));
        // Disabling a renderer that the slot does not hold also fails.
        assertThrows(IllegalStateException.class, () -> slot.disableRenderer(new TestRenderer(), clock));
    }

    @Test
    public void replaceStreamOrDisableOnTrackChange() {
        SampleStream old = new EmptySampleStream(), next = new EmptySampleStream();
        // The period supplies the stream next, starts at 500 and has a renderer offset of 1000.
        PeriodHolder period = new PeriodHolder();
        period.sampleStreams = new SampleStream[] {next};
        period.info.startPosition = 500;
        period.info.periodId = new MediaSource.MediaPeriodId("p");
        period.rendererOffset = 1000;
        Format format = new Format.Builder().setId("a").build();
        secondary.state = 2;
        secondary.stream = old;

        slot.prewarmingState = 3; // holds the secondary back
        // The call returns 1 and the secondary keeps the old stream.
        assertEquals(1, slot.replaceStreamsOrDisable(secondary, period, selection(true, format), clock));
        assertSame(old, secondary.stream);
        slot.prewarmingState = 0;
        // Once released, the stream is replaced and 3 is returned. The reading position becomes
        // the start position plus the offset, 500 + 1000 = 1500, and the period id is taken from
        // the period.
        assertEquals(3, slot.replaceStreamsOrDisable(secondary, period, selection(true, format), clock));
        assertSame(next, secondary.stream);
        assertArrayEquals(new Format[] {format}, secondary.streamFormats);
        assertEquals(1500, secondary.readingPosition);
        assertSame(period.info.periodId, secondary.mediaPeriodId);
        assertSame(secondary, slot.rendererReadingFrom(period));
        // A repeated call with the same stream changes nothing and returns 1.
        assertEquals(1, slot.replaceStreamsOrDisable(secondary, period, selection(true, format), clock));

        period.sampleStreams = new SampleStream[] {old};
        PlaybackTrackState.setStreamFinal(secondary, 2000);
        // After a final stream end is set and the period offers a different stream, the call
        // returns 0.
        assertEquals(0, slot.replaceStreamsOrDisable(secondary, period, selection(true, format), clock));
        secondary.ended = true;
        slot.secondaryResetPending = true;
        // A disabled selection for an ended renderer stops it, disables it and, since a reset was
        // pending, resets it. The renderer ends in state 0 with the pending flag cleared.
        assertEquals(1, slot.replaceStreamsOrDisable(secondary, period, selection(false, format), clock));
        assertEquals("stop disable reset ", secondary.calls.toString());
        assertEquals(0, secondary.state);
        assertFalse(slot.secondaryResetPending);
    }

    @Test
    public void finishedReadingAndFinalSubtitleStream() {
        SampleStream stream = new EmptySampleStream();
        // next is a prepared following period that starts at 100.
        PeriodHolder period = new PeriodHolder(), next = new PeriodHolder();
        period.sampleStreams = new SampleStream[] {stream};
        next.sampleStreams = new SampleStream[] {new EmptySampleStream()};
        period.next = next;
        next.prepared = true;
        next.info.startPosition = 100;
        period.info.continuesToSameStream = true;
        primary.stream = stream;
        primary.readingPosition = 99;
        // While the stream continues into the next period, reading is finished only once the
        // position reaches that period's start: 99 is one short of 100.
        assertFalse(slot.hasFinishedReading(period, primary));
        primary.readingPosition = 100;
        assertTrue(slot.hasFinishedReading(period, primary));
        primary.readingPosition = C.TIME_END_OF_SOURCE;
        period.info.continuesToSameStream = false;
        // Without continuation, reaching end of source is enough to finish reading.
        assertTrue(slot.hasFinishedReading(period, primary));

        SubtitleRenderer subtitles = new SubtitleRenderer() {
            @Override public boolean isEnded() { return false; }
        };
        subtitles.stream = stream;
        subtitles.readingPosition = 0;
        period.info.continuesToSameStream = true;
        // The subtitle renderer counts as finished even at position 0 on a continuing stream.
        assertTrue(new PlaybackTrackState(subtitles, null, 0).hasFinishedReading(period, subtitles));
        PlaybackTrackState.setStreamFinal(subtitles, 7000);
        // For a subtitle renderer, setStreamFinal also records the given position as
        // finalStreamEndPosition.
        assertEquals(7000, subtitles.finalStreamEndPosition);
    }
}
