// Stands for Compose UI's layout-node emission (ComposeUiNode.Constructor, the SetMeasurePolicy /
// SetResolvedCompositionLocals / SetCompositeKeyHash / SetModifier setters, Updater.set/init and their
// outlined helpers). A node here is a UiNode holding an Android View; its measure policy picks the View
// (vertical or horizontal LinearLayout, FrameLayout) and its modifier is applied when the node is placed.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/** A layout node: its View, its policy (containers only) and its modifier. */
final class UiNode {
    View view;
    ScrollView scroller;
    LayoutPolicy policy;
    UiModifier modifier = EmptyModifier.INSTANCE;

    static int px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    View outer() {
        return scroller != null ? scroller : view;
    }

    void setPolicy(LayoutPolicy newPolicy, Context context) {
        // Compose keeps the same layout node when the measure policy changes and only remeasures
        // it, whereas here a policy of another class builds a new View.
        if (view == null || newPolicy.getClass() != (policy == null ? null : policy.getClass())) {
            view = newPolicy.createView(context);
        }
        policy = newPolicy;
        policy.configure((ViewGroup) view);
    }

    /** Applies the modifier to the View and puts it at index in the parent node's View. */
    void attach(UiNode parent, int index) {
        ViewSpec spec = new ViewSpec();
        modifier.applyTo(spec);
        Context context = view.getContext();
        if (spec.scroll != null && scroller == null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            scroller = new ScrollView(context);
            scroller.setFillViewport(false);
            scroller.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        spec.applyTo(this);
        View outer = outer();
        ViewGroup.LayoutParams params = parent.policy.layoutParams(spec, context);
        ViewGroup group = (ViewGroup) parent.view;
        if (group.getChildAt(index) != outer) {
            if (outer.getParent() != null) {
                ((ViewGroup) outer.getParent()).removeView(outer);
            }
            group.addView(outer, index, params);
        } else {
            outer.setLayoutParams(params);
        }
    }
}

interface NodeConstructor {
    UiNode create();
}

interface NodeSetter {
    void apply(UiNode node, Object value, UiComposerImpl composer);
}

interface NodeCallback {
    void apply(UiNode node);
}

final class NodeSetters {
    static final NodeConstructor CONSTRUCTOR = UiNode::new;
    static final NodeSetter SET_MEASURE_POLICY = (node, policy, composer) -> node.setPolicy((LayoutPolicy) policy, composer.context);
    /**
     * This ignores its value, unlike ComposeUiNode.SetResolvedCompositionLocals, which stores the
     * composition locals on the node; the composite-key setter and its callback below likewise do
     * nothing, where Compose records the key hash on the node.
     */
    static final NodeSetter SET_LOCAL_MAP = (node, locals, composer) -> { };
    static final NodeSetter SET_COMPOSITE_KEY = (node, hash, composer) -> { };
    static final NodeCallback KEY_CALLBACK = node -> { };
    static final NodeSetter SET_MODIFIER = (node, modifier, composer) -> node.modifier = (UiModifier) modifier;
}

final class NodeUpdates {
    static void set(UiComposer composer, NodeSetter setter, Object value) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        setter.apply(ui.currentNode(), value, ui);
    }

    static void setCompositeKey(UiComposer composer, Object hash, NodeSetter setter) {
        set(composer, setter, hash);
    }

    static void apply(UiComposer composer, NodeCallback callback) {
        callback.apply(((UiComposerImpl) composer).currentNode());
    }
}

final class NodeHelpers {
    static void applyKeyHash(int hash, UiComposer composer, NodeSetter setter, UiComposer composer2, NodeCallback callback) {
        NodeUpdates.setCompositeKey(composer, hash, setter);
        NodeUpdates.apply(composer2, callback);
    }

    static int applyPolicy(UiComposer composer, LayoutPolicy policy, UiComposer composer2, LocalValueMap locals, int hash) {
        NodeUpdates.set(composer, NodeSetters.SET_MEASURE_POLICY, policy);
        NodeUpdates.set(composer2, NodeSetters.SET_LOCAL_MAP, locals);
        return hash;
    }

    static void applyModifier(UiComposer composer, int hash, UiComposer composer2, UiComposer composer3, UiModifier modifier) {
        applyKeyHash(hash, composer, NodeSetters.SET_COMPOSITE_KEY, composer2, NodeSetters.KEY_CALLBACK);
        NodeUpdates.set(composer3, NodeSetters.SET_MODIFIER, modifier);
    }

    static void endNodes(UiComposer composer, boolean first, boolean second, boolean third) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        ui.endGroup(first);
        ui.endGroup(second);
        ui.endGroup(third);
    }

    /** Emits a container node with the policy and modifier, runs content in it and closes it. */
    static void emit(UiComposerImpl ui, LayoutPolicy policy, UiModifier modifier, Runnable content) {
        ui.startReusableNode();
        if (ui.inserting) {
            ui.createNode(NodeSetters.CONSTRUCTOR);
        }
        NodeUpdates.set(ui, NodeSetters.SET_MEASURE_POLICY, policy);
        NodeUpdates.set(ui, NodeSetters.SET_MODIFIER, modifier == null ? EmptyModifier.INSTANCE : modifier);
        content.run();
        ui.endGroup(true);
    }
}
