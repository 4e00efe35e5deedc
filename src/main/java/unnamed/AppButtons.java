/*
 * Builds a platform Button inside the app's composer. It starts the view node, sets the text, the
 * enabled state, the size and a white text colour, and attaches the click. It then sets the node's
 * modifier chain and ends the group.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.Button;

import kotlin.jvm.functions.Function0;

/** The app's own dialog button. */
public final class AppButtons {
    private AppButtons() {
    }

    /**
     * A button of the given height and width in the colour, with the text in fontSize; a click runs onClick.
     * enabled is passed true. Mask bit 3: modifier defaulted.
     */
    public static void dialogButton(String text, boolean enabled, long color, UiModifier modifier, float height, Dimension width, long fontSize,
            Function0 onClick, UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        // A null modifier is treated like a defaulted one, so the chain starts from either
        // EmptyModifier or the caller's modifier.
        UiModifier base = (mask & 8) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        Button view = ui.startView(Button.class);
        view.setText(text);
        view.setAllCaps(false);
        view.setEnabled(enabled);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextUnits.value(fontSize));
        view.setTextColor(Colors.argb(Colors.WHITE));
        view.setOnClickListener(v -> onClick.invoke());
        // The chain wraps the height, then the width, then a background in color with corner
        // radius 8. It is set on the current node before endGroup closes it.
        ui.currentNode().modifier = ModifierExtras.background(SizeModifiers.width(SizeModifiers.height(base, height), width.value), color, Shapes.rounded(8F));
        ui.endGroup(true);
    }
}
