/*
 * Holds the helpers that tests share, plus one Robolectric test that tours the app. servers()
 * starts both servers on free ports, publishes their URLs as system properties and optionally logs
 * in. open(), run() and until() advance the paused main looper in small steps while real threads
 * such as network calls make progress. texts() collects visible text. main() runs the single test
 * through JUnitCore, and that test walks the screens map in order, printing texts, saving a
 * screenshot and tearing each activity down before the next one opens.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.servers.BackendServer
import unnamed.servers.MediaServer
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Runs the app under Robolectric outside the test suite (`mvn -q test-compile exec:exec@run-app`): starts the
 * two stand-in servers on free ports, logs in, opens each screen in turn, prints the texts of its visible
 * Views and writes target/screen-<name>.png. Surefire skips it (the name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land")
class RunApp {
    companion object {
        /** Each screen with a text it shows once its data is there. */
        val screens = mapOf("profile" to "Verbleibend", "settings" to "Schließen", "diagnostics" to "Speicher", "player" to "Der Hafen")

        @JvmStatic
        fun main(args: Array<String>) {
            // Going through JUnitCore makes the class's RobolectricTestRunner, graphics mode and
            // qualifiers apply.
            val result = JUnitCore.runClasses(RunApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            // Exits 1 if any failure was printed; exitProcess also ends the JVM even if server
            // threads are still running.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        /** Starts both servers and sets their URLs as the settings; logs in as anna unless told not to. */
        fun servers(login: Boolean = true): Pair<MediaServer, BackendServer> {
            // Port 0 lets the system choose a free port; start returns the base server type, hence
            // the cast.
            val media = MediaServer().start(0) as MediaServer
            val backend = BackendServer().start(0) as BackendServer
            // These are process-wide, so each call replaces the URLs set by earlier tests in the
            // same JVM.
            System.setProperty("media.url", media.url())
            System.setProperty("backend.url", backend.url())
            val session = UserSession(RuntimeEnvironment.getApplication())
            if (login) runBlocking { JellyfinRepository(session).login("anna", "pw1") }
            return media to backend
        }

        /** Starts MainActivity on a screen and lets it run until [ready] holds for its texts (at most 15 s). */
        fun open(screen: String, ready: (List<String>) -> Boolean): ActivityController<MainActivity> {
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("screen", screen)
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            // The result of run is ignored: if ready never holds, the controller is still returned
            // after 15 s.
            run(15_000) { ready(texts(controller.get().window.decorView)) }
            return controller
        }

        /** Lets the main looper run for at most [ms], until [until] holds; answers whether it does. */
        fun run(ms: Long, until: () -> Boolean = { false }): Boolean {
            // The deadline is wall-clock time. Each round advances the looper by 20 ms and sleeps
            // 10 ms so background threads can deliver; 5000 ms therefore allows at most about 500
            // rounds.
            val end = System.currentTimeMillis() + ms
            while (System.currentTimeMillis() < end && !until()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            // Checked once more so that a condition met at the deadline still counts.
            return until()
        }

        /** For tests: fails unless [check] comes to hold within [ms]. */
        fun until(ms: Long = 5000, check: () -> Boolean) = assertTrue("condition not met", run(ms, check))

        /**
         * A hidden view drops its whole subtree, and a ViewGroup contributes only its children's
         * texts.
         */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }

    @Test
    fun run() {
        // Native graphics look up their JNI classes on first buffer use; do it here, not on an image thread
        // that a cancelled prefetch interrupts (the lookup then fails and aborts the process).
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        val (media, backend) = servers()
        for ((screen, shown) in screens) {
            // Waits for the screen's marker text, so the printed texts and the screenshot show
            // loaded data.
            val controller = open(screen) { shown in it }
            val root = controller.get().window.decorView
            println("== $screen: " + texts(root).joinToString(" | "))
            // The player screen gets one more second, and its texts are printed again to show how
            // it changes.
            if (screen == "player") {
                run(1000)
                println("== $screen 1 s later: " + texts(root).joinToString(" | "))
            }
            // The size comes from the 1280x720 dp landscape qualifiers set on the class.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screen-$screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screenshot ${root.width}x${root.height} -> $png")
            controller.pause()
            // Waits after the pause, up to 3 s, until the media server has stored some progress;
            // the activity is then stopped and destroyed.
            run(3000) { media.progress.isNotEmpty() }
            controller.stop().destroy()
        }
        println("progress stored on the media server: ${media.progress}")
        media.stop()
        backend.stop()
    }
}
