package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation
     extends ContinuationImpl {
    public Object result;
    public final vk0 owner ;
    public int label;
    public ya3 animatable;
    public zi3 cursor;
    public float progress;
    public SuspendContinuation(vk0 owner,
            ContinuationImpl completion) {
        super( completion );
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of label before re-entering vk0.a with this object. The other arguments
        // passed are null and 0.0f.
        this.label |= Integer.MIN_VALUE;
        return vk0.a( this.owner, null, null, 0.0f, 0.0f, this );
    }
}
