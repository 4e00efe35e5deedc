/*
 * Inverts the state's current Boolean on each click, so the picker opens and closes on alternate
 * clicks. The state must hold a non-null Boolean or the unboxing cast fails.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click that flips a Boolean state: 6 the audio-track picker, 7 the subtitle picker.
 */
public final class StateToggleLambda implements Function0 {
    public final MutableState state;
    public final int id;

    public StateToggleLambda(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(!(Boolean) this.state.getValue());
        return Unit.INSTANCE;
    }
}
