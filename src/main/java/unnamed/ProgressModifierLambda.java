/*
 * Handles key-down events on the focused progress bar. It shares isScrubbing, scrubTarget,
 * multiplier and lastKeyTime with the focus listener and the pointer handlers, which read and
 * reset the same states. Key-up and other actions return false. displayedPosition is captured when
 * the handler is built, so a new scrub starts from the position shown at that composition, and
 * later presses continue from scrubTarget.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

/**
 * D-pad keys on the focused progress bar. Left/right start a scrub from the displayed position (or
 * continue it) and move the target by the seek step times the multiplier, clamped to the duration;
 * a press within REPEAT_MS of the previous one raises the multiplier (up to MAX_MULTIPLIER), a
 * slower one sets it back to 1. Centre/Enter seeks to the target and ends the scrub. Up focuses the
 * play button, Down the toolbar.
 */
public final class ProgressModifierLambda implements Function1 {
    static final long REPEAT_MS = 600L;
    static final int MAX_MULTIPLIER = 8;
    public final long displayedPosition;
    public final ExoPlayer player;
    public final FocusHandle playFocus;
    public final FocusHandle toolbarFocus;
    public final MutableLongState seekStep;
    public final MutableLongState lastKeyTime;
    public final MutableIntState multiplier;
    public final MutableLongState duration;
    public final MutableLongState scrubTarget;
    public final MutableState isScrubbing;

    public ProgressModifierLambda(long displayedPosition, ExoPlayer player, FocusHandle playFocus, FocusHandle toolbarFocus, MutableLongState seekStep, MutableLongState lastKeyTime, MutableIntState multiplier, MutableLongState duration, MutableLongState scrubTarget, MutableState isScrubbing) {
        this.displayedPosition = displayedPosition;
        this.player = player;
        this.playFocus = playFocus;
        this.toolbarFocus = toolbarFocus;
        this.seekStep = seekStep;
        this.lastKeyTime = lastKeyTime;
        this.multiplier = multiplier;
        this.duration = duration;
        this.scrubTarget = scrubTarget;
        this.isScrubbing = isScrubbing;
    }

    @Override
    public final Object invoke(Object keyEvent) {
        KeyEvent event = (KeyEvent) keyEvent;
        int code = event.getKeyCode();
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return Boolean.FALSE;
        }
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                long target;
                int times;
                if ((Boolean) this.isScrubbing.getValue()) {
                    target = this.scrubTarget.getLongValue();
                    // With a 10 000 ms step and presses 400 ms apart, the multiplier goes 1, 2, 3
                    // … up to 8, moving 10 000, 20 000 … 80 000 ms per press. A gap over 600 ms
                    // drops back to 1; exactly 600 still counts as a repeat.
                    times = event.getEventTime() - this.lastKeyTime.getLongValue() <= REPEAT_MS ? Math.min(this.multiplier.getIntValue() + 1, MAX_MULTIPLIER) : 1;
                } else {
                    // The first press of a scrub ignores lastKeyTime, so even a quick press right
                    // after a finished scrub starts at 1.
                    target = this.displayedPosition;
                    times = 1;
                }
                long step = this.seekStep.getLongValue() * times;
                target += code == KeyEvent.KEYCODE_DPAD_RIGHT ? step : -step;
                // Clamped to 0..duration. Example: duration 100 000, target 95 000, a right press
                // of 10 000 gives 105 000, stored as 100 000. A left press below 0 stores 0.
                this.scrubTarget.setLongValue(Math.max(0L, Math.min(target, this.duration.getLongValue())));
                this.multiplier.setIntValue(times);
                this.lastKeyTime.setLongValue(event.getEventTime());
                // The player is not moved while scrubbing; only scrubTarget changes until a
                // confirm key seeks.
                this.isScrubbing.setValue(Boolean.TRUE);
                return Boolean.TRUE;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // With no scrub running, the confirm key is left unhandled (false) and passes on
                // to other handlers.
                if (!(Boolean) this.isScrubbing.getValue()) {
                    return Boolean.FALSE;
                }
                this.player.seekTo(this.scrubTarget.getLongValue());
                this.isScrubbing.setValue(Boolean.FALSE);
                // Ends the scrub at single speed. scrubTarget keeps the sought value.
                this.multiplier.setIntValue(1);
                return Boolean.TRUE;
            // Up and Down are always consumed and move focus explicitly, so default focus
            // traversal does not act on them.
            case KeyEvent.KEYCODE_DPAD_UP:
                this.playFocus.requestFocus();
                return Boolean.TRUE;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                this.toolbarFocus.requestFocus();
                return Boolean.TRUE;
            default:
                return Boolean.FALSE;
        }
    }
}
