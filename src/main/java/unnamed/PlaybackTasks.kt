/*
 * Support for loading a stream into the player: ActionRunner blocks double starts,
 * PlaybackLoadTask prepares the player and waits until it is ready, and a PlaybackComponent
 * receives the ready player. PlaybackLoadTask frees the runner and the loading flag in its finally
 * block, so every run of it releases them again.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// What ApiKeyRequest and PlayerProgressMonitor need around them: the single-flight guard of the play
// button, what the prepared player is handed to, the load itself, and the next item to play.

/** Runs one action at a time: a press while one runs is ignored; whoever finishes it calls setActive(false). */
class ActionRunner {
    /**
     * Set by run and cleared only by whoever finishes the action; while it is true, run ignores
     * every call.
     */
    var isActive = false

    fun run(action: () -> Unit) {
        if (isActive) return
        // Set before the action runs, so a call to run made from inside the action is ignored too.
        isActive = true
        action()
    }
}

/** The player screen that takes the prepared player. */
fun interface PlaybackComponent {
    fun show(player: ExoPlayer)
}

/** The next item to play after the current one. */
data class NextEpisode(val id: String, val name: String)

/**
 * Prepares the player on the stream URL at the start position, puts it into the player state and waits
 * until it is ready; then hands it to the component and writes the start fraction and the result.
 * A failed load writes the failure. At the end loading is cleared and the runner is free again.
 */
class PlaybackLoadTask(
    val vm: HomeViewModel,
    val positionTicks: Long,
    val component: PlaybackComponent,
    val runner: ActionRunner,
    val context: Context,
    val playerState: MutableState<ExoPlayer?>,
    val progressState: State<Float>,
    val requestUrl: String,
    val startPositionMs: Int,
    val resultState: MutableState<Result<Unit>?>,
    val loadingState: MutableState<Boolean>,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Reuses the player already in the state; a new one is built only when the state is
            // null.
            val player = playerState.value ?: ExoPlayer.Builder(context).build()
            player.setMediaItem(MediaItem.fromUri(requestUrl), startPositionMs.toLong())
            player.prepare()
            // Published before the wait, so the UI can show the player while it buffers.
            playerState.value = player
            // Suspends until the first ready state or error; the listener removes itself before
            // resuming, so the continuation is resumed only once.
            suspendCancellableCoroutine { cont ->
                player.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState != Player.STATE_READY) return
                        player.removeListener(this)
                        cont.resume(Unit)
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        player.removeListener(this)
                        cont.resumeWithException(error)
                    }
                })
            }
            component.show(player)
            // ApiKeyRequest's label-0 constructor takes this state as a MutableState.
            @Suppress("UNCHECKED_CAST")
            (progressState as MutableState<Float>).value = startPositionMs.toFloat() / player.duration
            resultState.value = Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Playback errors from the listener arrive here, as does any failure in setup or in
            // show.
            resultState.value = Result.failure(e)
        } finally {
            // Runs on success, failure and cancellation, so loading never stays on and the runner
            // accepts the next press.
            loadingState.value = false
            runner.isActive = false
        }
    }
}
