// Stands for the owner of SuspendContinuation, whose suspend function animate(owner, animatable, cursor,
// from, to) is not in the code: a compiled state machine that saves its locals in the continuation,
// yields once, and on re-entry (label's top bit set) restores them and returns the saved progress.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.YieldKt;

public final class ProgressAnimation {
    public static Object animate(ProgressAnimation owner, SavedAnimatable animatable, SavedCursor cursor, float from, float to, Continuation completion) {
        SuspendContinuation frame;
        if (completion instanceof SuspendContinuation
                && (((SuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation(owner, (ContinuationImpl) completion);
        }
        if (frame.label == 0) {
            ResultKt.throwOnFailure(frame.result);
            frame.animatable = animatable;
            frame.cursor = cursor;
            frame.progress = to - from;
            frame.label = 1;
            if (YieldKt.yield(frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else {
            ResultKt.throwOnFailure(frame.result);
        }
        return frame.progress;
    }
}
