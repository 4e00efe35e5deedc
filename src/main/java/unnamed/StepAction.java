/*
 * Click handler that moves a seek length one step along a list and saves it through
 * PlayerSettingsStore on the given scope. The new value is computed at click time from the current
 * state.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Steps a seek length through the step list: 0 / 1 forward previous / next, 2 / 3 backward previous / next.
 * A value not in the list steps from the first entry; the ends stay put.
 */
public final class StepAction implements Function0 {
    private final List steps;
    private final Object scope;
    private final State current;
    private final PlayerSettingsStore store;
    private final int variant;

    public StepAction(List steps, Object scope, State current, PlayerSettingsStore store, int variant) {
        this.steps = steps;
        this.scope = scope;
        this.current = current;
        this.store = store;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // Example with steps [5, 10, 30]: current 10 and variant 1 give index 2, so 30. Current 7
        // is not found, so indexOf gives -1, which is raised to 0; variant 0 then lands on -1,
        // which is clamped to 5.
        int index = Math.max(0, steps.indexOf(((Number) current.getValue()).intValue())) + (variant % 2 == 0 ? -1 : 1);
        // The clamp keeps the ends put. An empty list fails here with IndexOutOfBoundsException.
        int seconds = (Integer) steps.get(Math.max(0, Math.min(steps.size() - 1, index)));
        CapturedAction.launch(scope, () -> {
            if (variant < 2) {
                store.setSeekForward(seconds);
            } else {
                store.setSeekBackward(seconds);
            }
        });
        return Unit.INSTANCE;
    }
}
