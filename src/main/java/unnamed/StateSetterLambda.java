/*
 * Writes on every focus event. isFocused is true only for the node itself, so the state turns
 * false when focus moves to a child.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Focus-change callback of the profile card (21) and the panel button (23): stores whether it is focused. */
public final class StateSetterLambda implements Function1<Object, Unit> {
    public final MutableState<Boolean> state;
    public final int variant;

    public StateSetterLambda(MutableState<Boolean> state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public Unit invoke(Object focusState) {
        state.setValue(((FocusState) focusState).isFocused());
        return Unit.INSTANCE;
    }
}
