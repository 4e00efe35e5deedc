// Stands for Compose animation's AnimatedVisibility and the transitions the profile panel builds for it
// (expandVertically/shrinkVertically with their size lambdas, fadeIn/fadeOut, EnterTransition.plus, the
// IntSize spring threshold). The content is composed while visible and leaves the composition when hidden;
// the transitions are kept as values but not played.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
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

/** EnterTransition: the parts it combines. */
final class EnterAnim {
    final List<Object> parts;

    EnterAnim(Object... parts) {
        this.parts = Arrays.asList(parts);
    }

    EnterAnim plus(EnterAnim other) {
        List<Object> all = new ArrayList<>(parts);
        all.addAll(other.parts);
        return new EnterAnim(all.toArray());
    }
}

/** ExitTransition: the parts it combines. */
final class ExitAnim {
    final List<Object> parts;

    ExitAnim(Object... parts) {
        this.parts = Arrays.asList(parts);
    }

    ExitAnim plus(ExitAnim other) {
        List<Object> all = new ArrayList<>(parts);
        all.addAll(other.parts);
        return new ExitAnim(all.toArray());
    }
}

final class TransitionSpec {
}

final class Transitions {
    static final TransitionSpec DEFAULT_SPEC = new TransitionSpec();

    static EnterAnim expand(BoxAlignment from, SizeLambda initialSize, Object spec) {
        return new EnterAnim("expand", from, initialSize, spec);
    }

    static ExitAnim shrink(BoxAlignment towards, SizeLambda targetSize, Object spec) {
        return new ExitAnim("shrink", towards, targetSize, spec);
    }

    /** fadeIn() with every default (mask 3). */
    static EnterAnim fadeIn(Object spec, int mask) {
        return new EnterAnim("fadeIn");
    }

    static ExitAnim fadeOut(Object spec, int mask) {
        return new ExitAnim("fadeOut");
    }
}

/** IntSize packed as width in the high and height in the low 32 bits. */
final class IntSizeValue {
    final long packed;

    IntSizeValue(long packed) {
        this.packed = packed;
    }

    int width() {
        return (int) (packed >> 32);
    }

    int height() {
        return (int) packed;
    }
}

/** The default initial/target height of expandVertically/shrinkVertically: { height -> 0 }. */
final class LambdaGroup implements Function1<Object, Object> {
    static final LambdaGroup INITIAL_SIZE = new LambdaGroup();

    public Object invoke(Object height) {
        return 0;
    }
}

/** Turns a height function into a size function: size -> IntSize(size.width, fn(size.height)). */
final class SizeLambda implements Function1<Object, Object> {
    final Function1 height;
    final int variant;

    SizeLambda(Object height, int variant) {
        this.height = (Function1) height;
        this.variant = variant;
    }

    public Object invoke(Object size) {
        IntSizeValue value = (IntSizeValue) size;
        int newHeight = (Integer) height.invoke(value.height());
        return new IntSizeValue(((long) value.width() << 32) | (newHeight & 0xFFFFFFFFL));
    }
}
