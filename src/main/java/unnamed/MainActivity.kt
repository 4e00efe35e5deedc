/*
 * Sets up the app's shared objects and then shows one screen chosen by an intent extra. The view
 * models live in the activity's own ViewModelStore, so their scopes, and every coroutine launched
 * on home's scope here, end in onDestroy. The player screen is a chain: play loads the item's
 * detail, ApiKeyRequest prepares the stream, controls gets the ready player, and reportProgress
 * writes the position back on stop and pause.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.JellyfinItem
import com.example.jellyclient2025.api.UserAccountResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The start: creates the session, the repository, the view models, the settings and the player, starts the
 * catalogue refresh and the image prefetch, and shows the screen named by the intent extra "screen": profile,
 * settings, diagnostics or player. The servers' base URLs are the settings `media.url` and `backend.url`, read
 * by UserSession and BackendRetrofitClient.
 */
class MainActivity : Activity() {
    /**
     * Owned by this activity and not by a lifecycle owner, so it is cleared by hand in onDestroy.
     */
    private val viewModels = ViewModelStore()
    lateinit var session: UserSession
    lateinit var home: HomeViewModel
    lateinit var settings: PlayerSettingsStore
    lateinit var reminderSettings: ReminderSettings
    lateinit var player: ExoPlayer
    var host: ComposeHost? = null
    var item: JellyfinItem? = null
    /** The progress bar's D-pad seek step in ms: the current "Spulen Vorwärts" value. */
    val seekStep = mutableLongStateOf(0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session comes first because the repository and HomeViewModel both read it.
        session = UserSession(this)
        val repository = JellyfinRepository(session)
        val provider = ViewModelProvider.create(viewModels, viewModelFactory {
            initializer { HomeViewModel(repository, session) }
            initializer { StreamingViewModel() }
            initializer { LibraryViewModel() }
        })
        home = provider[HomeViewModel::class.java]
        provider[StreamingViewModel::class.java].loadIfNeeded(false, "movie")
        home.viewModelScope.launch(block = ImageUrlCollector(this, false, provider[LibraryViewModel::class.java], home))
        // Reuses the companion's store while the application object is the same, so a second
        // MainActivity opened for settings writes into the store the player reads.
        settings = store?.takeIf { it.first == application }?.second ?: PlayerSettingsStore(application).also { store = application to it }
        reminderSettings = ReminderSettings(this)
        player = ExoPlayer.Builder(this).build()
        // A missing or unknown extra shows nothing. The player screen waits for the first
        // non-empty favourites list and plays its first entry, so it never starts while that list
        // stays empty.
        when (intent.getStringExtra("screen")) {
            "profile" -> profile()
            "settings" -> host = ComposeHost.setContent(this, PlayerSettingsDialog(settings, DialogController(::finish, ::finish),
                listOf(KeyValuePair("de", "Deutsch"), KeyValuePair("en", "Englisch")), mutableStateOf(true)))
            "diagnostics" -> host = ComposeHost.setContent(this, DiagnosticsDialog(accent, ::finish))
            "player" -> home.viewModelScope.launch { play(home.favoritesState.first { it.isNotEmpty() }.first()) }
        }
    }

    /** The player theme's colour (no screen provides another). */
    private val accent get() = PlayerThemeDefaults.playerTheme.defaultFactory.invoke() as Long

    /** Profile card and subscription card of the backend account, then the collapsible panel. */
    private fun profile() {
        // The first state has no account, so only the profile and reminder sections appear until
        // the fetch below replaces it.
        val state = mutableStateOf(ProfileState(null, session.getUserName(), listOfNotNull(session.getUserName())))
        home.viewModelScope.launch {
            // A failed fetch leaves the account null, so the subscription card stays hidden.
            val account = runCatching { BackendRetrofitClient.api.getAccount(session.getUserName().orEmpty()) }.getOrNull()
            state.value = ProfileState(account, state.value.userName, state.value.linkedProfiles)
        }
        host = ComposeHost.setContent(this) { composer: Any?, _: Any? ->
            val ui = composer as UiComposerImpl
            Layouts.column(ui, EmptyModifier.INSTANCE, Arrangements.TOP, Alignments.ALIGN_START) {
                ProfileSectionLambda(0, accent, state).invoke(ContentScope.INSTANCE, ui, 0)
                val account: UserAccountResponse? = state.value.account
                // Different group keys for the two branches keep the subscription card's
                // composition apart from the no-account case, so the card can appear when the
                // account arrives.
                ui.startReplaceGroup(if (account == null) 1 else 2)
                if (account != null) ProfileSectionLambda(1, accent, account).invoke(ContentScope.INSTANCE, ui, 0)
                ui.endGroup(false)
                ProfileSectionLambda(2, accent, reminderSettings).invoke(ContentScope.INSTANCE, ui, 0)
            }
        }
    }

