/*
 * Holds all the dialog's state in one remembered slot. On the first composition the slot is empty,
 * so it creates seven states (loading true, six sections null) and a focus handle, starts the
 * collector once and remembers them. Later compositions reuse the slot, so collection never
 * restarts.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The diagnostics dialog: keeps its loading flag and six section states, has DiagnosticsCollector fill them
 * when the dialog first composes, shows DiagnosticsContent's frame, and gives the first item the focus once
 * loading ends.
 */
public final class DiagnosticsDialog implements Function2 {
    private final long color;
    private final Function0 onClose;

    public DiagnosticsDialog(long color, Function0 onClose) {
        this.color = color;
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        Object remembered = ui.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            MutableState[] states = new MutableState[7];
            for (int i = 0; i < states.length; i++) {
                states[i] = StateFactory.mutableOf(i == 0 ? Boolean.TRUE : null);
            }
            DiagnosticsCollector.start(ui.context, states[0], Arrays.copyOfRange(states, 1, 7));
            remembered = new Object[]{states, new FocusHandle()};
            ui.updateRememberedValue(remembered);
        }
        MutableState[] states = (MutableState[]) ((Object[]) remembered)[0];
        FocusHandle focus = (FocusHandle) ((Object[]) remembered)[1];
        boolean loaded = !(Boolean) states[0].getValue();
        // changed(loaded) is true only when loaded differs from the previous composition, so focus
        // is requested once, when loading turns into loaded.
        if (ui.changed(loaded) && loaded) {
            CapturedAction.launch(ui.scope, focus::requestFocus);
        }
        // A new DiagnosticsContent is built on each composition and invoked inline with this
        // composer.
        return new DiagnosticsContent(states[0], color, states[1], focus, states[2], states[3], states[4], states[5], states[6], onClose, 1).invoke(ui, 0);
    }
}
