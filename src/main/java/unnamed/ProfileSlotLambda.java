/*
 * Draws one slot in a box that fills it and centres its content, so a free slot still takes its
 * full size. Names in occupied slots other than the current user's are drawn at 11 sp, in white at
 * 80% alpha, with the default weight.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Content of one linked-profile slot: the name, centred, in the accent colour and bold for the current user; empty when free. */
public final class ProfileSlotLambda implements Function2<Object, Object, Unit> {
    public final boolean occupied;
    public final boolean isCurrent;
    public final long accent;
    public final String name;

    public ProfileSlotLambda(boolean occupied, boolean isCurrent, long accent, String name) {
        this.occupied = occupied;
        this.isCurrent = isCurrent;
        this.accent = accent;
        this.name = name;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        Layouts.box(ui, SizeModifiers.FILL_MAX_SIZE, Alignments.ALIGN_CENTER, () -> {
            // name is read only when occupied is true, so its value does not matter for a free
            // slot.
            if (occupied) {
                TextWidgets.text(name, null, isCurrent ? accent : Colors.withAlpha(Colors.WHITE, 0.8F), TextUnits.sp(11),
                        isCurrent ? FontWeightValue.BOLD : null, 0L, null, 0L, 0, false, 0, 0, null, null, ui, 0, 0, ContentLambda.STYLE_DEFAULTED);
            }
        });
        return Unit.INSTANCE;
    }
}
