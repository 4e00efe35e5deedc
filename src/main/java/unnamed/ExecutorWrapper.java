package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper
     implements Executor {
    public final no1 fallbackLogger;
    public final Executor delegate;
    public ExecutorWrapper(ExecutorService executorService,
            no1 fallbackLogger) {
        super( );
        this.delegate = executorService;
        this.fallbackLogger = fallbackLogger;
    }
    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute( runnable );
    }
}
