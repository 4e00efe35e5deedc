// Stands for Compose foundation-layout's measure policies (columnMeasurePolicy, rowMeasurePolicy,
// maybeCachedBoxMeasurePolicy), Arrangement and Alignment, and the Column/Row/Box composables, drawn with
// LinearLayout (vertical or horizontal, arrangement as gravity, spacedBy as a divider gap, SpaceBetween laid
// out by NodeLinearLayout) and FrameLayout (alignment as gravity). BoxWithConstraints hands its content the
// box's size in dp, known after layout: snapshot state written on each layout change, so the host composes again.
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import kotlin.jvm.functions.Function3;

/** A measure policy: makes and configures the node's ViewGroup and the layout params of its children. */
interface LayoutPolicy {
    ViewGroup createView(Context context);

    void configure(ViewGroup view);

    ViewGroup.LayoutParams layoutParams(ViewSpec child, Context context);
}

interface VerticalArrangement {
}

interface HorizontalArrangement {
}

/** Where spacedBy puts its children: variant 2 is the start. */
final class AlignmentLambda {
    final int variant;

    AlignmentLambda(int variant) {
        this.variant = variant;
    }
}

/** An arrangement: the place of the children on the main axis (0 start, 1 centre, 2 end, 3 space between) and a gap. */
final class SpacedArrangement implements VerticalArrangement, HorizontalArrangement {
    final float space;
    final int place;

    SpacedArrangement(float space, boolean rtlMirror, AlignmentLambda alignment) {
        // rtlMirror and the alignment are ignored here, so spacedBy always packs the children at
        // the start; Compose's spacedBy places the group by its alignment and mirrors it in
        // right-to-left layouts when asked.
        this(space, 0);
    }

    SpacedArrangement(float space, int place) {
        this.space = space;
        this.place = place;
    }

    int gravity(boolean vertical) {
        int[] gravities = vertical ? new int[]{Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM, Gravity.TOP}
                : new int[]{Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END, Gravity.START};
        return gravities[place];
    }
}

final class Arrangements {
    static final SpacedArrangement TOP = new SpacedArrangement(0F, 0);
    static final SpacedArrangement START = TOP;
    static final SpacedArrangement CENTER = new SpacedArrangement(0F, 1);
    static final SpacedArrangement END = new SpacedArrangement(0F, 2);
    static final SpacedArrangement SPACE_BETWEEN = new SpacedArrangement(0F, 3);
}

final class VerticalAlignment {
    final int gravity;

    VerticalAlignment(int gravity) {
        this.gravity = gravity;
    }
}

final class HorizontalAlignment {
    final int gravity;

    HorizontalAlignment(int gravity) {
        this.gravity = gravity;
    }
}

final class BoxAlignment {
    final int gravity;

    BoxAlignment(int gravity) {
        this.gravity = gravity;
    }
}