    /**
     * Starts the item's stream at the user's stored position through ApiKeyRequest; once ready, PlayerControls
     * over it and the progress monitor.
     */
    private suspend fun play(item: JellyfinItem) {
        this.item = item
        val loading = mutableStateOf(false)
        val playerState = mutableStateOf<ExoPlayer?>(player)
        // A missing detail starts playback at position 0.
        val detail = home.repository.getItemDetail(session.getUserId().orEmpty(), item.id.orEmpty())
        // The stream URL is the server URL with "videos/<id>/stream" appended, so the stored
        // server URL must end with '/'.
        ApiKeyRequest(ActionRunner(), session.getServerUrl() + "videos/${item.id}/stream", loading, session.getToken(),
            detail?.userData?.playbackPositionTicks ?: 0L,
            home.viewModelScope, home, PlaybackComponent(::controls), this, playerState, mutableStateOf(0f), mutableStateOf(null)).invoke()
    }

    /**
     * Builds the player screen around a ready player; the local states for playing, scrubbing,
     * position, duration and buffer are shared by PlayerControls, which shows them, and
     * PlayerProgressMonitor, which updates them.
     */
    private fun controls(player: ExoPlayer) {
        val isPlaying = mutableStateOf(false)
        val scrubbing = mutableStateOf(false)
        val position = mutableLongStateOf(0L)
        val duration = mutableLongStateOf(0L)
        val buffered = mutableLongStateOf(0L)
        // Mirrors the player's playing flag into the state the controls read.
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
            }
        })
        val callbacks = object : PlayerCallbacks {
            override fun onPrevious() = Unit
            override fun onNext() = Unit
            // The settings are in seconds: a value of 10 jumps 10 000 ms.
            override fun onRewind() = player.seekTo(player.currentPosition - settings.seekBackwardSetting.value * 1000L)
            override fun onFastForward() = player.seekTo(player.currentPosition + settings.seekForwardSetting.value * 1000L)
            // Opens a new MainActivity for the settings screen; it shares the settings store
            // through the companion.
            override fun openSettings(context: Context) =
                context.startActivity(Intent(context, MainActivity::class.java).putExtra("screen", "settings"))
            override fun onStop() = reportProgress()
        }
        val controls = PlayerControls(mutableStateOf({ finish() }), accent, mutableStateOf(item?.name.orEmpty()), mutableStateOf(""),
            mutableStateOf(""), position, duration, callbacks, mutableStateOf(false), player, FocusHandle(), isPlaying,
            mutableStateOf(false), scrubbing, mutableLongStateOf(0L), FocusHandle(), mutableIntStateOf(1), FocusHandle(),
            seekStep, mutableLongStateOf(0L), buffered, emptyList<String>(),
            { _: Any? -> }, home.viewModelScope, reminderSettings, this, FocusHandle(), mutableStateOf(false), mutableStateOf(false),
            mutableStateOf(false), mutableStateOf(""), mutableStateOf(true))
        host = ComposeHost.setContent(this, controls)
        val monitor = PlayerProgressMonitor(player, null, ::reportProgress, scrubbing, position, duration, buffered,
            mutableStateOf(false), mutableStateOf(false), mutableStateOf(false), mutableFloatStateOf(0f), mutableStateOf(false),
            mutableStateOf(false))
        // Runs on home's scope, so the monitor stops when the view models are cleared in
        // onDestroy.
        home.viewModelScope.launch { monitor(this) }
        // Keeps the seek step in ms in step with the setting, e.g. 15 s becomes 15 000.
        home.viewModelScope.launch { settings.seekForwardSetting.collect { seekStep.longValue = it * 1000L } }
        // Playback starts only after the controls and the monitor are set up.
        player.play()
    }

    /** Reports the playing item's position to the media server, in ticks (10 000 per ms). */
    private fun reportProgress() {
        // Example: 90 s = 90 000 ms becomes 900 000 000 ticks; nothing is sent while no item is
        // set.
        item?.id?.let { home.reportProgress(player.currentPosition * 10_000L, it) }
    }

    override fun onPause() {
        // Saves the position whenever the activity leaves the foreground.
        reportProgress()
        super.onPause()
    }

    override fun onDestroy() {
        // The compose host goes first, then the player it shows, then the view models, which
        // cancels their scopes.
        host?.dispose()
        player.release()
        viewModels.clear()
        super.onDestroy()
    }

    companion object {
        /** The app's one settings store, so that every screen reads and writes the same flows. */
        private var store: Pair<Context, PlayerSettingsStore>? = null
    }
}
