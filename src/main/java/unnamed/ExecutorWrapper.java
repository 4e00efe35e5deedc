package unnamed;

import androidx.media3.common.util.Consumer;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper
     implements Executor {
    public final Consumer fallbackLogger;
    public final Executor delegate;
    public ExecutorWrapper(ExecutorService executorService,
            Consumer fallbackLogger) {
        super( );
        this.delegate = executorService;
        this.fallbackLogger = fallbackLogger;
    }
    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute( runnable );
    }
}
