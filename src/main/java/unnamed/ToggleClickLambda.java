/*
 * Click handler that launches a coroutine in the given scope and writes the negated expanded state
 * to ReminderSettings.setVisible.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** Click on the panel header: in the scope, stores the opposite of the expanded state in the settings holder. */
public final class ToggleClickLambda implements Function0<Unit> {
    public final CoroutineScope scope;
    public final ReminderSettings reminderSettings;
    public final State<Boolean> expanded;
    public final int variant;

    public ToggleClickLambda(CoroutineScope scope, ReminderSettings reminderSettings, State<Boolean> expanded, int variant) {
        this.scope = scope;
        this.reminderSettings = reminderSettings;
        this.expanded = expanded;
        this.variant = variant;
    }

    @Override
    public Unit invoke() {
        // expanded is read when the coroutine body runs, which depends on the scope's dispatcher,
        // rather than at the moment of the click.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> {
            reminderSettings.setVisible(!expanded.getValue());
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
