// Stands for Compose's Modifier chain and the modifier factories the screens call (size, fill, weight,
// padding, background, border, clip, rotate, align, verticalScroll, focusable, focusRequester,
// onFocusChanged, onKeyEvent, onPreviewKeyEvent) plus FocusRequester and ScrollState. A modifier writes its
// effect into a ViewSpec, which the node applies to its View when it is placed: padding before any size or
// drawing element becomes a margin, after it the View's padding; the first size set on an axis wins.
package unnamed;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ScrollView;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.focus.FocusState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface UiModifier {
    void applyTo(ViewSpec spec);

    default UiModifier then(UiModifier other) {
        return spec -> {
            applyTo(spec);
            other.applyTo(spec);
        };
    }
}

/** What a modifier chain asks of a View; sizes and paddings in dp. */
final class ViewSpec {
    static final Map<View, ViewSpec> OF_VIEW = new WeakHashMap<>();
    final float[] margin = new float[4];
    final float[] padding = new float[4];
    boolean inner;
    float width = Float.NaN;
    float height = Float.NaN;
    float fillWidth;
    float fillHeight;
    float weight;
    long background;
    Shape shape;
    StrokeStyle border;
    Shape clip;
    float rotation;
    BoxAlignment align;
    boolean focusable;
    Function0 onClick;
    Function1 onKey;
    Function1 onPreviewKey;
    Function1 onFocusChanged;
    FocusHandle focusHandle;
    ScrollState scroll;
    final List<PointerInput> pointerInputs = new ArrayList<>();

    /**
     * Negative values are added as given; Compose's padding rejects them with an
     * IllegalArgumentException.
     */
    void pad(float start, float top, float end, float bottom) {
        float[] target = inner ? padding : margin;
        target[0] += start;
        target[1] += top;
        target[2] += end;
        target[3] += bottom;
    }

    void size(float w, float h) {
        if (Float.isNaN(width) && fillWidth == 0) {
            width = w;
        }
        if (Float.isNaN(height) && fillHeight == 0) {
            height = h;
        }
        inner = true;
    }

    int width(Context context) {
        // Any fill fraction above 0 gives MATCH_PARENT, so fillMaxWidth(0.5f) takes the whole
        // parent width here where Compose takes half; a fraction of 0 counts as no fill at all
        // rather than Compose's zero width.
        return fillWidth > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Float.isNaN(width) ? ViewGroup.LayoutParams.WRAP_CONTENT : UiNode.px(context, width);
    }

    int height(Context context) {
        return fillHeight > 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Float.isNaN(height) ? ViewGroup.LayoutParams.WRAP_CONTENT : UiNode.px(context, height);
    }

    ViewGroup.MarginLayoutParams margins(ViewGroup.MarginLayoutParams params, Context context) {
        params.setMarginsRelative(UiNode.px(context, margin[0]), UiNode.px(context, margin[1]), UiNode.px(context, margin[2]), UiNode.px(context, margin[3]));
        return params;
    }

    boolean key(Function1 handler, KeyEvent event) {
        return handler != null && Boolean.TRUE.equals(handler.invoke(event));
    }

    void applyTo(UiNode node) {
        View view = node.view;
        Context context = view.getContext();
        OF_VIEW.put(node.outer(), this);
        if (node.policy != null || padding[0] + padding[1] + padding[2] + padding[3] > 0) {
            view.setPaddingRelative(UiNode.px(context, padding[0]), UiNode.px(context, padding[1]), UiNode.px(context, padding[2]), UiNode.px(context, padding[3]));
        }
        if (shape != null || border != null) {
            GradientDrawable drawable = new GradientDrawable();
            float radius = UiNode.px(context, (shape != null ? shape : clip != null ? clip : BasicShapes.RECTANGLE).radiusDp());
            drawable.setCornerRadius(radius);
            drawable.setColor(Colors.argb(background));
            if (border != null) {
                drawable.setStroke(UiNode.px(context, border.width), Colors.argb(border.color));
            }
            node.outer().setBackground(drawable);
        }
        if (clip != null) {
            float radius = UiNode.px(context, clip.radiusDp());
            node.outer().setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), Math.min(radius, Math.min(v.getWidth(), v.getHeight()) / 2F));
                }
            });
            node.outer().setClipToOutline(true);
        }
        node.outer().setRotation(rotation);
        // Focusability and the listeners below are only ever turned on, never off, so a View that
        // startView reuses keeps them after its chain stops asking for them; in Compose, dropping
        // the modifier drops the behaviour.
        if (focusable || onClick != null) {
            view.setFocusable(true);
        }
        if (onClick != null) {
            Function0 click = onClick;
            view.setOnClickListener(v -> click.invoke());
        }
        if (!(view instanceof NodeLinearLayout || view instanceof NodeFrameLayout) && (onKey != null || onPreviewKey != null)) {
            view.setOnKeyListener((v, code, event) -> key(onPreviewKey, event) || key(onKey, event));
        }
        if (onFocusChanged != null) {
            Function1 listener = onFocusChanged;
            view.setOnFocusChangeListener((v, focused) -> listener.invoke(new FocusState() {
                public boolean isFocused() {
                    return focused;
                }

                // Mirrors isFocused because the listener only hears this View's own focus, so a
                // parent whose child holds focus never reports true here, where Compose's hasFocus
                // is true.
                public boolean getHasFocus() {
                    return focused;
                }

                public boolean isCaptured() {
                    return false;
                }
            }));
        }
        if (focusHandle != null) {
            focusHandle.view = view;
        }
        if (scroll != null) {
            scroll.bind(node.scroller);
        }
        if (!pointerInputs.isEmpty()) {
            PointerInput.attach(view, pointerInputs);
        }
    }

    /** Key dispatch for node layouts, as Compose does it: preview handler, then the focused child, then own handler. */
    static boolean dispatchKey(View view, KeyEvent event, Function1<KeyEvent, Boolean> children) {
        ViewSpec spec = OF_VIEW.get(view);
        if (spec == null && view.getParent() instanceof ScrollView) {
            spec = OF_VIEW.get((View) view.getParent());
        }
        if (spec != null && spec.key(spec.onPreviewKey, event)) {
            return true;
        }
        return children.invoke(event) || spec != null && spec.key(spec.onKey, event);
    }
}

