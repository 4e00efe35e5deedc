/*
 * Pauses the player at once, then launches a coroutine on the given scope that makes the reminder
 * settings' panel visible, which also stores that flag in its preferences.
 */
package unnamed

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The toolbar's extra action (8): pauses playback and opens the settings holder's panel. */
class PlayerActionLambda(
    val player: ExoPlayer,
    val scope: CoroutineScope,
    val context: Context,
    val reminderSettings: ReminderSettings,
    val id: Int,
) : () -> Unit {
    override fun invoke() {
        player.pause()
        scope.launch { reminderSettings.setVisible(true) }
    }
}
