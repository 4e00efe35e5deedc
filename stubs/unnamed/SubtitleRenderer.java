// Stand-in for Media3's TextRenderer (androidx.media3.exoplayer.text): PlaybackTrackState writes its
// private finalStreamEndPositionUs directly.
package unnamed;

import androidx.media3.common.C;

public abstract class SubtitleRenderer extends MediaRenderer {
   /**
    * Nothing here reads it; TextRenderer ends its output once playback reaches this position.
    */
   public long finalStreamEndPosition = C.TIME_UNSET;
}
