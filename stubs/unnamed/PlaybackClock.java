// Stand-in for Media3's package-private DefaultMediaClock: the fields PlaybackTrackState writes when
// the renderer that drives the clock is disabled.
package unnamed;

import androidx.media3.exoplayer.MediaClock;

public final class PlaybackClock {
   public MediaRenderer clockSource;
   public MediaClock rendererClock;
   public boolean standaloneClockActive = true;
}