final class EmptyModifier implements UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    public void applyTo(ViewSpec spec) {
    }

    public UiModifier then(UiModifier other) {
        return other;
    }
}

final class FillModifier implements UiModifier {
    final boolean horizontal;
    final boolean vertical;
    final float fraction;

    FillModifier(boolean horizontal, boolean vertical, float fraction) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.fraction = fraction;
    }

    public void applyTo(ViewSpec spec) {
        if (horizontal && Float.isNaN(spec.width) && spec.fillWidth == 0) {
            spec.fillWidth = fraction;
        }
        if (vertical && Float.isNaN(spec.height) && spec.fillHeight == 0) {
            spec.fillHeight = fraction;
        }
        spec.inner = true;
    }
}

final class WeightModifier implements UiModifier {
    final float weight;

    /** fill: as in Compose, a weighted child fills its share here. */
    WeightModifier(float weight, boolean fill) {
        this.weight = weight;
    }

    public void applyTo(ViewSpec spec) {
        spec.weight = weight;
    }
}

final class SizeModifiers {
    static final FillModifier FILL_MAX_SIZE = new FillModifier(true, true, 1F);
    static final FillModifier FILL_MAX_WIDTH = new FillModifier(true, false, 1F);

    static UiModifier fillMaxWidth(UiModifier m, float fraction) {
        return m.then(new FillModifier(true, false, fraction));
    }

    static UiModifier fillMaxHeight(UiModifier m, float fraction) {
        return m.then(new FillModifier(false, true, fraction));
    }

    static UiModifier width(UiModifier m, float dp) {
        return m.then(spec -> spec.size(dp, Float.NaN));
    }

    static UiModifier height(UiModifier m, float dp) {
        return m.then(spec -> spec.size(Float.NaN, dp));
    }

    static UiModifier size(UiModifier m, float dp) {
        return m.then(spec -> spec.size(dp, dp));
    }
}

final class ModifierExtras {
    static UiModifier paddingAll(UiModifier m, float all) {
        return m.then(spec -> spec.pad(all, all, all, all));
    }

    static UiModifier paddingSymmetric(UiModifier m, float horizontal, float vertical) {
        return m.then(spec -> spec.pad(horizontal, vertical, horizontal, vertical));
    }

    /** Mask bit 0: horizontal defaulted, bit 1: vertical defaulted (default 0). */
    static UiModifier paddingSymmetricDefault(UiModifier m, float horizontal, float vertical, int mask) {
        return paddingSymmetric(m, (mask & 1) != 0 ? 0F : horizontal, (mask & 2) != 0 ? 0F : vertical);
    }

    /** Mask bits 0..3: start, top, end, bottom defaulted (default 0). */
    static UiModifier paddingEdgesDefault(UiModifier m, float start, float top, float end, float bottom, int mask) {
        float s = (mask & 1) != 0 ? 0F : start;
        float t = (mask & 2) != 0 ? 0F : top;
        float e = (mask & 4) != 0 ? 0F : end;
        float b = (mask & 8) != 0 ? 0F : bottom;
        return m.then(spec -> spec.pad(s, t, e, b));
    }

    static UiModifier background(UiModifier m, long color, Shape shape) {
        return m.then(spec -> {
            // A later background or shape overwrites an earlier one, so only the last in the chain
            // is drawn; Compose draws every background in order.
            spec.background = color;
            spec.shape = shape;
            spec.inner = true;
        });
    }
}

