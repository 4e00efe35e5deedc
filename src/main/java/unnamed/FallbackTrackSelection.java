package unnamed;

import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import java.util.List;

public final class FallbackTrackSelection
     extends BaseTrackSelection {
    public int selectedIndex;
    public FallbackTrackSelection(TrackGroup group,
            int[] tracks) {
        super( group, tracks );
    }
    @Override
    public final Object getSelectionData() {
        return null;
    }
    @Override
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }
    @Override
    public final int getSelectionReason() {
        return C.SELECTION_REASON_UNKNOWN;
    }
    @Override
    public final void updateSelectedTrack(long positionUs,
            long bufferedUs,
            long availableUs,
            List queue,
            MediaChunkIterator[] iterators) {
        // One timestamp serves every check, so all indices are judged at the same moment. For
        // example, with length = 4, a rejected 3 and an accepted 2 select 2.
        long now = SystemClock.elapsedRealtime();
        boolean rejected = this.isTrackExcluded( this.selectedIndex, now );
        if (!rejected) {
            return;
        }
        // Fall back to the highest index that is not rejected.
        for (int i = this.length - 1; i >= 0; i--) {
            if (!this.isTrackExcluded( i, now )) {
                this.selectedIndex = i;
                return;
            }
        }
        Exceptions.throwIllegalState();
    }
}