final class Alignments {
    static final VerticalAlignment ALIGN_TOP = new VerticalAlignment(Gravity.TOP);
    static final VerticalAlignment ALIGN_CENTER_VERTICAL = new VerticalAlignment(Gravity.CENTER_VERTICAL);
    static final VerticalAlignment ALIGN_BOTTOM = new VerticalAlignment(Gravity.BOTTOM);
    static final HorizontalAlignment ALIGN_START = new HorizontalAlignment(Gravity.START);
    static final HorizontalAlignment ALIGN_CENTER_HORIZONTAL = new HorizontalAlignment(Gravity.CENTER_HORIZONTAL);
    static final HorizontalAlignment ALIGN_END = new HorizontalAlignment(Gravity.END);
    static final BoxAlignment ALIGN_TOP_START = new BoxAlignment(Gravity.TOP | Gravity.START);
    static final BoxAlignment ALIGN_TOP_CENTER = new BoxAlignment(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    static final BoxAlignment ALIGN_TOP_END = new BoxAlignment(Gravity.TOP | Gravity.END);
    static final BoxAlignment ALIGN_CENTER_START = new BoxAlignment(Gravity.CENTER_VERTICAL | Gravity.START);
    static final BoxAlignment ALIGN_CENTER = new BoxAlignment(Gravity.CENTER);
    static final BoxAlignment ALIGN_CENTER_END = new BoxAlignment(Gravity.CENTER_VERTICAL | Gravity.END);
    static final BoxAlignment ALIGN_BOTTOM_CENTER = new BoxAlignment(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
}

/** Column (vertical) or row (horizontal) policy over a NodeLinearLayout. */
class LinearPolicy implements LayoutPolicy {
    final boolean vertical;
    final SpacedArrangement arrangement;
    final int crossGravity;

    LinearPolicy(boolean vertical, Object arrangement, int crossGravity) {
        this.vertical = vertical;
        this.arrangement = (SpacedArrangement) arrangement;
        this.crossGravity = crossGravity;
    }

    public ViewGroup createView(Context context) {
        return new NodeLinearLayout(context);
    }

    public void configure(ViewGroup view) {
        NodeLinearLayout layout = (NodeLinearLayout) view;
        layout.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        layout.setGravity(arrangement.gravity(vertical) | crossGravity);
        layout.spread = arrangement.place == 3;
        if (arrangement.space > 0) {
            GradientDrawable gap = new GradientDrawable();
            int px = UiNode.px(view.getContext(), arrangement.space);
            gap.setSize(px, px);
            layout.setDividerDrawable(gap);
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        } else {
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
    }

    public ViewGroup.LayoutParams layoutParams(ViewSpec child, Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(child.width(context), child.height(context));
        if (child.weight > 0) {
            params.weight = child.weight;
            if (vertical) {
                params.height = 0;
            } else {
                params.width = 0;
            }
        }
        return child.margins(params, context);
    }
}

final class ColumnPolicy extends LinearPolicy {
    ColumnPolicy(VerticalArrangement arrangement, HorizontalAlignment alignment) {
        super(true, arrangement, alignment.gravity);
    }
}

final class RowPolicy extends LinearPolicy {
    RowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment) {
        super(false, arrangement, alignment.gravity);
    }
}

final class ColumnMeasure {
    static ColumnPolicy columnMeasurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, UiComposer composer, int changed) {
        // A new policy is made on each call here; Compose's columnMeasurePolicy remembers it per
        // arrangement and alignment and returns a shared default policy for the default pair.
        return new ColumnPolicy(arrangement, alignment);
    }
}

final class RowMeasure {
    static RowPolicy rowMeasurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, UiComposer composer, int changed) {
        return new RowPolicy(arrangement, alignment);
    }
}

final class BoxMeasure {
    /** Box policy: a NodeFrameLayout; a child's align, else the box's alignment, is its gravity. */
    static final class Policy implements LayoutPolicy {
        final BoxAlignment alignment;

        Policy(BoxAlignment alignment) {
            this.alignment = alignment;
        }

        public ViewGroup createView(Context context) {
            return new NodeFrameLayout(context);
        }

        public void configure(ViewGroup view) {
        }

        public ViewGroup.LayoutParams layoutParams(ViewSpec child, Context context) {
            int gravity = child.align != null ? child.align.gravity : alignment.gravity;
            return child.margins(new FrameLayout.LayoutParams(child.width(context), child.height(context), gravity), context);
        }
    }

    static LayoutPolicy boxMeasurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        // propagateMinConstraints is ignored here; in Compose, true passes the box's minimum
        // constraints on to its children.
        return new Policy(alignment);
    }
}

/** Fractional fill sizes, applied by the node layouts against their own size when they measure. */
final class Fractions {
    static void apply(ViewGroup parent, int widthSpec, int heightSpec) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ViewSpec spec = ViewSpec.OF_VIEW.get(child);
            if (spec == null) {
                continue;
            }
            ViewGroup.LayoutParams params = child.getLayoutParams();
            int width = View.MeasureSpec.getSize(widthSpec) - parent.getPaddingLeft() - parent.getPaddingRight();
            int height = View.MeasureSpec.getSize(heightSpec) - parent.getPaddingTop() - parent.getPaddingBottom();
            if (spec.fillWidth > 0 && spec.fillWidth < 1 && View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.UNSPECIFIED) {
                params.width = Math.round(width * spec.fillWidth);
            }
            if (spec.fillHeight > 0 && spec.fillHeight < 1 && View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.UNSPECIFIED) {
                params.height = Math.round(height * spec.fillHeight);
            }
        }
    }
}

