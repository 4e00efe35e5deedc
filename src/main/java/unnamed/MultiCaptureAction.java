/*
 * Runs when the settings screen's bottom button is pressed, using two Compose states shared with
 * that screen: it hides the dialog through dialogOpen and reads restartRequired to choose which
 * DialogController call to make.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 12: the settings screen's bottom button: closes the dialog; with a restart required, restarts through the controller. */
public final class MultiCaptureAction implements Function0 {
    private final DialogController controller;
    private final MutableState restartRequired;
    private final MutableState dialogOpen;

    public MultiCaptureAction(DialogController controller, MutableState restartRequired, MutableState dialogOpen, int variant) {
        this.controller = controller;
        this.restartRequired = restartRequired;
        this.dialogOpen = dialogOpen;
    }

    @Override
    public Object invoke() {
        dialogOpen.setValue(false);
        if ((Boolean) restartRequired.getValue()) {
            // The flag is reset before restarting, so a later press closes instead of restarting
            // again.
            restartRequired.setValue(false);
            controller.restart();
        } else {
            controller.close();
        }
        return Unit.INSTANCE;
    }
}
