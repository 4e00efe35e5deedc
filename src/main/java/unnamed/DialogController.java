/*
 * Wraps two no-argument callbacks and forwards close() and restart() to them unchanged;
 * MainActivity's settings screen passes finish for both, so either call ends that activity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Closes the settings dialog's owner, or restarts playback so that restart-only settings take effect. */
public final class DialogController {
    private final Function0 onClose;
    private final Function0 onRestart;

    public DialogController(Function0 onClose, Function0 onRestart) {
        this.onClose = onClose;
        this.onRestart = onRestart;
    }

    public void close() {
        onClose.invoke();
    }

    public void restart() {
        onRestart.invoke();
    }
}
