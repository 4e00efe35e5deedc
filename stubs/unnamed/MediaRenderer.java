// Stand-in for Media3's BaseRenderer (androidx.media3.exoplayer): the fields PlaybackTrackState writes
// directly (BaseRenderer keeps them private) and the protected hooks it calls.
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;

public abstract class MediaRenderer {
   public int state;
   public SampleStream stream;
   public Format[] streamFormats;
   public boolean streamFinal;
   public final FormatHolder formatHolder = new FormatHolder();
   public long readingPosition = C.TIME_END_OF_SOURCE;
   public long streamOffset;
   public MediaSource.MediaPeriodId mediaPeriodId;

   protected void onStarted() {
   }

   protected void onStopped() {
   }

   protected void onDisabled() {
   }

   /** The onReset hook: BaseRenderer.reset() has already checked the state and cleared the holder. */
   protected void reset() {
   }

   public abstract boolean isEnded();

   public final boolean hasReadStreamToEnd() {
      return readingPosition == C.TIME_END_OF_SOURCE;
   }

   /**
    * Unlike BaseRenderer.replaceStream, which ends by calling the onStreamChanged hook with the
    * formats, start position, offset and period id, this stub only stores them and calls no hook.
    */
   public final void replaceStream(Format[] formats, SampleStream stream, long startPosition, long offset, MediaSource.MediaPeriodId periodId) {
      Assertions.checkState(!streamFinal);
      this.stream = stream;
      if (readingPosition == C.TIME_END_OF_SOURCE) {
         readingPosition = startPosition;
      }
      streamFormats = formats;
      streamOffset = offset;
      mediaPeriodId = periodId;
   }
}
