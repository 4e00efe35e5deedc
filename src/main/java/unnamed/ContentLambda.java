/*
 * Draws the content of two surfaces, chosen by variant. Variant 10 reads the captured account's
 * plan into a small white badge. Any other value reads the captured expanded state and lays out a
 * header row, so the chevron matches that state each time this content is invoked.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.example.jellyclient2025.api.UserAccountResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Surface content: 10 is the plan badge next to the profile name (captured: the account); 11 is the panel's
 * header button, a title and a chevron that points up while the panel is open (captured: the expanded state).
 */
public final class ContentLambda implements Function2<Object, Object, Unit> {
    /** The text call's default mask bit of the style: the app's texts leave it at its default. */
    static final int STYLE_DEFAULTED = 1 << 17;
    public final int variant;
    public final Object captured;

    public ContentLambda(int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        if (variant == 10) {
            String plan = ((UserAccountResponse) captured).getPlan();
            TextWidgets.text(plan, ModifierExtras.paddingSymmetric(EmptyModifier.INSTANCE, 8F, 2F), Colors.WHITE, TextUnits.sp(11),
                    FontWeightValue.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 0, 0, STYLE_DEFAULTED);
            return Unit.INSTANCE;
        }
        // The cast is unchecked: captured must hold a Boolean state, or the read throws.
        boolean expanded = ((State<Boolean>) captured).getValue();
        // The row fills the width with 16 by 12 padding and a space-between arrangement, which
        // pushes the title to one end and the chevron to the other.
        UiModifier row = ModifierExtras.paddingSymmetric(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1F), 16F, 12F);
        Layouts.row(ui, row, Arrangements.SPACE_BETWEEN, Alignments.ALIGN_CENTER_VERTICAL, () -> {
            TextWidgets.text("Abo-Erinnerung", null, Colors.WHITE, TextUnits.sp(16), FontWeightValue.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0,
                    null, null, ui, 0, 0, STYLE_DEFAULTED);
            TextWidgets.text(expanded ? "\u25B4" : "\u25BE", null, Colors.withAlpha(Colors.WHITE, 0.7F), TextUnits.sp(16), null, 0L, null, 0L,
                    0, false, 0, 0, null, null, ui, 0, 0, STYLE_DEFAULTED);
        });
        return Unit.INSTANCE;
    }
}
