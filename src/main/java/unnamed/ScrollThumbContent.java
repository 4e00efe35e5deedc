/*
 * Places a 48-high thumb by padding its top. The free travel is the track height minus the thumb,
 * never negative. Example: a 300 track gives 252 of travel, so fraction 0.5 puts the thumb 126
 * from the top. A track shorter than 48 pins the thumb at 0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The diagnostics scroll indicator's thumb, as BoxWithConstraints content: a bar in the dialog colour, placed
 * at fraction of the free track height (0 at the top, 1 at the end).
 */
public final class ScrollThumbContent implements Function3 {
    static final float THUMB_HEIGHT = 48F;
    public final float fraction;
    public final ScrollState scrollState;
    public final long color;

    public ScrollThumbContent(float fraction, ScrollState scrollState, long color) {
        this.fraction = fraction;
        this.scrollState = scrollState;
        this.color = color;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        float track = ((BoxConstraintsScope) scope).getMaxHeight();
        float offset = fraction * Math.max(0F, track - THUMB_HEIGHT);
        UiModifier thumb = SizeModifiers.height(SizeModifiers.fillMaxWidth(
                ModifierExtras.paddingEdgesDefault(EmptyModifier.INSTANCE, 0F, offset, 0F, 0F, 13), 1F), THUMB_HEIGHT);
        Spacers.spacer((UiComposer) composer, ModifierExtras.background(thumb, color, Shapes.CIRCLE));
        return Unit.INSTANCE;
    }
}
