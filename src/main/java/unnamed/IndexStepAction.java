/*
 * Click handler that moves a stored setting one step through a list of second values and writes
 * the chosen value through the settings store on the captured scope.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Steps the OLED delay from the captured index through the options: 0 previous, 1 next; the ends stay put. */
public final class IndexStepAction implements Function0 {
    private final int index;
    private final List options;
    private final Object scope;
    private final PlayerSettingsStore store;
    private final int variant;

    public IndexStepAction(int index, List options, Object scope, PlayerSettingsStore store, int variant) {
        this.index = index;
        this.options = options;
        this.scope = scope;
        this.store = store;
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // With options [5, 10, 30], index 2 and variant 1, min(2, 3) = 2, so the value stays 30;
        // any variant but 0 steps forward, and options must not be empty.
        int target = Math.max(0, Math.min(options.size() - 1, index + (variant == 0 ? -1 : 1)));
        int seconds = (Integer) options.get(target);
        CapturedAction.launch(scope, () -> store.setOledDelaySeconds(seconds));
        return Unit.INSTANCE;
    }
}
