/*
 * Composer helpers for the player overlay: an ImageView-backed icon button built like the app's
 * other view widgets, a clock formatter for positions and durations, and unboxing reads of Compose
 * state.
 */
package unnamed;

import android.widget.ImageView;

import androidx.compose.runtime.LongState;
import androidx.compose.runtime.State;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/** The player overlay's own helpers: its icon button, its time format and two state reads. */
public final class ComposeHelpers {
    static final float DEFAULT_BUTTON_SIZE = 48F;

    private ComposeHelpers() {
    }

    /**
     * A focusable icon button: the icon in tint at size dp (default 48), running onClick on a tap or the
     * centre key; primary puts it on a tinted circle. Mask bits: 3 modifier, 4 primary, 5 size defaulted.
     */
    public static void iconButton(VectorIcon icon, long tint, Function0 onClick, UiModifier modifier, boolean primary, Dimension size,
            UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        ImageView view = ui.startView(ImageView.class);
        view.setImageDrawable(new VectorDrawable(icon, Colors.argb(tint)));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setContentDescription(icon.name);
        // Mask bit 8 or a null modifier starts the chain from EmptyModifier; bit 32 or a null size
        // uses 48 dp.
        UiModifier base = (mask & 8) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        UiModifier sized = SizeModifiers.size(base, (mask & 32) != 0 || size == null ? DEFAULT_BUTTON_SIZE : size.value);
        // Bit 16 means primary was defaulted, which counts as false even if true was passed.
        if ((mask & 16) == 0 && primary) {
            sized = ModifierExtras.background(sized, Colors.withAlpha(tint, 0.2F), Shapes.CIRCLE);
        }
        ui.currentNode().modifier = ModifierOps.clickable(sized, onClick);
        ui.endGroup(true);
    }

    /** "M:SS", or "H:MM:SS" from an hour on; a negative time keeps its sign ("-0:05"). */
    public static String formatTime(long ms) {
        // Works on the magnitude and then prepends the sign. So -5000 gives "-0:05", and 3,725,000
        // gives "1:02:05" (3725 s is 1 h, 2 min, 5 s).
        long seconds = Math.abs(ms) / 1000L;
        String sign = ms < 0L ? "-" : "";
        if (seconds >= 3600L) {
            return String.format(Locale.ROOT, "%s%d:%02d:%02d", sign, seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
        }
        // Under an hour the minutes are not padded: 65,000 ms gives "1:05".
        return String.format(Locale.ROOT, "%s%d:%02d", sign, seconds / 60L, seconds % 60L);
    }

    public static Long currentLong(LongState state) {
        return state.getLongValue();
    }

    /**
     * Unboxes the state's value; a null value throws here.
     */
    public static boolean isTrue(State state) {
        return (Boolean) state.getValue();
    }
}
