/*
 * Tracks one renderer slot of a player: a primary renderer, an optional secondary one, the slot
 * index into each period's sample streams, a prewarming state and two pending-reset flags. Its
 * methods move renderers through the disabled, enabled and started states. They also find which
 * renderer reads a period's stream, judge whether it has finished, and swap or disable streams
 * when the track selection changes. A reset flag takes effect only through resetIfPending, once
 * that renderer is disabled. The prewarming state decides which of the two renderers is treated as
 * the active one.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

public final class PlaybackTrackState {
   public final MediaRenderer primaryRenderer;
   /**
    * Index into PeriodHolder.sampleStreams and into the track selection for this slot.
    */
   public final int index;
   public final MediaRenderer secondaryRenderer;
   /**
    * Values 2, 3 and 4 count as prewarming; replaceStreamsOrDisable leaves the primary alone under
    * 2 or 4 and the secondary alone under 3.
    */
   public int prewarmingState;
   /**
    * Read and cleared by resetIfPending(true), and only while the primary renderer is disabled.
    */
   public boolean primaryResetPending;
   public boolean secondaryResetPending;

   public PlaybackTrackState(MediaRenderer primaryRenderer, MediaRenderer secondaryRenderer, int index) {
      this.primaryRenderer = primaryRenderer;
      this.index = index;
      this.secondaryRenderer = secondaryRenderer;
      this.prewarmingState = 0;
      this.primaryResetPending = false;
      this.secondaryResetPending = false;
   }

   // Moves a started renderer (state 2) back to the enabled state (1).
   public static void stopRenderer(MediaRenderer renderer) {
      // Any state other than started is left as is, so calling this on an enabled or disabled
      // renderer does nothing.
      int state = renderer.state;
      if (state == Renderer.STATE_STARTED) {
         Assertions.checkState(state == Renderer.STATE_STARTED);
         renderer.state = Renderer.STATE_ENABLED;
         renderer.onStopped();
      }
   }

   /**
    * True for both enabled and started; only the disabled state counts as inactive.
    */
   public static boolean isRendererActive(MediaRenderer renderer) {
      boolean active;
      if (renderer.state != Renderer.STATE_DISABLED) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   /**
    * Marks the renderer's current stream as its last; a SubtitleRenderer also records endPosition,
    * and its check passes because the flag was just set on the same object.
    */
   public static void setStreamFinal(MediaRenderer renderer, long endPosition) {
      renderer.streamFinal = true;
      if (renderer instanceof SubtitleRenderer) {
         SubtitleRenderer subtitleRenderer = (SubtitleRenderer)renderer;
         Assertions.checkState(subtitleRenderer.streamFinal);
         subtitleRenderer.finalStreamEndPosition = endPosition;
      }

   }

   /**
    * Takes a renderer of this slot fully down: a renderer from another slot fails the first check,
    * and a disabled one is left alone. The clock is released first, then the renderer is stopped
    * and must be enabled. Its stream, formats and final flag are cleared before onDisabled runs,
    * and the period id is dropped last.
    */
   public final void disableRenderer(MediaRenderer renderer, PlaybackClock clock) {
      Assertions.checkState(this.primaryRenderer == renderer || this.secondaryRenderer == renderer);
      if (!isRendererActive(renderer)) {
         return;
      }

      // If this renderer drove the playback clock, the clock drops it and switches to its
      // standalone source.
      if (renderer == clock.clockSource) {
         clock.rendererClock = null;
         clock.clockSource = null;
         clock.standaloneClockActive = true;
      }

      stopRenderer(renderer);
      boolean stopped;
      if (renderer.state == Renderer.STATE_ENABLED) {
         stopped = true;
      } else {
         stopped = false;
      }

      Assertions.checkState(stopped);
      renderer.formatHolder.clear();
      renderer.state = Renderer.STATE_DISABLED;
      renderer.stream = null;
      renderer.streamFormats = null;
      renderer.streamFinal = false;
      renderer.onDisabled();
      renderer.mediaPeriodId = null;
   }

   /**
    * Counts 0, 1 or 2 active renderers; a missing secondary counts as 0.
    */
   public final int enabledRendererCount() {
      int count;
      if (isRendererActive(this.primaryRenderer)) {
         count = 1;
      } else {
         count = 0;
      }

      MediaRenderer secondary = this.secondaryRenderer;
      int secondaryCount;
      if (secondary != null && isRendererActive(secondary)) {
         secondaryCount = 1;
      } else {
         secondaryCount = 0;
      }

      return count + secondaryCount;
   }

   /**
    * Matches by identity the period's stream for this slot against each renderer's stream, primary
    * first; returns null for a null period, an empty slot, or when neither renderer holds that
    * stream.
    */
   public final MediaRenderer rendererReadingFrom(PeriodHolder period) {
      if (period != null) {
         SampleStream stream = period.sampleStreams[this.index];
         if (stream != null) {
            MediaRenderer renderer = this.primaryRenderer;
            if (renderer.stream == stream) {
               return renderer;
            }

            renderer = this.secondaryRenderer;
            if (renderer != null && renderer.stream == stream) {
               return renderer;
            }
         }
      }

      return null;
   }

   /**
    * A null renderer, or one without a stream, counts as finished. A renderer holding this
    * period's stream is finished once it has read to the end. It is also finished when the next
    * period is prepared, continues the same stream, and the renderer is a subtitle or metadata
    * renderer or has read up to the next period's start time.
    */
   public final boolean hasFinishedReading(PeriodHolder period, MediaRenderer renderer) {
      if (renderer != null) {
         int index = this.index;
         SampleStream expected = period.sampleStreams[index];
         SampleStream current = renderer.stream;
         if (current != null) {
            if (current == expected) {
               if (expected == null) {
                  return true;
               }

               if (renderer.hasReadStreamToEnd()) {
                  return true;
               }

               PeriodHolder next = period.next;
               if (period.info.continuesToSameStream && next != null && next.prepared && (renderer instanceof SubtitleRenderer || renderer instanceof MetadataOutputRenderer || renderer.readingPosition >= next.startRendererTime())) {
                  return true;
               }
            }

            // Reached when the renderer holds another stream and also when it holds this period's
            // stream without having finished it; it then counts as finished only if it already
            // holds the next period's stream.
            PeriodHolder next = period.next;
            return next != null && next.sampleStreams[index] == renderer.stream;
         }
      }

      return true;
   }

   public final boolean isPrewarming() {
      int state = this.prewarmingState;
      boolean prewarming;
      if (state != 2 && state != 4 && state != 3) {
         prewarming = false;
      } else {
         prewarming = true;
      }

      return prewarming;
   }

   /**
    * Checks the secondary renderer when the prewarming state is 1, 3 or any value outside 0, 2 and
    * 4; that renderer must then exist, since getClass throws on null.
    */
   public final boolean isEnabled() {
      int state = this.prewarmingState;
      if (state != 0 && state != 2 && state != 4) {
         MediaRenderer secondary = this.secondaryRenderer;
         secondary.getClass();
         return secondary.state != Renderer.STATE_DISABLED;
      } else {
         return isRendererActive(this.primaryRenderer);
      }
   }

   /**
    * Runs a deferred reset for the chosen renderer only when its flag is set; the renderer must be
    * disabled or checkState throws, and the flag is cleared after reset returns, so a throwing
    * reset leaves it pending.
    */
   public final void resetIfPending(boolean primary) {
      boolean disabled;
      if (primary) {
         if (this.primaryResetPending) {
            MediaRenderer renderer = this.primaryRenderer;
            if (renderer.state == Renderer.STATE_DISABLED) {
               disabled = true;
            } else {
               disabled = false;
            }

            Assertions.checkState(disabled);
            renderer.formatHolder.clear();
            renderer.reset();
            this.primaryResetPending = false;
         }
      } else if (this.secondaryResetPending) {
         MediaRenderer renderer = this.secondaryRenderer;
         renderer.getClass();
         if (renderer.state == Renderer.STATE_DISABLED) {
            disabled = true;
         } else {
            disabled = false;
         }

         Assertions.checkState(disabled);
         renderer.formatHolder.clear();
         renderer.reset();
         this.secondaryResetPending = false;
      }

   }

   /**
    * Reconciles a renderer with the new selection for period and returns 0, 1 or 3. It returns 1
    * for a null or disabled renderer. It also returns 1 for the primary while prewarming is 2 or
    * 4, for the secondary while it is 3, or when the slot is still selected and the stream is
    * unchanged. With a final stream it returns 0 until the renderer has ended, then disables it
    * and returns 1. Otherwise it switches the renderer to the period's stream with the selected
    * formats and returns 3.
    */
   public final int replaceStreamsOrDisable(MediaRenderer renderer, PeriodHolder period, TrackSelectorResult selection, PlaybackClock clock) {
      if (renderer != null && renderer.state != Renderer.STATE_DISABLED) {
         MediaRenderer primary = this.primaryRenderer;
         if (renderer == primary) {
            int state = this.prewarmingState;
            if (state == 2 || state == 4) {
               return 1;
            }
         }

         if (renderer == this.secondaryRenderer && this.prewarmingState == 3) {
            return 1;
         }

         SampleStream current = renderer.stream;
         int index = this.index;
         SampleStream expected = period.sampleStreams[index];
         boolean streamChanged;
         if (current != expected) {
            streamChanged = true;
         } else {
            streamChanged = false;
         }

         boolean enabled = selection.isRendererEnabled(index);
         if (enabled && !streamChanged) {
            return 1;
         } else if (renderer.streamFinal) {
            if (!renderer.isEnded()) {
               return 0;
            } else {
               this.disableRenderer(renderer, clock);
               // A renderer still selected outside prewarming skips the reset; otherwise a pending
               // reset runs now that the renderer is disabled.
               if (enabled && !this.isPrewarming()) {
                  return 1;
               } else {
                  boolean isPrimary;
                  if (renderer == primary) {
                     isPrimary = true;
                  } else {
                     isPrimary = false;
                  }

                  this.resetIfPending(isPrimary);
                  return 1;
               }
            }
         } else {
            ExoTrackSelection track = selection.selections[index];
            int length;
            if (track != null) {
               length = track.length();
            } else {
               length = 0;
            }

            // Holds one format per track in the selection, e.g. 3 tracks yield formats 0 to 2; an
            // absent selection gives an empty array.
            Format[] formats = new Format[length];

            for(int i = 0; i < length; ++i) {
               track.getClass();
               formats[i] = track.getFormat(i);
            }

            SampleStream stream = period.sampleStreams[index];
            // The period must hold a stream for this slot, since getClass throws on null.
            stream.getClass();
            renderer.replaceStream(formats, stream, period.startRendererTime(), period.rendererOffset, period.info.periodId);
            return 3;
         }
      } else {
         return 1;
      }
   }

   /**
    * Runs pending resets only for disabled renderers; an active secondary ends the method before
    * its reset.
    */
   public final void resetDisabledRenderers() {
      if (!isRendererActive(this.primaryRenderer)) {
         this.resetIfPending(true);
      }

      MediaRenderer secondary = this.secondaryRenderer;
      if (secondary != null) {
         if (secondary.state != Renderer.STATE_DISABLED) {
            return;
         }

         this.resetIfPending(false);
      }

   }

   /**
    * Starts at most one renderer: the primary when it is enabled and the prewarming state is not
    * 4, otherwise the secondary when it is enabled and the state is not 3. With state 4 and both
    * enabled, only the secondary starts.
    */
   public final void startRenderers() {
      MediaRenderer renderer = this.primaryRenderer;
      int state = renderer.state;
      boolean enabled = false;
      if (state == Renderer.STATE_ENABLED) {
         if (this.prewarmingState != 4) {
            if (state == Renderer.STATE_ENABLED) {
               enabled = true;
            }

            Assertions.checkState(enabled);
            renderer.state = Renderer.STATE_STARTED;
            renderer.onStarted();
            return;
         }
      }

      renderer = this.secondaryRenderer;
      if (renderer != null) {
         int secondaryState = renderer.state;
         if (secondaryState == Renderer.STATE_ENABLED) {
            if (this.prewarmingState != 3) {
               if (secondaryState == Renderer.STATE_ENABLED) {
                  enabled = true;
               }

               Assertions.checkState(enabled);
               renderer.state = Renderer.STATE_STARTED;
               renderer.onStarted();
            }
         }
      }

   }
}
