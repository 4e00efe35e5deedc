package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation
     extends ContinuationImpl {
    public Object result;
    public final ProgressAnimation owner ;
    public int label;
    public SavedAnimatable animatable;
    public SavedCursor cursor;
    public float progress;
    public SuspendContinuation(ProgressAnimation owner,
            ContinuationImpl completion) {
        super( completion );
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label before re-entering ProgressAnimation.animate with this object. The
        // other arguments passed are null and 0.0f.
        this.label |= Integer.MIN_VALUE;
        return ProgressAnimation.animate( this.owner, null, null, 0.0f, 0.0f, this );
    }
}
