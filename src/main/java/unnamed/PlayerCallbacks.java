/*
 * Callback contract between the overlay and the player screen: the overlay only calls these
 * methods, one per control, and leaves how each one affects playback to the implementer.
 */
package unnamed;

import android.content.Context;

/**
 * What the player overlay asks of the player screen: the transport buttons, the settings button and
 * stopping before the overlay closes.
 */
public interface PlayerCallbacks {
    void onPrevious();

    void onRewind();

    void onFastForward();

    void onNext();

    /** The toolbar's settings button: opens the player settings. */
    void openSettings(Context context);

    /** Stops playback; the close button calls it before the back action. */
    void onStop();
}
