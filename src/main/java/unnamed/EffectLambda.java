/*
 * A coroutine body that moves focus to the play button when it runs, unless isScrubbing is true,
 * so a scrub that is under way keeps its focus. create builds a fresh copy with the same captured
 * handles for each run, and invoke runs that copy at once; id is carried into every copy.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The overlay's effect (14), run once when it is shown: gives the play button focus unless a scrub
 * is under way.
 */
public final class EffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusHandle playFocus;
    public final MutableState isScrubbing;
    public final int id;

    public EffectLambda(FocusHandle playFocus, MutableState isScrubbing, Continuation completion, int id) {
        super(2, completion);
        this.playFocus = playFocus;
        this.isScrubbing = isScrubbing;
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EffectLambda(this.playFocus, this.isScrubbing, completion, this.id);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EffectLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception when the coroutine resumed with a failure, before any state is
        // read.
        ResultKt.throwOnFailure(result);
        // The scrub flag is read when the effect runs, not when the lambda was built.
        if (!(Boolean) this.isScrubbing.getValue()) {
            this.playFocus.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
