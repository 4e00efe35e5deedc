/*
 * Reads the state on each call rather than at construction, so callers get the value current at
 * call time. id plays no part in the result.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Supplier of a state's current value (5: the animated progress read by the progress bar).
 */
public final class StateReadLambda implements Function0 {
    public final State state;
    public final int id;

    public StateReadLambda(State state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        return this.state.getValue();
    }
}
