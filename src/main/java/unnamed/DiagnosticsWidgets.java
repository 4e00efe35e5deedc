/*
 * Draws the dialog's rows with the app's text and layout helpers. itemRow keeps its own remembered
 * focus flag, updates it through an onFocusChanged modifier and tints its background from it. The
 * highlight therefore follows focus without the dialog tracking which row is focused.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;

/** The diagnostics dialog's own composables: a section header and a label/value item row. */
public final class DiagnosticsWidgets {
    private DiagnosticsWidgets() {
    }

    /** The section title in the dialog colour, bold, above its items. */
    public static void sectionHeader(int changed, long color, UiComposer composer, String title) {
        TextWidgets.text(title, ModifierExtras.paddingEdgesDefault(EmptyModifier.INSTANCE, 0F, 0F, 0F, 12F, 7), color, TextUnits.sp(18),
                FontWeightValue.BOLD, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, ContentLambda.STYLE_DEFAULTED);
    }

    /**
     * A focusable full-width row: the label on the left, the value on the right; a focused row is tinted in
     * the dialog colour. Mask bit 2: modifier defaulted.
     */
    public static void itemRow(DiagnosticsItem item, long color, UiModifier modifier, UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        // Mask bit 4 or a null modifier starts the chain from EmptyModifier.
        UiModifier base = (mask & 4) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        Object focused = ui.rememberedValue();
        // The first composition creates the flag as false, so no row is tinted until it gains
        // focus.
        if (focused == ComposerConstants.EMPTY) {
            focused = StateFactory.mutableOf(false);
            ui.updateRememberedValue(focused);
        }
        MutableState state = (MutableState) focused;
        // The flag is read here, so a focus change redraws the tint on the next composition.
        long background = (Boolean) state.getValue() ? Colors.withAlpha(color, 0.2F) : Colors.TRANSPARENT;
        // Every focus change, gain or loss, is written to the flag, which recomposes the row with
        // or without the tint.
        UiModifier row = ModifierOps.onFocusChanged(InteractionModifiers.focusable(SizeModifiers.fillMaxWidth(base, 1F), true, null, 0),
                focus -> {
                    state.setValue(((FocusState) focus).isFocused());
                    return Unit.INSTANCE;
                });
        row = ModifierExtras.paddingSymmetric(ModifierExtras.background(row, background, Shapes.rounded(6F)), 8F, 6F);
        Layouts.row(ui, row, Arrangements.START, Alignments.ALIGN_CENTER_VERTICAL, () -> {
            // The label takes the remaining width in the muted colour, which leaves the value at
            // its natural width on the right.
            TextWidgets.text(item.label, RowWeights.weight(EmptyModifier.INSTANCE, 1F), Colors.MUTED, TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, ui, 0, 0, ContentLambda.STYLE_DEFAULTED);
            TextWidgets.text(item.value, null, Colors.WHITE, TextUnits.sp(14), FontWeightValue.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, null,
                    ui, 0, 0, ContentLambda.STYLE_DEFAULTED);
        });
    }
}
