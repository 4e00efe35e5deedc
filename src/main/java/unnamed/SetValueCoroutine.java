/*
 * Snaps an AnimatedValue to a new value as a one-shot suspend block. Any running animation is
 * stopped and the owner clamps the value. The clamped result is written to both the animation's
 * value and the target, so the two agree.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SetValueCoroutine extends SuspendLambda implements Function1<Object, Object> {
   public final AnimatedValue owner;
   public final Object value;

   public SetValueCoroutine(AnimatedValue owner, Object value, Continuation completion) {
      super(1, completion);
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final Continuation create(Continuation completion) {
      return new SetValueCoroutine(this.owner, this.value, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      // Runs the body at once and returns Unit; the body never suspends.
      SetValueCoroutine coroutine = (SetValueCoroutine)this.create((Continuation)completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      AnimatedValue owner = this.owner;
      AnimatedValue.stopAnimation(owner);
      Object clamped = owner.clampValue(this.value);
      owner.animationState.valueState.setValue(clamped);
      owner.targetState.setValue(clamped);
      return Unit.INSTANCE;
   }
}
