/*
 * Polls an ExoPlayer in a loop and copies its position, duration and buffered position into
 * Compose state, writing only when a value changed. It then drives the end-of-file behaviour from
 * that state. With auto-skip on, a next episode present and the skip prompt hidden, it raises
 * volumeFade from 0 toward 1 and shows the next-episode card near the end. Otherwise it calls
 * onEnded when playback reaches the end. The loop runs until its scope is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.abs

class PlayerProgressMonitor(
    private val player: ExoPlayer,
    private val nextEpisode: NextEpisode?,
    private val onEnded: () -> Unit,
    private val isScrubbing: MutableState<Boolean>,
    private val position: MutableLongState,
    private val duration: MutableLongState,
    private val buffered: MutableLongState,
    private val skipAvailable: MutableState<Boolean>,
    private val autoSkip: MutableState<Boolean>,
    private val showSkip: MutableState<Boolean>,
    private val volumeFade: MutableFloatState,
    private val nextEpisodeDismissed: MutableState<Boolean>,
    private val nextEpisodeShown: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tolerance = 0.01f

        while (scope.coroutineContext.isActive) {
            // Position is left alone while the user scrubs, so the player doesn't overwrite the
            // dragged value.
            if (!isScrubbing.value) {
                val posMs = player.currentPosition
                if (posMs != position.longValue) {
                    position.longValue = posMs
                }
            }

            // ExoPlayer reports a negative time while the duration is unknown. Clamping to 0 keeps
            // the end logic below from running until the duration is known.
            val durationMs = player.duration.coerceAtLeast(0L)
            if (durationMs != duration.longValue) {
                duration.longValue = durationMs
            }

            val bufferMs = player.bufferedPosition
            if (bufferMs != buffered.longValue) {
                buffered.longValue = bufferMs
            }

            if (duration.longValue > 0L && skipAvailable.value) {
                val remaining = duration.longValue - position.longValue
                // The window is 6% of the duration, with a minimum of 30 s. A 45-minute file
                // (2,700,000 ms) gives 162,000 ms; a 5-minute file gives 18,000 ms, raised to
                // 30,000.
                val fadeWindow = (duration.longValue * 0.06f).toLong().coerceAtLeast(30000L)

                if (autoSkip.value && nextEpisode != null && !showSkip.value) {
                    if (remaining <= fadeWindow) {
                        // With 81,000 ms left in a 162,000 ms window the fade is 0.5. Changes
                        // under 0.01 are not written.
                        val newFadeValue = (1f - remaining.toFloat() / fadeWindow).coerceIn(0f, 1f)
                        if (abs(newFadeValue - volumeFade.floatValue) >= tolerance) {
                            volumeFade.floatValue = newFadeValue
                        }

                        val targetState = !nextEpisodeDismissed.value
                        if (nextEpisodeShown.value != targetState) {
                            nextEpisodeShown.value = targetState
                        }
                    } else {
                        if (nextEpisodeShown.value) {
                            nextEpisodeShown.value = false
                        }
                        if (volumeFade.floatValue != 0f) {
                            volumeFade.floatValue = 0f
                        }
                        // Leaving the window clears a dismissal, so seeking back into it shows the
                        // card again.
                        nextEpisodeDismissed.value = false
                    }
                } else {
                    if (nextEpisodeShown.value) {
                        nextEpisodeShown.value = false
                    }
                    if (volumeFade.floatValue != 0f) {
                        volumeFade.floatValue = 0f
                    }

                    if (remaining <= 500L || player.playbackState == Player.STATE_ENDED) {
                        delay(500L)
                        onEnded()
                    }
                }
            }

            // Polls every 200 ms while skipping is possible so the fade and end checks react
            // quickly; otherwise it polls once per second.
            val delayMillis = if (skipAvailable.value) 200L else 1000L
            delay(delayMillis)
        }
    }
}
