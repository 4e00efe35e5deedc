/*
 * Checks PlayerControls through real Android views. Every state the overlay reads is a field here
 * that a test can change, and idle lets the composition and the player catch up. find walks the
 * view tree by text or content description. Callback invocations and playlist selections are
 * appended to calls in the order they happen. The FocusHandle fields expose the focusable views
 * for the key-driven tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.StateFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.servers.MediaServer;

/** Hosts the overlay over a real ExoPlayer that has prepared the media server's 3 s stream, paused. */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    final List<String> calls = new ArrayList<>();
    /**
     * onBack appends "back" and returns Unit; the conditional only turns add's boolean result into
     * that Unit.
     */
    final MutableState hasPrevious = StateFactory.mutableOf(false), isPlaying = StateFactory.mutableOf(false),
            hasNext = StateFactory.mutableOf(false), scrubbing = StateFactory.mutableOf(false), expanded = StateFactory.mutableOf(false),
            audioPicker = StateFactory.mutableOf(false), subtitlePicker = StateFactory.mutableOf(false), hideExtra = StateFactory.mutableOf(true),
            title = StateFactory.mutableOf("Titel"), subtitle = StateFactory.mutableOf("S1 E2"), timeText = StateFactory.mutableOf(""),
            playlistItem = StateFactory.mutableOf("Folge 2"),
            onBack = StateFactory.mutableOf((Function0) () -> calls.add("back") ? Unit.INSTANCE : null);
    final MutableLongState position = lng(0), duration = lng(0), scrubTarget = lng(0), buffered = lng(5000), seekStep = lng(250), lastKey = lng(0);
    final MutableIntState multiplier = SnapshotIntStateKt.mutableIntStateOf(1);
    final FocusHandle playFocus = new FocusHandle(), barFocus = new FocusHandle(), toolbarFocus = new FocusHandle(), closeFocus = new FocusHandle();
    final List<String> playlist = new ArrayList<>();
    MediaServer media;
    Activity activity;
    ExoPlayer player;
    ReminderSettings reminderSettings;

    static MutableLongState lng(long value) {
        return SnapshotLongStateKt.mutableLongStateOf(value);
    }

    @Before
    public void setUp() throws Exception {
        media = (MediaServer) new MediaServer().start(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        player = new ExoPlayer.Builder(activity).build();
        player.setMediaItem(MediaItem.fromUri(media.url() + "videos/m1/stream?api_key=tok-anna"));
        player.prepare();
        // Gives the player up to 200 rounds of 10 ms to become ready, idling the main looper each
        // round so that its callbacks run. The duration is read only after this wait.
        for (int i = 0; i < 200 && player.getPlaybackState() != Player.STATE_READY; i++) {
            Thread.sleep(10);
            idle();
        }
        duration.setLongValue(player.getDuration());
        reminderSettings = new ReminderSettings(activity);
        // The reminder starts hidden, so the toolbar test can see the Extra button make it
        // visible.
        reminderSettings.setVisible(false);
        // A dynamic proxy implements every PlayerCallbacks method by recording the method's name
        // and returning null.
        PlayerCallbacks callbacks = (PlayerCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PlayerCallbacks.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        // Playlist selections are recorded as "select" followed by the chosen item.
        Function1 select = item -> calls.add("select " + item) ? Unit.INSTANCE : null;
        PlayerControls controls = new PlayerControls(onBack, 0xFF2196F3L, title, subtitle, timeText, position, duration, callbacks, hasPrevious,
                player, playFocus, isPlaying, hasNext, scrubbing, scrubTarget, barFocus, multiplier, toolbarFocus, seekStep, lastKey, buffered,
                playlist, select, CoroutineScopeKt.MainScope(), reminderSettings, activity, closeFocus, expanded, audioPicker, subtitlePicker, playlistItem, hideExtra);
        // The overlay is composed once here; later state changes reach the views after idle.
        ComposeHost.setContent(activity, (composer, changed) -> controls.invoke(ContentScope.INSTANCE, composer, 0));
        idle();
    }

    @After
    public void tearDown() {
        player.release();
        media.stop();
    }

    void idle() {
        // Runs main looper tasks that fall due within the next 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    View find(String textOrDescription) {
        return find(activity.getWindow().getDecorView(), textOrDescription);
    }

    /**
     * Depth-first search that returns the first shown view whose text or content description
     * equals wanted. A view that is not shown never matches, so hidden controls report null.
     */
    static View find(View view, String wanted) {
        if (view.isShown() && (view instanceof TextView && wanted.equals(((TextView) view).getText().toString())
                || wanted.equals(view.getContentDescription()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The given time is used as both the down time and the event time, so each test controls the
     * spacing between key presses.
     */
    void key(int code, long time) {
        activity.dispatchKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_DOWN, code, 0));
        activity.dispatchKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_UP, code, 0));
        idle();
    }

    void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at x, centred vertically on the view.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2F, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void labelsAndButtonsFollowTheirStates() {
        // After setup the play button holds focus.
        assertTrue(playFocus.view.isFocused());
        assertNotNull(find("Titel"));
        assertNotNull(find("S1 E2"));
        // With position 0 and a 3 s duration, the labels read 0:00 / 0:03 and the remaining time
        // reads - 0:03.
        assertNotNull(find("0:00 / 0:03"));
        assertNotNull(find("- 0:03"));
        // These controls stay hidden while their states are off and the playlist is empty.
        for (String absent : new String[]{"Filled.SkipPrevious", "Next", "List", "Extra"}) {
            assertNull(absent, find(absent));
        }
        hasPrevious.setValue(true);
        hasNext.setValue(true);
        hideExtra.setValue(false);
        timeText.setValue("Endet um 21:30");
        playlist.add("Folge 1");
        // At 2000 ms the labels read 0:02 elapsed and - 0:01 remaining.
        position.setLongValue(2000);
        idle();
        for (String shown : new String[]{"Filled.SkipPrevious", "Next", "List", "Extra", "Endet um 21:30", "0:02", "- 0:01", "0:02 / 0:03"}) {
            assertNotNull(shown, find(shown));
        }
        find("Filled.SkipPrevious").performClick();
        find("Rewind").performClick();
        find("Forward").performClick();
        find("Next").performClick();
        // Each click fires exactly one callback, in click order.
        assertEquals(List.of("onPrevious", "onRewind", "onFastForward", "onNext"), calls);
    }

    @Test
    public void playPauseAndReplayActOnThePlayer() {
        // The click starts the real player and a second click pauses it. The icon stays PlayArrow
        // meanwhile, because it follows the isPlaying state and not the player.
        find("Rounded.PlayArrow").performClick();
        assertTrue(player.isPlaying());
        find("Rounded.PlayArrow").performClick();
        assertFalse(player.getPlayWhenReady());
        isPlaying.setValue(true);
        idle();
        assertNull(find("Rounded.PlayArrow"));
        assertNotNull(find("Rounded.Pause"));
        // Replay seeks back to 0 and sets the player to play.
        player.seekTo(2000);
        find("Filled.SettingsBackupRestore").performClick();
        assertEquals(0, player.getCurrentPosition());
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void tapSeeksToTheTappedFraction() {
        View bar = barFocus.view;
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 4F);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 4F);
        // A tap at a quarter of the bar's width over the 3000 ms stream seeks to about 750 ms,
        // within 20 ms. The new position is copied into the position state.
        assertEquals(750, player.getCurrentPosition(), 20);
        assertEquals(player.getCurrentPosition(), position.getLongValue());
    }

    @Test
    public void dragScrubsAndSeeksOnRelease() {
        View bar = barFocus.view;
        // Dragging only moves scrubTarget and shows its time, while the player stays at 0. Lifting
        // the finger seeks to exactly that target and ends scrubbing.
        touch(bar, MotionEvent.ACTION_DOWN, 10);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 4F);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2F);
        idle();
        long target = scrubTarget.getLongValue();
        assertTrue((Boolean) scrubbing.getValue());
        assertTrue(target > 500 && target < 1500);
        assertNotNull(find(ComposeHelpers.formatTime(target)));
        assertEquals(0, player.getCurrentPosition());
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2F);
        idle();
        assertFalse((Boolean) scrubbing.getValue());
        assertEquals(target, player.getCurrentPosition());
    }

    @Test
    public void dpadScrubShowsMultiplierAndCommitsOnCentre() {
        // The first child of the bar's first child is the track, whose height grows while the bar
        // is focused.
        View track = ((ViewGroup) ((ViewGroup) barFocus.view).getChildAt(0)).getChildAt(0);
        int height = track.getHeight();
        barFocus.requestFocus();
        idle();
        assertTrue(track.getHeight() > height);
        // Three right presses 200 ms apart show 0:01 with a 3x multiplier but do not seek. Centre
        // then commits the 1500 ms target and clears the scrub label.
        key(KeyEvent.KEYCODE_DPAD_RIGHT, 1000);
        key(KeyEvent.KEYCODE_DPAD_RIGHT, 1200);
        key(KeyEvent.KEYCODE_DPAD_RIGHT, 1400);
        assertNotNull(find("0:01 (3x)"));
        assertNotNull(find("- 0:01"));
        assertEquals(0, player.getCurrentPosition());
        key(KeyEvent.KEYCODE_DPAD_CENTER, 1600);
        assertEquals(1500, player.getCurrentPosition());
        assertFalse((Boolean) scrubbing.getValue());
        assertNull(find("0:01 (3x)"));
        // Left starts scrubbing again. Down moves focus to the toolbar, cancels scrubbing and
        // shrinks the track back to its original height.
        key(KeyEvent.KEYCODE_DPAD_LEFT, 1700);
        assertTrue((Boolean) scrubbing.getValue());
        key(KeyEvent.KEYCODE_DPAD_DOWN, 1800);
        assertTrue(toolbarFocus.view.isFocused());
        assertFalse((Boolean) scrubbing.getValue());
        assertEquals(height, track.getHeight());
        // Up walks focus back from the toolbar to the bar, then from the bar to the play button.
        key(KeyEvent.KEYCODE_DPAD_UP, 2000);
        assertTrue(barFocus.view.isFocused());
        key(KeyEvent.KEYCODE_DPAD_UP, 2200);
        assertTrue(playFocus.view.isFocused());
    }

    @Test
    public void toolbarTogglesActionsAndClose() {
        playlist.add("Folge 1");
        hideExtra.setValue(false);
        idle();
        find("Filled.Audiotrack").performClick();
        find("Filled.Subtitles").performClick();
        assertTrue((Boolean) audioPicker.getValue());
        assertTrue((Boolean) subtitlePicker.getValue());
        // List selects the current playlist item, Folge 2, and not the added Folge 1.
        find("List").performClick();
        find("Settings").performClick();
        find("Extra").performClick();
        idle();
        // Extra makes the reminder settings visible.
        assertTrue((Boolean) ((StateFlow) reminderSettings.visibleFlow).getValue());
        closeFocus.requestFocus();
        // Up from the close button leads to the seek bar, and down from the toolbar sets expanded.
        key(KeyEvent.KEYCODE_DPAD_UP, 100);
        assertTrue(barFocus.view.isFocused());
        toolbarFocus.requestFocus();
        key(KeyEvent.KEYCODE_DPAD_DOWN, 200);
        assertTrue((Boolean) expanded.getValue());
        find("Close").performClick();
        key(KeyEvent.KEYCODE_BACK, 300);
        // Close and the back key account for onStop and the two back entries after the selection
        // and openSettings.
        assertEquals(List.of("select Folge 2", "openSettings", "onStop", "back", "back"), calls);
    }
}
