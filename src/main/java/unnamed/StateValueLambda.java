/*
 * The state holds a Function0 that is read when the key arrives, so the latest back action runs.
 * Both down and up of Back are consumed, but the action runs only on down, once per press. All
 * other keys return false and pass on to the focused control.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Key handler seeing keys before the focused control (13: the overlay's scrim): Back runs the back
 * action held in the state and is consumed.
 */
public final class StateValueLambda implements Function1 {
    public final State state;
    public final int id;

    public StateValueLambda(State state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object keyEvent) {
        KeyEvent event = (KeyEvent) keyEvent;
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return Boolean.FALSE;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            ((Function0) this.state.getValue()).invoke();
        }
        return Boolean.TRUE;
    }
}
