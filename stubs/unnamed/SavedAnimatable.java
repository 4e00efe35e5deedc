// Stands for the unknown type of SuspendContinuation's saved "animatable" local (no members called).
package unnamed;

public final class SavedAnimatable {
}
