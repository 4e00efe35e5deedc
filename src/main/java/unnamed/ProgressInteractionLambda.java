/*
 * Keeps the bar's focused flag in step with Compose focus events and drops a D-pad scrub when
 * focus leaves the bar. ProgressModifierLambda and the pointer handlers share the same
 * isScrubbing, scrubTarget and multiplier states. Resetting them here discards the abandoned
 * target and makes the next scrub start at single speed.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Focus listener of the progress bar: marks the bar focused; losing focus during a D-pad scrub drops
 * the scrub (target back to the position, multiplier back to 1).
 */
public final class ProgressInteractionLambda implements Function1 {
    public final MutableState barFocused;
    public final MutableState isScrubbing;
    public final MutableLongState position;
    public final MutableLongState scrubTarget;
    public final MutableIntState multiplier;

    public ProgressInteractionLambda(MutableState barFocused, MutableState isScrubbing, MutableLongState position, MutableLongState scrubTarget, MutableIntState multiplier) {
        this.barFocused = barFocused;
        this.isScrubbing = isScrubbing;
        this.position = position;
        this.scrubTarget = scrubTarget;
        this.multiplier = multiplier;
    }

    @Override
    public final Object invoke(Object focusState) {
        boolean focused = ((FocusState) focusState).isFocused();
        this.barFocused.setValue(focused);
        // The player is not sought here, so moving focus away cancels the scrub rather than
        // confirming it.
        if (!focused && (Boolean) this.isScrubbing.getValue()) {
            this.isScrubbing.setValue(Boolean.FALSE);
            this.scrubTarget.setLongValue(this.position.getLongValue());
            this.multiplier.setIntValue(1);
        }
        return Unit.INSTANCE;
    }
}
