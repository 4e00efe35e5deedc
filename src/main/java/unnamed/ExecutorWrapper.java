/*
 * Presents an ExecutorService as a plain Executor by forwarding each runnable to it. The given
 * Consumer is stored in releaseCallback.
 */
package unnamed;

import androidx.media3.common.util.Consumer;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper
     implements Executor {
    public final Consumer releaseCallback;
    public final Executor delegate;
    public ExecutorWrapper(ExecutorService executorService,
            Consumer releaseCallback) {
        super( );
        this.delegate = executorService;
        this.releaseCallback = releaseCallback;
    }
    @Override
    public final void execute(Runnable runnable) {
        // The runnable runs on the delegate's threads, and any rejection thrown by the service
        // reaches the caller unchanged.
        this.delegate.execute( runnable );
    }
}
