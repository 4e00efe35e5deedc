/*
 * Maps a transport button's id to one PlayerCallbacks method and runs it on click, returning Unit
 * as a Function0 must.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click of a transport button, handed to the overlay's callbacks: 0 previous item, 1 rewind,
 * 2 fast-forward, 3 next item.
 */
public final class CallbacksLambda implements Function0 {
    public final PlayerCallbacks callbacks;
    public final int id;

    public CallbacksLambda(PlayerCallbacks callbacks, int id) {
        this.callbacks = callbacks;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.callbacks.onPrevious();
                break;
            case 1:
                this.callbacks.onRewind();
                break;
            case 2:
                this.callbacks.onFastForward();
                break;
            // Every id other than 0, 1 or 2 goes to onNext, so 3 and any other value both skip
            // ahead.
            default:
                this.callbacks.onNext();
                break;
        }
        return Unit.INSTANCE;
    }
}
