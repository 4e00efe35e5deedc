package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class FallbackTrackSelection
     extends op {
    public int selectedIndex;
    public FallbackTrackSelection(x74 group,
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
        return 0;
    }
    @Override
    public final void updateSelectedTrack(long positionUs,
            long bufferedUs,
            long availableUs,
            List queue,
            f72[] iterators) {
        // One timestamp serves every check, so all indices are judged at the same moment. For
        // example, with b = 4, a rejected 3 and an accepted 2 select 2.
        long now = SystemClock.elapsedRealtime();
        boolean rejected = this.c( this.selectedIndex, now );
        if (!rejected) {
            return;
        }
        // Fall back to the highest index that is not rejected.
        for (int i = this.b - 1; i >= 0; i--) {
            if (!this.c( i, now )) {
                this.selectedIndex = i;
                return;
            }
        }
        rx2.p();
    }
}
