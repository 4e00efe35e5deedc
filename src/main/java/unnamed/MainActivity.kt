package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.exoplayer.ExoPlayer

/**
 * The start: creates the session, the repository, the view models, the settings and the player, and shows
 * the screen named by the intent extra "screen" (settings). The servers' base URLs are the settings
 * `media.url` and `backend.url`, read by UserSession and BackendRetrofitClient.
 */
class MainActivity : Activity() {
    private val viewModels = ViewModelStore()
    lateinit var session: UserSession
    lateinit var home: HomeViewModel
    lateinit var settings: PlayerSettingsStore
    lateinit var player: ExoPlayer
    var host: ComposeHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session = UserSession(this)
        val repository = JellyfinRepository(session)
        val provider = ViewModelProvider.create(viewModels, viewModelFactory {
            initializer { HomeViewModel(repository, session) }
        })
        home = provider[HomeViewModel::class.java]
        settings = PlayerSettingsStore(this)
        player = ExoPlayer.Builder(this).build()
        host = when (intent.getStringExtra("screen")) {
            "settings" -> ComposeHost.setContent(this, PlayerSettingsDialog(settings, DialogController(::finish, ::finish),
                listOf(KeyValuePair("de", "Deutsch"), KeyValuePair("en", "Englisch")), mutableStateOf(true)))
            else -> null
        }
    }

    override fun onDestroy() {
        host?.dispose()
        player.release()
        viewModels.clear()
        super.onDestroy()
    }
}
