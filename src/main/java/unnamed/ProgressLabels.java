/*
 * Static helper that formats both times with ComposeHelpers.formatTime and draws them as one 14 sp
 * line of text, placed by the modifier the caller passes.
 */
package unnamed;

/** The overlay's status label: "position / duration" in white at 70%. */
public final class ProgressLabels {
    private ProgressLabels() {
    }

    public static void show(long positionMs, long durationMs, UiModifier modifier, UiComposer composer, int changed) {
        String label = ComposeHelpers.formatTime(positionMs) + " / " + ComposeHelpers.formatTime(durationMs);
        TextWidgets.text(label, modifier, Colors.withAlpha(Colors.WHITE, 0.7F), TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, ContentLambda.STYLE_DEFAULTED);
    }
}
