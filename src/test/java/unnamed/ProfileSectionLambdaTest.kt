/*
 * Renders ProfileSectionLambda in its three variants and checks the resulting Android views.
 * Variant 0 is a profile card fed by a MutableState of ProfileState, variant 1 is a subscription
 * card fed by an account, and variant 2 is a reminder panel fed by ReminderSettings. Each test
 * instance starts the two servers from RunApp without logging in, fetches accounts from the
 * backend with a blocking Retrofit call, and mounts the content through show(). Views are found by
 * walking the whole tree and matching exact text. Colours are compared as unsigned ARGB values.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import coil3.imageDecoderEnabled
import com.example.jellyclient2025.api.BackendRetrofitClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@OptIn(DelicateCoilApi::class)
@RunWith(RobolectricTestRunner::class)
class ProfileSectionLambdaTest {
    /**
     * Created per test instance; first is the media server and second is the backend, and stop()
     * shuts both down.
     */
    private val servers = RunApp.servers(login = false)
    private val backend = servers.second
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private lateinit var host: ComposeHost

    init {
        // Robolectric has no ImageDecoder: the app's image loader decodes through BitmapFactory here.
        SingletonImageLoader.setUnsafe(ImageLoader.Builder(activity).imageDecoderEnabled(false).build())
    }

    @After
    fun stop() {
        // host is lateinit, so every test must call show() before this runs.
        host.dispose()
        servers.first.stop()
        backend.stop()
    }

    private fun account(name: String) = runBlocking { BackendRetrofitClient.api.getAccount(name) }

    private fun show(variant: Int, data: Any) {
        // Replaces host without disposing the previous one, which is why the subscription test
        // disposes it between its two shows.
        host = ComposeHost.setContent(activity, ProfileSectionLambda(variant, ACCENT, data))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Flattens the tree in pre-order, with the root first; unlike RunApp.texts it keeps hidden
     * views.
     */
    private fun views(view: View = host.root): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun text(text: String) = views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /**
     * currentTextColor is a signed Int, and toLong sign-extends it. The mask keeps the low 32 bits
     * so the result matches ARGB literals: -1 becomes 0xFFFFFFFF.
     */
    private fun color(text: String) = text(text)!!.currentTextColor.toLong() and 0xFFFFFFFFL

    @Test
    fun profileCardShowsAccountSlotsImageAndGreets() {
        // Anna is the current profile and the slot list holds Tom and Anna, so "2 / 5 belegt"
        // follows.
        show(0, mutableStateOf(ProfileState(account("anna"), "Anna", listOf("Tom", "Anna"))))
        assertEquals(0xFFFFFFFFL, color("Anna"))
        assertTrue(text("Premium") != null && text("Aktualisierung alle 24 Std.") != null)
        assertEquals(0xFF4CAF50L, color("Proxy aktiv"))
        assertEquals(0x992196F3L, color("2 / 5 belegt"))
        assertEquals(0xCCFFFFFFL, color("Tom"))
        // The last "Anna" text is the slot entry, which takes the accent colour; the first is the
        // card's name in white.
        assertEquals(ACCENT, views().filterIsInstance<TextView>().last { it.text.toString() == "Anna" }.currentTextColor.toLong() and 0xFFFFFFFFL)
        val avatar = views().filterIsInstance<ImageView>().single()
        // The avatar loads asynchronously; a loaded image carries no content description, while
        // the fallback icon is described as "Filled.Person".
        RunApp.until { avatar.drawable != null }
        assertNull(avatar.contentDescription)

        val card = host.root.getChildAt(0)
        // Both DOWN and UP are sent so the click completes and shows a toast that names the
        // profile and leaves no raw % behind.
        card.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        card.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        val greeting = ShadowToast.getTextOfLatestToast()
        assertTrue(greeting, "Anna" in greeting && "%" !in greeting)
        // Called directly with a format template and a blank name: the name falls back to
        // "Unbekannt" and "%%" becomes a single %.
        ProfileClickLambda(listOf("%s ist zu 99%% müde."), activity, mutableStateOf(ProfileState(null, " ", emptyList())), 1)
            .invoke(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertEquals("Unbekannt ist zu 99% müde.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileCardFallsBackWithoutImageSettingsOrAccount() {
        val state = mutableStateOf(ProfileState(account("ben"), "Ben", emptyList()))
        show(0, state)
        // Ben has the proxy off, shown in amber, the "Basis" plan and no slots.
        assertEquals(0xFFFFA000L, color("Proxy aus"))
        assertTrue(text("Basis") != null && text("0 / 5 belegt") != null)
        assertEquals("Filled.Person", views().filterIsInstance<ImageView>().single().contentDescription)

        // The backend must receive the request for the missing image, and the card must keep the
        // fallback icon.
        state.value = ProfileState(account("anna").copy(profileImage = backend.url() + "images/missing.jpg"), "Anna", emptyList())
        RunApp.until { backend.requests.any { "missing" in it } && views().filterIsInstance<ImageView>().single().contentDescription == "Filled.Person" }

        // A null account shows "Unbekannt" and drops the proxy and plan lines.
        state.value = ProfileState(null, "", emptyList())
        RunApp.until { text("Unbekannt") != null }
        assertTrue(text("Proxy aus") == null && text("Basis") == null)
    }

    @Test
    fun subscriptionCardShowsDatesDaysAndProgress() {
        show(1, account("anna"))
        assertTrue(text("2025-01-01 00:00:00") != null && text("2025-01-31 00:00:00") != null && text("12 Tage") != null)
        assertTrue(text("Gesamtlaufzeit: 30 Tage") != null)
        // For anna, 12 of 30 days remain and the bar reads 400; ben's 0 days give 0.
        assertEquals(400, views().filterIsInstance<ProgressBar>().single().progress)
        host.dispose()

        show(1, account("ben"))
        assertTrue(text("0 Tage") != null && text("Gesamtlaufzeit: 0 Tage") != null)
        assertEquals(0, views().filterIsInstance<ProgressBar>().single().progress)
    }

    @Test
    fun panelTogglesAndChangesValueThroughTheHolder() {
        val reminderSettings = ReminderSettings(activity)
        show(2, reminderSettings)
        assertTrue(text("7 Tage vorher") != null)
        // Walks up the parents from the title to the first view with a click listener, which is
        // the header that toggles the panel.
        val header = generateSequence(text("Abo-Erinnerung") as View) { it.parent as? View }.first { it.hasOnClickListeners() }
        header.performClick()
        RunApp.until { text("7 Tage vorher") == null }
        // A fresh ReminderSettings reads the stored visibility, so this proves the collapse was
        // persisted.
        assertEquals(false, runBlocking { ReminderSettings(activity).visibleFlow.first() })
        header.performClick()
        RunApp.until { text("7 Tage vorher") != null }

        // The › control raises the reminder from 7 to 8 days, and the stored value follows.
        text("\u203a")!!.performClick()
        RunApp.until { text("8 Tage vorher") != null }
        assertEquals(8, runBlocking { ReminderSettings(activity).valueFlow.first() })
    }

    private companion object {
        const val ACCENT = 0xFF2196F3L
    }
}
