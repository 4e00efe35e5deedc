/*
 * Turns a confirm key on the profile card into a greeting toast picked at random. Non-confirm keys
 * return false, so navigation and other handlers still receive them. Confirm keys return true on
 * both down and up, so the whole press is consumed, but the toast appears only on the up event,
 * once per press.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.text.StringsKt;

/**
 * Key handler of the profile card: Enter or the centre key shows one of the messages, picked at random, as a
 * toast with the user's name ("Unbekannt" when blank) put in for its %s. The press ends on key up.
 */
public final class ProfileClickLambda implements Function1<Object, Boolean> {
    public final List<String> messages;
    public final Context context;
    public final State<ProfileState> profileState;
    public final int variant;

    public ProfileClickLambda(List<String> messages, Context context, State<ProfileState> profileState, int variant) {
        this.messages = messages;
        this.context = context;
        this.profileState = profileState;
        this.variant = variant;
    }

    @Override
    public Boolean invoke(Object event) {
        KeyEvent key = (KeyEvent) event;
        int code = key.getKeyCode();
        if (code != KeyEvent.KEYCODE_DPAD_CENTER && code != KeyEvent.KEYCODE_ENTER && code != KeyEvent.KEYCODE_NUMPAD_ENTER) {
            return false;
        }
        if (key.getAction() == KeyEvent.ACTION_UP) {
            String userName = profileState.getValue().userName;
            // isBlank treats an empty or whitespace-only name as missing.
            String name = StringsKt.isBlank(userName) ? "Unbekannt" : userName;
            // random throws on an empty list, so messages must hold at least one entry.
            String message = CollectionsKt.random(messages, Random.Default);
            // The name fills the message's first %s. A message without one is shown unchanged,
            // because String.format ignores extra arguments.
            Toast.makeText(context, String.format(message, name), Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
