/*
 * Immutable pair built by DiagnosticsCollector and drawn by DiagnosticsWidgets.itemRow, with the
 * label on the left and the value on the right.
 */
package unnamed;

/** One line of a diagnostics section: what was measured and what was found. */
public final class DiagnosticsItem {
    public final String label;
    public final String value;

    public DiagnosticsItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
