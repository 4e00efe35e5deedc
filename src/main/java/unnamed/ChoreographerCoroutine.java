/*
 * Packs five suspend lambdas into one class, with the variant choosing the body. Variant 0 returns
 * the Choreographer of the thread it runs on, and variants 1 to 4 only rethrow a failed result.
 * create makes a fresh instance with the same variant, invoke runs it at once, and invokeSuspend
 * holds the body. None of the bodies suspend.
 */
package unnamed;

import android.view.Choreographer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChoreographerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Picks the branch in create, invoke and invokeSuspend; values outside 0 to 3 take the default
    * branch, which create turns into 4.
    */
   public final int variant;

   public ChoreographerCoroutine(int arity, int variant, Continuation completion) {
      super(arity, completion);
      this.variant = variant;
   }

   /**
    * The receiver is ignored; each new instance carries only the variant and the completion.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.variant) {
      case 0:
         return new ChoreographerCoroutine(2, 0, completion);
      case 1:
         return new ChoreographerCoroutine(2, 1, completion);
      case 2:
         return new ChoreographerCoroutine(2, 2, completion);
      case 3:
         return new ChoreographerCoroutine(2, 3, completion);
      default:
         return new ChoreographerCoroutine(2, 4, completion);
      }
   }

   /**
    * Only variant 0 returns the body's result, the Choreographer; the others cast the receiver to
    * their expected type, run the body and return Unit, and a receiver of another type makes the
    * cast throw ClassCastException.
    */
   @Override
   public final Object invoke(Object receiver, Object completion) {
      Unit unit = Unit.INSTANCE;
      ChoreographerCoroutine coroutine;
      switch(this.variant) {
      case 0:
         coroutine = (ChoreographerCoroutine)this.create((CoroutineScope)receiver, (Continuation)completion);
         return coroutine.invokeSuspend(unit);
      case 1:
         coroutine = (ChoreographerCoroutine)this.create((FlowCollector)receiver, (Continuation)completion);
         coroutine.invokeSuspend(unit);
         break;
      case 2:
         coroutine = (ChoreographerCoroutine)this.create((Flow)receiver, (Continuation)completion);
         coroutine.invokeSuspend(unit);
         break;
      case 3:
         coroutine = (ChoreographerCoroutine)this.create((ProducerScope)receiver, (Continuation)completion);
         coroutine.invokeSuspend(unit);
         break;
      default:
         coroutine = (ChoreographerCoroutine)this.create((FlowCollector)receiver, (Continuation)completion);
         coroutine.invokeSuspend(unit);
      }

      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      switch(this.variant) {
      case 0:
         ResultKt.throwOnFailure(result);
         // Choreographer.getInstance is per thread, so the result depends on the thread that runs
         // this body, and it throws on a thread without a Looper.
         return Choreographer.getInstance();
      case 1:
         ResultKt.throwOnFailure(result);
         return unit;
      case 2:
         ResultKt.throwOnFailure(result);
         return unit;
      case 3:
         ResultKt.throwOnFailure(result);
         return unit;
      default:
         ResultKt.throwOnFailure(result);
         return unit;
      }
   }
}
