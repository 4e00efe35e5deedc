/*
 * One click handler class for three toolbar buttons, chosen by id; the two captured objects are
 * cast according to that id, so an object of the wrong type fails with a ClassCastException at
 * click time.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Toolbar click with two captured objects: 7 (select, state) opens the playlist selection at the
 * state's item; 8 (callbacks, context) opens the settings; 9 (callbacks, onBack) stops and goes back.
 */
public final class PairLambda implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;

    public PairLambda(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 7:
                ((Function1) this.first).invoke(((State) this.second).getValue());
                break;
            case 8:
                ((PlayerCallbacks) this.first).openSettings((Context) this.second);
                break;
            // Every id other than 7 and 8 takes this branch: stop comes first (in MainActivity it
            // reports progress), then the back action, read from the state at click time.
            default:
                ((PlayerCallbacks) this.first).onStop();
                ((Function0) ((State) this.second).getValue()).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
