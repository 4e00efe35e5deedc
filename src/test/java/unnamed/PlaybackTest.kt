/*
 * Tests ApiKeyRequest and PlayerProgressMonitor. ApiKeyRequest loads a stream URL into an
 * ExoPlayer with the user's key and a start position. PlayerProgressMonitor mirrors the player's
 * progress into Compose state. The request reports through the loading, player, progress and
 * result states and through the shown callback, while runner keeps loads from overlapping. Each
 * test presses, waits for loading to end, and then checks the player and the media server's
 * request log.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val servers = RunApp.servers(login = false)
    private val media = servers.first
    private val app = RuntimeEnvironment.getApplication()
    private val vm = UserSession(app).let { HomeViewModel(JellyfinRepository(it), it) }
    private val scope = MainScope()
    private val runner = ActionRunner()
    private val loading = mutableStateOf(false)
    private val player = mutableStateOf<ExoPlayer?>(null)
    private val progress = mutableStateOf(0f)
    private val result = mutableStateOf<Result<Unit>?>(null)
    private var shown: ExoPlayer? = null

    @After
    fun stop() {
        scope.cancel()
        player.value?.release()
        media.stop()
        servers.second.stop()
    }

    /**
     * Allows up to 15 000 ms, because a real stream is prepared and played.
     */
    private fun until(check: () -> Boolean) = RunApp.until(15_000, check)

    /**
     * Builds a request and invokes it at once. The ticks value sets the start position, at 10 000
     * ticks per millisecond as the first test shows.
     */
    private fun press(url: String?, key: String = "tok-anna", ticks: Long = 0L) =
        ApiKeyRequest(runner, url, loading, key, ticks, scope, vm, { shown = it }, app, player, progress, result).invoke()

    private fun stream(id: String) = media.url() + "videos/$id/stream"

    @Test
    fun preparesServerStreamAtPositionInMsWithKeyAppendedBothWays() {
        // 12 345 678 ticks become 1234 ms, that is the tick count divided by 10 000 and rounded
        // down.
        press(stream("m1"), ticks = 12_345_678L)
        until { !loading.value }
        val p = player.value!!
        assertTrue(result.value!!.isSuccess && !runner.isActive)
        assertTrue(media.requests.contains("GET /videos/m1/stream?api_key=tok-anna"))
        assertEquals(Player.STATE_READY, p.playbackState)
        assertEquals(1234L, p.currentPosition)
        assertEquals(3000L, p.duration)
        assertSame(p, shown)
        // Progress is position over duration: 1234 / 3000.
        assertEquals(1234f / 3000, progress.value, 1e-6f)

        // This URL already has a query, so the key must be appended with & instead of ?.
        press(stream("m6") + "?x=1")
        until { !loading.value }
        assertTrue(media.requests.contains("GET /videos/m6/stream?x=1&api_key=tok-anna"))
        assertEquals(4000L, p.duration)
    }

    @Test
    fun wrongKeyOrNoUrlEndsLoadingAndFreesRunner() {
        press(stream("m1"), key = "wrong")
        // Right after the press, loading is on and the runner is busy. Both must be cleared once
        // the request fails.
        assertTrue(loading.value && runner.isActive)
        until { !loading.value }
        // The wrong key makes the server answer with an error status, which surfaces as the
        // player's bad HTTP status error.
        val error = result.value!!.exceptionOrNull() as PlaybackException
        assertEquals(PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, error.errorCode)
        assertFalse(runner.isActive)

        val before = media.requests.size
        // A null URL returns at once: loading and the runner stay off, and the server gets no
        // request.
        press(null)
        assertFalse(loading.value || runner.isActive)
        assertEquals(before, media.requests.size)
    }

    @Test
    fun secondPressIgnoredWhileLoadRuns() {
        press(stream("m1"))
        // This press arrives while the first load is still running and is dropped entirely, so the
        // player keeps m1's 3000 ms duration.
        press(stream("m6"))
        until { !loading.value }
        assertEquals(3000L, player.value!!.duration)
        assertTrue(media.requests.none { "m6" in it })
    }

    /**
     * These are the monitor outputs that the tests read. The monitor's other states are passed in
     * fresh.
     */
    private val position = mutableLongStateOf(0L)
    private val duration = mutableLongStateOf(0L)
    private val fade = mutableFloatStateOf(0f)
    private val nextShown = mutableStateOf(false)

    /**
     * Prepares the stream, starts playback and launches the monitor on the test scope; stop
     * cancels that scope.
     */
    private fun playWithMonitor(id: String, next: NextEpisode?, onEnded: () -> Unit) {
        press(stream(id))
        until { !loading.value }
        val p = player.value!!.apply { play() }
        val monitor = PlayerProgressMonitor(p, next, onEnded, mutableStateOf(false), position, duration, mutableLongStateOf(0L),
            mutableStateOf(true), mutableStateOf(true), mutableStateOf(false), fade, mutableStateOf(false), nextShown)
        scope.launch { monitor(this) }
    }

    @Test
    fun monitorCopiesPlayingPositionAndRaisesFadeWithNextEpisode() {
        playWithMonitor("m1", NextEpisode("m2", "Hafenlichter")) {}
        until { position.longValue > 1000L }
        assertEquals(3000L, duration.longValue)
        // With a next episode, nearing the end raises fade to at least 0.9 and sets nextShown.
        assertTrue(fade.floatValue >= 0.9f && nextShown.value)
    }

    @Test
    fun monitorCallsOnEndedAtEndWithoutNextEpisode() {
        var ended = 0
        playWithMonitor("m2", null) { ended++ }
        until { ended > 0 }
        // Without a next episode, onEnded fires within 500 ms of the end, and fade and nextShown
        // stay off.
        assertTrue(duration.longValue - position.longValue <= 500L)
        assertTrue(fade.floatValue == 0f && !nextShown.value)
    }
}
