/*
 * Immutable pair of strings for a language option; LanguageAction compares first with the current
 * code, so first must not be null.
 */
package unnamed;

/** A language choice: first is the code ("de"), second the display name ("Deutsch"), which may be null. */
public final class KeyValuePair {
    public final String first;
    public final String second;

    public KeyValuePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