final class MiscUtils {
    static UiModifier clip(UiModifier m, Shape shape) {
        return m.then(spec -> {
            spec.clip = shape;
            spec.inner = true;
        });
    }

    /** spring(dampingRatio, stiffness, visibilityThreshold); mask bit 0: damping defaulted (1, no bounce). */
    static SpringSpec spring(float dampingRatio, float stiffness, IntSizeValue visibilityThreshold, int mask) {
        return new SpringSpec((mask & 1) != 0 ? 1F : dampingRatio, stiffness, visibilityThreshold);
    }
}

final class RowWeights {
    static UiModifier weight(UiModifier m, float weight) {
        return m.then(new WeightModifier(weight, true));
    }
}

/** BoxScope: align a child within its box. */
final class BoxContent {
    static final BoxContent instance = new BoxContent();

    UiModifier align(UiModifier m, BoxAlignment alignment) {
        return m.then(spec -> spec.align = alignment);
    }
}

final class ModifierMaterializer {
    static UiModifier materialize(UiComposer composer, UiModifier m) {
        return m;
    }
}

/** A FocusRequester: requestFocus moves focus to the View it is attached to once it is in a window, and does nothing while unattached. */
final class FocusHandle {
    View view;

    public void requestFocus() {
        if (view != null && !view.isAttachedToWindow()) {
            view.post(this::requestFocus);
        } else if (view != null) {
            view.setFocusable(true);
            view.requestFocus();
        }
    }
}

final class FocusModifiers {
    static UiModifier focusRequester(UiModifier m, FocusHandle handle) {
        return m.then(spec -> spec.focusHandle = handle);
    }
}

final class ModifierOps {
    /** The handler receives a FocusState. */
    static UiModifier onFocusChanged(UiModifier m, Function1 handler) {
        return m.then(spec -> spec.onFocusChanged = handler);
    }

    /** Compose's clickable: focusable, runs onClick on a tap or the centre key. */
    static UiModifier clickable(UiModifier m, Function0 onClick) {
        return m.then(spec -> {
            spec.onClick = onClick;
            spec.inner = true;
        });
    }

    /** tween(durationMs, easing = easing); mask bit 1: delay defaulted (0). */
    static Object animationSpec(int durationMs, int mask, Object easing) {
        return AnimationSpecKt.tween(durationMs, 0, (Easing) easing);
    }

    static UiModifier rotate(UiModifier m, float degrees, int flags) {
        return m.then(spec -> spec.rotation += degrees);
    }
}

final class InteractionModifiers {
    /** Mask bit 0: enabled defaulted (true). */
    static UiModifier focusable(UiModifier m, boolean enabled, Object interactionSource, int mask) {
        // interactionSource is ignored, so no FocusInteraction is emitted to it as Compose's
        // focusable does.
        boolean on = (mask & 1) != 0 || enabled;
        return m.then(spec -> spec.focusable |= on);
    }
}

/** Key handlers receive an android.view.KeyEvent and return Boolean.TRUE when they consumed it. */
final class KeyModifiers {
    static UiModifier onKeyEvent(UiModifier m, Function1 handler) {
        return m.then(spec -> spec.onKey = handler);
    }

    static UiModifier onPreviewKeyEvent(UiModifier m, Function1 handler) {
        return m.then(spec -> spec.onPreviewKey = handler);
    }
}

/** Vertical scroll position and its maximum in px, following the ScrollView it is bound to. */
final class ScrollState {
    public final MutableIntState value = SnapshotIntStateKt.mutableIntStateOf(0);
    /**
     * Stays 0 until the bound ScrollView reports a layout; Compose's ScrollState starts maxValue
     * at Int.MAX_VALUE.
     */
    public final MutableIntState maxValue = SnapshotIntStateKt.mutableIntStateOf(0);
    ScrollView bound;

    void bind(ScrollView view) {
        if (bound == view) {
            return;
        }
        bound = view;
        view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> value.setIntValue(y));
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            View child = view.getChildAt(0);
            int max = child == null ? 0 : Math.max(0, child.getHeight() - (b - t - view.getPaddingTop() - view.getPaddingBottom()));
            if (maxValue.getIntValue() != max) {
                maxValue.setIntValue(max);
            }
        });
    }
}

final class ScrollSupport {
    static ScrollState rememberScroll(UiComposer composer) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        Object state = ui.rememberedValue();
        // A plain remembered slot, so the position is not saved and restored the way Compose's
        // rememberScrollState does with rememberSaveable.
        if (state == ComposerConstants.EMPTY) {
            state = new ScrollState();
            ui.updateRememberedValue(state);
        }
        return (ScrollState) state;
    }

    static UiModifier scrollVertically(UiModifier m, ScrollState state, boolean enabled) {
        // enabled is ignored; Compose's verticalScroll with enabled false turns off user
        // scrolling.
        return m.then(spec -> spec.scroll = state);
    }
}
