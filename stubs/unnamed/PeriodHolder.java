// Stand-in for Media3's package-private MediaPeriodHolder (and its MediaPeriodInfo as Info).
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;

public final class PeriodHolder {
   public SampleStream[] sampleStreams;
   public PeriodHolder next;
   public boolean prepared;
   /**
    * Final and empty here; Media3's holder reassigns its info.
    */
   public final Info info = new Info();
   public long rendererOffset;

   public long startRendererTime() {
      return info.startPosition + rendererOffset;
   }

   public static final class Info {
      public MediaSource.MediaPeriodId periodId;
      public long startPosition;
      public boolean continuesToSameStream;
   }
}
