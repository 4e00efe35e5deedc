/*
 * Drives the whole app through its screens against the media and backend test servers. Each screen
 * is opened and must show the expected texts. The player screen is then checked in three ways: it
 * resumes at the stored position, it picks up a seek step changed in the settings screen, and it
 * reports its progress back to the media server when paused.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Opens the screen and waits until all wanted texts appear, then reads the texts again and
     * asserts on them. If the wait gives up, the failure message still names the screen and lists
     * the texts that were shown.
     */
    private fun shows(screen: String, vararg wanted: String) =
        RunApp.open(screen) { texts -> wanted.all { it in texts } }.also {
            val texts = RunApp.texts(it.get().window.decorView)
            assertTrue("$screen: $texts", wanted.all { w -> w in texts })
        }

    @Test
    fun eachScreenOpensWithTheServersDataAndThePlayerResumesWithTheSharedSettings() {
        val (media, backend) = RunApp.servers()
        try {
            shows("profile", "anna", "Premium", "12 Tage", "Gesamtlaufzeit: 30 Tage")
            val settings = shows("settings", "Player Einstellungen", "30s", "15s", "Deutsch").get().window.decorView
            assertEquals(listOf("Nächste Folge Vorschau", "Vorschau-Button am Ende einblenden"), RunApp.texts(settings.findFocus()))
            shows("diagnostics", "System & Build", "Medien-Codecs", "Netzwerk", "Speicher")
            assertTrue(backend.requests.containsAll(listOf("GET /movies/popular?type=movie&page=1", "GET /images/p1.png")))
            // Stores 10 000 000 ticks as progress. The player then shows 0:01, so 10 000 000 ticks
            // are one second.
            media.progress["u1/m1"] = 10_000_000L
            val player = shows("player", "Der Hafen")
            val root = player.get().window.decorView
            assertTrue(RunApp.texts(root).toString(), "0:01 / 0:03" in RunApp.texts(root))
            assertTrue(media.requests.contains("GET /videos/m1/stream?api_key=tok-anna"))
            // The seek step is changed in a separate settings screen while the player is open. The
            // player's seekStep must follow it as 10 000 ms.
            RunApp.open("settings") { "Spulen Vorwärts" in it }.get().settings.setSeekForward(10)
            RunApp.until { player.get().seekStep.longValue == 10_000L }
            RunApp.run(10_000) { "0:03 / 0:03" in RunApp.texts(root) }
            assertTrue(RunApp.texts(root).toString(), "0:03 / 0:03" in RunApp.texts(root))
            player.pause()
            RunApp.run(5000) { media.progress["u1/m1"] != 10_000_000L }
            // The progress reported after pause must be between 30 000 000 and 31 000 000 ticks,
            // which is the 3 s end of the stream.
            assertTrue(media.progress.toString(), (media.progress["u1/m1"] ?: 0L) in 30_000_000L..31_000_000L)
        } finally {
            media.stop()
            backend.stop()
        }
    }
}
