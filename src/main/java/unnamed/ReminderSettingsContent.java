/*
 * Panel content that reads the selected day count once per composition and shows it in a selector
 * row under a muted explanatory line. Each step is computed from the value read at composition,
 * clamped to 1–30 and stored through ReminderSettings in a launched coroutine. The screen changes
 * only when the holder's flow emits and selected recomposes this content.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The collapsible panel's content: how many days before the subscription ends to remind, shown from the settings
 * holder's value and stepped by one (1 to 30) through the holder, in the scope.
 */
public final class ReminderSettingsContent implements Function3<Object, Object, Object, Unit> {
    public final long accent;
    public final State<Integer> selected;
    public final CoroutineScope scope;
    public final ReminderSettings reminderSettings;

    public ReminderSettingsContent(long accent, State<Integer> selected, CoroutineScope scope, ReminderSettings reminderSettings) {
        this.accent = accent;
        this.selected = selected;
        this.scope = scope;
        this.reminderSettings = reminderSettings;
    }

    @Override
    public Unit invoke(Object contentScope, Object composer, Object changed) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        int days = selected.getValue();
        UiModifier column = ModifierExtras.paddingEdgesDefault(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1F), 0F, 16F, 0F, 0F, 13);
        Layouts.column(ui, column, Arrangements.TOP, Alignments.ALIGN_START, () -> {
            TextWidgets.text("Hinweis, bevor das Abonnement endet.", null, Colors.MUTED, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, ui, 0, 0, ContentLambda.STYLE_DEFAULTED);
            // The singular wording is used only for exactly 1; e.g. 7 shows the plural form.
            ComposeUtils.selectorRow(null, "Erinnerung", days == 1 ? "1 Tag vorher" : days + " Tage vorher", () -> store(days - 1),
                    () -> store(days + 1), accent, ui, 0, 1);
        });
        return Unit.INSTANCE;
    }

    private Unit store(int days) {
        // At 1 the decrease button yields 0, stored as 1, so the value stays 1 and the flow emits
        // nothing. At 30 an increase likewise stays at 30.
        int value = Math.max(1, Math.min(30, days));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> {
            reminderSettings.setValue(value);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
