/*
 * Immutable holder built by DiagnosticsCollector; the list is kept as passed, and
 * DiagnosticsDialog keeps one section per state.
 */
package unnamed;

import java.util.List;

/** One section of the diagnostics dialog: a title and its label/value items. */
public final class DiagnosticsSection {
    public final String title;
    public final List<DiagnosticsItem> items;

    public DiagnosticsSection(String title, List<DiagnosticsItem> items) {
        this.title = title;
        this.items = items;
    }
}
