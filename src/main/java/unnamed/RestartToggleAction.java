/*
 * Click action for the two settings that take effect only after a restart. It reads the current
 * value from the collected state and launches a store write of its inverse on the scope. It sets
 * restartRequired right away, so the flag is raised even before that write runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Toggles a setting that needs a restart (0 audio passthrough, 1 frame-rate matching) and marks the restart required. */
public final class RestartToggleAction implements Function0 {
    private final Object scope;
    private final PlayerSettingsStore store;
    private final State value;
    private final MutableState restartRequired;
    private final int variant;

    public RestartToggleAction(Object scope, PlayerSettingsStore store, State value, MutableState restartRequired, int variant) {
        this.scope = scope;
        this.store = store;
        this.value = value;
        this.restartRequired = restartRequired;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // The inverse is computed before launching, so the coroutine writes the value seen at
        // click time, not whatever the state holds when it runs.
        boolean enabled = !(Boolean) value.getValue();
        CapturedAction.launch(scope, () -> {
            if (variant == 0) {
                store.setAudioPassthrough(enabled);
            } else {
                store.setFrameRateMatching(enabled);
            }
        });
        restartRequired.setValue(true);
        return Unit.INSTANCE;
    }
}
