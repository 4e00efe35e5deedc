// Stands for Compose's Animatable (Float) as Animatable.snapTo's body reaches into it: the held
// value and target (snapshot states), the bounds it clamps to, and a frame-driven animation that
// stopAnimation ends.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class AnimatedValue {
    /** Stands for Animatable's internal AnimationState: the state holding the current value. */
    public static final class AnimationState {
        public final MutableState valueState;

        AnimationState(float value) {
            valueState = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        }
    }

    public final AnimationState animationState;
    public final MutableState targetState;
    public final float lowerBound;
    public final float upperBound;
    public boolean isRunning;

    public AnimatedValue(float value, float lowerBound, float upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        animationState = new AnimationState(value);
        targetState = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void stopAnimation(AnimatedValue owner) {
        owner.isRunning = false;
    }

    public Object clampValue(Object value) {
        return Math.max(lowerBound, Math.min(upperBound, (Float) value));
    }

    /**
     * Only the clamped target and the running flag are set here, and the value moves only when
     * doFrame is called; Compose's Animatable.animateTo suspends and runs its AnimationSpec on the
     * frame clock.
     */
    public void animateTo(float target) {
        targetState.setValue(clampValue(target));
        isRunning = true;
    }

    /** One frame: moves the value the given fraction of the way to the target; arriving ends it. */
    public void doFrame(float fraction) {
        if (!isRunning) {
            return;
        }
        float value = (Float) animationState.valueState.getValue();
        float target = (Float) targetState.getValue();
        float next = fraction >= 1f ? target : value + (target - value) * fraction;
        animationState.valueState.setValue(next);
        isRunning = next != target;
    }
}