final class NodeLinearLayout extends LinearLayout {
    boolean spread;

    public NodeLinearLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return ViewSpec.dispatchKey(this, event, super::dispatchKeyEvent);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        Fractions.apply(this, widthSpec, heightSpec);
        // As in Compose, weighted children make a row or column take all the bounded room on its axis, and
        // children filling the cross axis (fillMaxWidth in a column, fillMaxHeight in a row) all of it on that one.
        boolean vertical = getOrientation() == VERTICAL;
        int spec = vertical ? heightSpec : widthSpec;
        int cross = vertical ? widthSpec : heightSpec;
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            if (params.weight > 0 && MeasureSpec.getMode(spec) == MeasureSpec.AT_MOST) {
                spec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec), MeasureSpec.EXACTLY);
            }
            if ((vertical ? params.width : params.height) == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(cross) == MeasureSpec.AT_MOST) {
                cross = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(cross), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(vertical ? cross : spec, vertical ? spec : cross);
    }

    /** SpaceBetween: children laid out from the start, then the free space shared between them. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();
        if (!spread || count < 2) {
            return;
        }
        boolean vertical = getOrientation() == VERTICAL;
        View last = getChildAt(count - 1);
        MarginLayoutParams lastParams = (MarginLayoutParams) last.getLayoutParams();
        int used = vertical ? last.getBottom() + lastParams.bottomMargin + getPaddingBottom() : last.getRight() + lastParams.rightMargin + getPaddingRight();
        float gap = (float) ((vertical ? b - t : r - l) - used) / (count - 1);
        for (int i = 1; i < count; i++) {
            int offset = Math.round(gap * i);
            if (vertical) {
                getChildAt(i).offsetTopAndBottom(offset);
            } else {
                getChildAt(i).offsetLeftAndRight(offset);
            }
        }
    }
}

final class NodeFrameLayout extends FrameLayout {
    public NodeFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return ViewSpec.dispatchKey(this, event, super::dispatchKeyEvent);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        Fractions.apply(this, widthSpec, heightSpec);
        super.onMeasure(widthSpec, heightSpec);
    }
}

/** Column, Row and Box as plain calls, for the app's own composables. */
final class Layouts {
    static void column(UiComposerImpl ui, UiModifier modifier, VerticalArrangement arrangement, HorizontalAlignment alignment, Runnable content) {
        NodeHelpers.emit(ui, new ColumnPolicy(arrangement, alignment), modifier, content);
    }

    static void row(UiComposerImpl ui, UiModifier modifier, HorizontalArrangement arrangement, VerticalAlignment alignment, Runnable content) {
        NodeHelpers.emit(ui, new RowPolicy(arrangement, alignment), modifier, content);
    }

    static void box(UiComposerImpl ui, UiModifier modifier, BoxAlignment alignment, Runnable content) {
        NodeHelpers.emit(ui, new BoxMeasure.Policy(alignment), modifier, content);
    }
}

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

/** BoxWithConstraintsScope: maxHeight in dp (0 until the box is laid out). */
final class BoxConstraintsScope {
    private final MutableFloatState maxHeight = PrimitiveSnapshotStateKt.mutableFloatStateOf(0F);
    private View bound;

    float getMaxHeight() {
        return maxHeight.getFloatValue();
    }

    void bind(View view) {
        if (bound == view) {
            return;
        }
        bound = view;
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // This is the view's laid-out height, not a maximum. Compose's maxHeight is the
            // incoming constraint's upper bound, which can be larger than the height the box
            // takes.
            float height = (b - t) / v.getResources().getDisplayMetrics().density;
            if (maxHeight.getFloatValue() != height) {
                maxHeight.setFloatValue(height);
            }
        });
    }
}
