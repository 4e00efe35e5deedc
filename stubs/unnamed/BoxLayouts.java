// Stands for Compose foundation-layout's BoxWithConstraints: a box whose content receives the box's maximum
// size in dp. A View knows its size only after layout, so the size is snapshot state written on each layout
// change, and the host composes again when it changes.
package unnamed;

import android.view.View;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import kotlin.jvm.functions.Function3;

final class BoxLayouts {
    static void boxWithConstraints(UiModifier modifier, BoxAlignment alignment, Function3 content, UiComposer composer, int changed) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        Object scope = ui.rememberedValue();
        if (scope == ComposerConstants.EMPTY) {
            scope = new BoxConstraintsScope();
            ui.updateRememberedValue(scope);
        }
        BoxConstraintsScope constraints = (BoxConstraintsScope) scope;
        Layouts.box(ui, modifier, alignment == null ? Alignments.ALIGN_TOP_START : alignment, () -> {
            constraints.bind(ui.currentNode().view);
            content.invoke(constraints, ui, 0);
        });
    }
}

/** BoxWithConstraintsScope: maxWidth and maxHeight in dp (0 until the box is laid out). */
final class BoxConstraintsScope {
    private final MutableFloatState maxWidth = PrimitiveSnapshotStateKt.mutableFloatStateOf(0F);
    private final MutableFloatState maxHeight = PrimitiveSnapshotStateKt.mutableFloatStateOf(0F);
    private View bound;

    float getMaxWidth() {
        return maxWidth.getFloatValue();
    }

    float getMaxHeight() {
        return maxHeight.getFloatValue();
    }

    void bind(View view) {
        if (bound == view) {
            return;
        }
        bound = view;
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            float density = v.getResources().getDisplayMetrics().density;
            if (maxWidth.getFloatValue() != (r - l) / density || maxHeight.getFloatValue() != (b - t) / density) {
                maxWidth.setFloatValue((r - l) / density);
                maxHeight.setFloatValue((b - t) / density);
            }
        });
    }
}
