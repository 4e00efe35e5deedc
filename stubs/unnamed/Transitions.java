// Stands for Compose animation's AnimatedVisibility and the transitions the profile panel builds for it
// (expandVertically/shrinkVertically with their size lambdas, fadeIn/fadeOut, EnterTransition.plus, the
// IntSize spring threshold). The content is composed while visible and leaves the composition when hidden;
// the transitions are not played.
package unnamed;

import kotlin.jvm.functions.Function3;

final class GestureUtils {
    /** AnimatedVisibility; mask bit 1: modifier defaulted. */
    static void animatedVisibility(boolean visible, UiModifier modifier, EnterAnim enter, ExitAnim exit, String label, Function3 content,
            UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        ui.startReplaceGroup(visible ? 1 : 0);
        if (visible) {
            UiModifier base = (mask & 2) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
            Layouts.box(ui, base, Alignments.ALIGN_TOP_START, () -> content.invoke(ContentScope.INSTANCE, ui, 0));
        }
        ui.endGroup(false);
    }
}

/** EnterTransition (not played). */
final class EnterAnim {
    EnterAnim plus(EnterAnim other) {
        // Keeps this and drops other, where Compose's plus merges the two transitions.
        return this;
    }
}

/** ExitTransition (not played). */
final class ExitAnim {
    ExitAnim plus(ExitAnim other) {
        // As with EnterAnim.plus, other is dropped rather than merged.
        return this;
    }
}

final class Transitions {
    static EnterAnim expand(BoxAlignment from, SizeLambda initialSize, Object spec) {
        return new EnterAnim();
    }

    static ExitAnim shrink(BoxAlignment towards, SizeLambda targetSize, Object spec) {
        return new ExitAnim();
    }

    /** fadeIn() with every default (mask 3). */
    static EnterAnim fadeIn(Object spec, int mask) {
        return new EnterAnim();
    }

    static ExitAnim fadeOut(Object spec, int mask) {
        return new ExitAnim();
    }
}

/** IntSize, packed as width in the high and height in the low 32 bits (the spring's threshold, not used). */
final class IntSizeValue {
    IntSizeValue(long packed) {
    }
}

/** The default initial/target height of expandVertically/shrinkVertically. */
final class LambdaGroup {
    static final LambdaGroup INITIAL_SIZE = new LambdaGroup();
}

/** The size function of expandVertically/shrinkVertically made from a height function (not played). */
final class SizeLambda {
    SizeLambda(Object height, int variant) {
    }
}
