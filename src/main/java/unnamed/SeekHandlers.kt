/*
 * Pointer handlers for the progress bar that share position, scrubTarget and duration with the key
 * handlers. A tap seeks at once and sets both position and scrubTarget, so the bar shows the new
 * place without waiting for the player. A drag moves only scrubTarget while isScrubbing is true
 * and seeks once, on release.
 */
package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.exoplayer.ExoPlayer

/** Tap on the progress bar: seeks to the tapped fraction of the duration. */
class TapSeekHandler(
    private val player: ExoPlayer,
    private val duration: MutableLongState,
    private val position: MutableLongState,
    private val scrubTarget: MutableLongState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Example: a tap at x 250 on a 1000-wide bar with a 3 600 000 ms duration seeks to 900
        // 000. coerceIn also keeps taps reported outside the bar within 0..duration.
        detectTapGestures(onTap = { offset ->
            val target = (offset.x / size.width * duration.longValue).toLong().coerceIn(0L, duration.longValue)
            player.seekTo(target)
            position.longValue = target
            scrubTarget.longValue = target
        })
    }
}

/**
 * Horizontal drag on the progress bar: scrubs from the position by the dragged fraction of the
 * duration (clamped) and seeks there on release; a cancelled drag only ends the scrub.
 */
class DragSeekHandler(
    private val isScrubbing: MutableState<Boolean>,
    private val position: MutableLongState,
    private val scrubTarget: MutableLongState,
    private val player: ExoPlayer,
    private val duration: MutableLongState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each delta is scaled by duration over width and added to the running target, so 100 px
        // right on a 1000-wide bar moves it a tenth of the duration. Consuming the change stops
        // other pointer handlers from acting on it. Cancel leaves scrubTarget as it was and does
        // not seek.
        detectHorizontalDragGestures(
            onDragStart = {
                scrubTarget.longValue = position.longValue
                isScrubbing.value = true
            },
            onDragEnd = {
                player.seekTo(scrubTarget.longValue)
                position.longValue = scrubTarget.longValue
                isScrubbing.value = false
            },
            onDragCancel = { isScrubbing.value = false },
            onHorizontalDrag = { change, dx ->
                change.consume()
                val moved = scrubTarget.longValue + (dx / size.width * duration.longValue).toLong()
                scrubTarget.longValue = moved.coerceIn(0L, duration.longValue)
            },
        )
    }
}
