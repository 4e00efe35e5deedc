/*
 * Key listener for the player toolbar's buttons. It reacts only to key-down: DPAD_UP requests the
 * progress bar's focus handle, and DPAD_DOWN opens the panel by setting the shared expanded state.
 * It returns true for those two keys, so they are consumed, and false otherwise, so other handlers
 * still see the event.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Key handler of a toolbar button (0 audio, 2 subtitles, 3 list, 4 extra, 5 settings, 1 close): Up
 * moves focus back to the progress bar, Down opens the panel below the toolbar.
 */
public final class ButtonModifierLambda implements Function1 {
    public final FocusHandle barFocus;
    public final MutableState expandedState;
    public final int id;

    public ButtonModifierLambda(FocusHandle barFocus, MutableState expandedState, int id) {
        this.barFocus = barFocus;
        this.expandedState = expandedState;
        this.id = id;
    }

    @Override
    public final Object invoke(Object keyEvent) {
        KeyEvent event = (KeyEvent) keyEvent;
        // Key-up events are not consumed and change nothing, so each press acts once, on its down
        // event.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return Boolean.FALSE;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                this.barFocus.requestFocus();
                return Boolean.TRUE;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                this.expandedState.setValue(Boolean.TRUE);
                return Boolean.TRUE;
            default:
                return Boolean.FALSE;
        }
    }
}
