/*
 * Drives the player settings dialog through the real Android views that ComposeHost builds, under
 * Robolectric. setUp creates an activity, a PlayerSettingsStore and a DialogController whose two
 * callbacks bump counters, then mounts PlayerSettingsDialog with two language choices and a shared
 * open flag. Tests find rows by their visible text, click them or send D-pad keys, and read back
 * the shown value. A second PlayerSettingsStore on the same activity then checks what was
 * persisted. Every interaction is followed by idle(), because recomposition runs on the paused
 * main looper and the views are stale until it drains.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerSettingsScreenTest {
    private Activity activity;
    private PlayerSettingsStore store;
    private ComposeHost host;
    /**
     * Shared with the dialog: it starts shown, is false after a restart, and the close test sets
     * it back to true to show the dialog again.
     */
    private final MutableState open = StateFactory.mutableOf(true);
    /**
     * Index 0 counts close callbacks and index 1 counts restart callbacks; an array lets the
     * lambdas change it.
     */
    private final int[] closedRestarted = new int[2];

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        store = new PlayerSettingsStore(activity);
        // The first lambda counts closes and the second counts restarts, which is the order the
        // close test checks.
        DialogController controller = new DialogController(() -> closedRestarted[0]++, () -> closedRestarted[1]++);
        host = ComposeHost.setContent(activity, new PlayerSettingsDialog(store, controller,
                Arrays.asList(new KeyValuePair("de", "Deutsch"), new KeyValuePair("en", "Englisch")), open));
        // Lets the first composition land so the views exist before any test searches them.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView find(String text) {
        return find(host.root, text);
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the given one, or
     * null; tests use null to assert that a row is hidden.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition makes leaf views skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row a switch row's title or a selector row's label sits in. */
    private ViewGroup row(String title) {
        View label = find(title);
        // If the label's parent is a NodeLinearLayout with four children, that parent is the row;
        // otherwise the row is one level higher. The other helpers rely on this layout: child 1 is
        // the switch, child 2 is the value text and child 3 is the clickable advance control.
        return (ViewGroup) (label.getParent() instanceof NodeLinearLayout && ((ViewGroup) label.getParent()).getChildCount() == 4
                ? label.getParent() : label.getParent().getParent());
    }

    private String value(String label) {
        return ((TextView) row(label).getChildAt(2)).getText().toString();
    }

    private void press(String label, int keyCode) {
        // Only ACTION_DOWN is sent, and that alone must change the value.
        row(label).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        idle();
    }

    @Test
    public void showsSectionsAndDefaults() {
        // "Verhalten" and "Aktivierung nach" stay absent until their switches are on, as the null
        // checks below assert.
        for (String text : new String[]{"Player Einstellungen", "WIEDERGABE", "SPRACHE & UNTERTITEL", "AUDIO & VIDEO", "DISPLAY SCHUTZ", "Schließen"}) {
            assertTrue(text, find(text) != null);
        }
        assertEquals("30s", value("Spulen Vorwärts"));
        assertEquals("15s", value("Spulen Rückwärts"));
        assertEquals("Deutsch", value("Bevorzugte Audio"));
        assertNull(find("Verhalten"));
        assertNull(find("Aktivierung nach"));
        // The first row holds focus when the dialog opens.
        assertTrue(row("Nächste Folge Vorschau").isFocused());
    }

    @Test
    public void changesShowAndPersist() {
        // Turning the preview on reveals the "Verhalten" row, which starts at "Standard".
        row("Nächste Folge Vorschau").performClick();
        idle();
        assertEquals("Standard", value("Verhalten"));
        press("Verhalten", KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Autoplay-Stopp", value("Verhalten"));
        // One step right moves forward seek from 30s to 1m, which the reopened store reads as 60.
        press("Spulen Vorwärts", KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("1m", value("Spulen Vorwärts"));
        row("Bevorzugte Untertitel").getChildAt(3).performClick();
        idle();
        assertEquals("Englisch", value("Bevorzugte Untertitel"));
        // A code that is not in the language list is shown as the raw code.
        store.setAudioLanguage("xx");
        idle();
        assertEquals("xx", value("Bevorzugte Audio"));
        // Turning protection on shows a delay of 1m; one step left gives 30s, stored as 30.
        row("OLED Player-Schutz").performClick();
        idle();
        assertEquals("1m", value("Aktivierung nach"));
        press("Aktivierung nach", KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("30s", value("Aktivierung nach"));
        assertTrue(((Switch) row("OLED Player-Schutz").getChildAt(1)).isChecked());

        PlayerSettingsStore reopened = new PlayerSettingsStore(activity);
        assertEquals(true, reopened.nextEpisodePreviewSetting.getValue());
        // Behaviour index 1 is "Autoplay-Stopp", the option shown after one step right.
        assertEquals(1, (int) reopened.previewBehaviourSetting.getValue());
        assertEquals(60, (int) reopened.seekForwardSetting.getValue());
        assertEquals("en", reopened.subtitleLanguageSetting.getValue());
        assertEquals(30, (int) reopened.oledDelaySecondsSetting.getValue());
        assertTrue(reopened.oledProtectionSetting.getValue());
    }

    @Test
    public void dpadDownFromPreviewReachesBehaviour() {
        store.setNextEpisodePreview(true);
        idle();
        // Focus starts on the preview row, so a downward focus search from it must land on the
        // newly shown behaviour row.
        assertEquals(row("Verhalten"), host.root.findFocus().focusSearch(View.FOCUS_DOWN));
    }

    @Test
    public void closeRestartsOnlyAfterRestartToggle() {
        // Closing without a restart toggle calls only the close callback and removes the dialog.
        find("Schließen").performClick();
        idle();
        assertEquals(1, closedRestarted[0]);
        assertNull(find("Player Einstellungen"));

        open.setValue(true);
        idle();
        // After the passthrough toggle the dialog offers "Anwenden & Neustarten", which persists
        // the value, calls only the restart callback and sets the open flag to false.
        row("Audio Passthrough").performClick();
        idle();
        find("Anwenden & Neustarten").performClick();
        idle();
        assertEquals(1, closedRestarted[1]);
        assertTrue(new PlayerSettingsStore(activity).audioPassthroughSetting.getValue());
        assertFalse((Boolean) open.getValue());
    }
}
