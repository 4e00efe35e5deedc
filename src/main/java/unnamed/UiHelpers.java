/*
 * Wraps MaterialWidgets.button so callers pass the accent colour, click handler, modifier and
 * label. The composer is cast to UiComposerImpl, so any other UiComposer fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The app's own accent button. */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** A button in the accent colour with a text label (the settings screen passes a full-width modifier). */
    public static void accentButton(int changed, long accent, UiComposer composer, Function0 onClick, UiModifier modifier, String text) {
        MaterialWidgets.button((UiComposerImpl) composer, text, accent, onClick, modifier);
    }
}
