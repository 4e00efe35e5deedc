// Stands for the unknown type of SuspendContinuation's saved "cursor" local (no members called).
package unnamed;

public final class SavedCursor {
}
