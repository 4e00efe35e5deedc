package unnamed;

import android.view.Choreographer;

/**
 * One class serves five suspend bodies, chosen by variant. Each variant casts the receiver to a
 * different type before running.
 */
public final class ChoreographerCoroutine extends SuspendBlock implements Func2 {
   public final int variant;

   public ChoreographerCoroutine(int arity, int variant, ContinuationHandle completion) {
      super(arity, completion);
      this.variant = variant;
   }

   @Override
   public final ContinuationHandle create(Object value, ContinuationHandle completion) {
      // The incoming value is ignored. Each copy keeps this variant and always gets arity 2; any
      // variant above 3 maps to 4.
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

   @Override
   public final Object invoke(Object receiver, Object completion) {
      UnitValue unit = UnitValue.INSTANCE;
      ChoreographerCoroutine coroutine;
      // Only variant 0 returns its body's result. The other variants run the body and then return
      // unit.
      switch(this.variant) {
      case 0:
         coroutine = (ChoreographerCoroutine)this.create((SeekHandler)receiver, (ContinuationHandle)completion);
         return coroutine.invokeSuspend(unit);
      case 1:
         coroutine = (ChoreographerCoroutine)this.create((FlowEmitter)receiver, (ContinuationHandle)completion);
         coroutine.invokeSuspend(unit);
         break;
      case 2:
         coroutine = (ChoreographerCoroutine)this.create((FlowSource)receiver, (ContinuationHandle)completion);
         coroutine.invokeSuspend(unit);
         break;
      case 3:
         coroutine = (ChoreographerCoroutine)this.create((ChannelScope)receiver, (ContinuationHandle)completion);
         coroutine.invokeSuspend(unit);
         break;
      default:
         coroutine = (ChoreographerCoroutine)this.create((FlowEmitter)receiver, (ContinuationHandle)completion);
         coroutine.invokeSuspend(unit);
      }

      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      UnitValue unit = UnitValue.INSTANCE;
      switch(this.variant) {
      case 0:
         ResultChecks.checkResult(result);
         // Returns the Choreographer of the calling thread, so the body must run on a thread that
         // has a Looper.
         return Choreographer.getInstance();
      case 1:
         ResultChecks.checkResult(result);
         return unit;
      case 2:
         ResultChecks.checkResult(result);
         return unit;
      case 3:
         ResultChecks.checkResult(result);
         return unit;
      default:
         ResultChecks.checkResult(result);
         return unit;
      }
   }
}
