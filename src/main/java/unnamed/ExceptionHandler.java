/*
 * A coroutine context element that is handed uncaught exceptions with their context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
   void handleException(CoroutineContext context, Throwable exception) throws Throwable;
}
