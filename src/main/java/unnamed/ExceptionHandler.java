package unnamed;

/**
 * Receives an exception raised within the given context; may rethrow it or another throwable.
 */
public interface ExceptionHandler extends ContextElement {
   void handleException(ExecutionContext context, Throwable exception) throws Throwable;
}
