// Stands for the Compose runtime's Composer/ComposerImpl as the compiler-rewritten screens call it: a group
// tree whose groups keep remembered values by slot (keyed replace groups keep a branch's own slots) and whose
// node groups hold Android Views (UiNode), composition locals (CompositionLocal, LocalContext) and
// rememberComposableLambda. Every pass runs the whole tree from the root (see ComposeHost), so shouldExecute
// is always true.
// A widget emits its View with startView(Type.class), sets it, sets currentNode().modifier, then endGroup(true).
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public interface UiComposer {
}

final class EmptyMarker {
}

final class ComposerConstants {
    public static final EmptyMarker EMPTY = new EmptyMarker();
}

/** A composition local: consume gives the provided value, else the default factory's value. */
final class LocalKey {
    final Function0 defaultFactory;

    LocalKey(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}

final class LocalValueMap {
    final Map<LocalKey, Object> values;

    LocalValueMap(Map<LocalKey, Object> values) {
        this.values = values;
    }
}

final class AndroidLocals {
    public static final LocalKey LOCAL_CONTEXT = new LocalKey(() -> {
        throw new IllegalStateException("LocalContext not provided");
    });
}

/** The receiver scope of a content lambda (column, box or animated-visibility scope). */
final class ContentScope {
    static final ContentScope INSTANCE = new ContentScope();
}

/** A remembered composable lambda: runs its block inside a replace group with its key. */
final class ComposableLambda implements Function2, Function3 {
    final int key;
    Object block;

    ComposableLambda(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    public Object invoke(Object composer, Object changed) {
        ((UiComposerImpl) composer).startReplaceGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        ((UiComposerImpl) composer).endGroup(false);
        return result;
    }

    public Object invoke(Object scope, Object composer, Object changed) {
        ((UiComposerImpl) composer).startReplaceGroup(key);
        Object result = ((Function3) block).invoke(scope, composer, changed);
        ((UiComposerImpl) composer).endGroup(false);
        return result;
    }
}

final class ModifierUtils {
    static ComposableLambda composableLambda(int key, Object block, UiComposer composer) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        Object remembered = ui.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            remembered = new ComposableLambda(key, block);
            ui.updateRememberedValue(remembered);
        }
        ((ComposableLambda) remembered).block = block;
        return (ComposableLambda) remembered;
    }
}

final class UiComposerImpl implements UiComposer {
    /** One group of the tree: its key, its remembered slots, its child groups and, for a node, its View. */
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        UiNode node;

        Group(int key) {
            this.key = key;
        }

        /**
         * Cancels only EffectScope slots; Compose calls onForgotten on every remembered
         * RememberObserver, and this does not.
         */
        void dispose() {
            for (Object slot : slots) {
                if (slot instanceof EffectScope) {
                    ((EffectScope) slot).cancel();
                }
            }
            for (Group child : children) {
                child.dispose();
            }
        }
    }

    private static final class Frame {
        final Group group;
        int slot;
        int child;
        int viewIndex;

        Frame(Group group) {
            this.group = group;
        }
    }

    static final int NODE_KEY = 125;
    final Context context;
    /** The scope effects and collectors run in; cancelled when the host is disposed. */
    final CoroutineScope scope;
    final Map<LocalKey, Object> locals = new HashMap<>();
    final Group root = new Group(0);
    private final ArrayList<Frame> frames = new ArrayList<>();
    public boolean inserting;
    public long compoundKeyHash;

    UiComposerImpl(Context context, CoroutineScope scope, ViewGroup rootView) {
        this.context = context;
        this.scope = scope;
        locals.put(AndroidLocals.LOCAL_CONTEXT, context);
        root.node = new UiNode();
        root.node.view = rootView;
        root.node.policy = BoxMeasure.boxMeasurePolicy(Alignments.ALIGN_TOP_START, false);
    }

    /** Runs one pass of content over the whole tree. */
    void compose(Function2 content) {
        frames.clear();
        frames.add(new Frame(root));
        compoundKeyHash = 0;
        content.invoke(this, 0);
        finishGroup(frames.remove(0));
    }

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private void startGroup(int key) {
        Frame parent = top();
        ArrayList<Group> children = parent.group.children;
        Group group = parent.child < children.size() ? children.get(parent.child) : null;
        inserting = group == null || group.key != key;
        if (inserting) {
            if (group != null) {
                group.dispose();
                children.set(parent.child, group = new Group(key));
            } else {
                children.add(group = new Group(key));
            }
        }
        parent.child++;
        // The hash is never unwound in endGroup, so it depends on every group entered earlier in
        // the pass, not just on the path to this one as in Compose; compose resets it to 0, so an
        // unchanged tree gives the same values each pass.
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key ^ parent.child;
        frames.add(new Frame(group));
    }

    private void finishGroup(Frame frame) {
        ArrayList<Group> children = frame.group.children;
        while (children.size() > frame.child) {
            children.remove(children.size() - 1).dispose();
        }
        UiNode node = frame.group.node;
        if (node != null && node.policy != null) {
            ViewGroup viewGroup = (ViewGroup) node.view;
            while (viewGroup.getChildCount() > frame.viewIndex) {
                viewGroup.removeViewAt(viewGroup.getChildCount() - 1);
            }
        }
    }

    public boolean shouldExecute(int forceBit, boolean dirty) {
        return true;
    }

    /**
     * Does nothing; in Compose the group's children stay as they were, but here the child cursor
     * stays put, so the endGroup that follows disposes every child group not yet visited.
     */
    public void skipToGroupEnd() {
    }

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public void startReusableNode() {
        startGroup(NODE_KEY);
    }

    public void createNode(NodeConstructor constructor) {
        top().group.node = constructor.create();
    }

    public void useNode() {
    }

    UiNode currentNode() {
        return top().group.node;
    }

    /** Closes the innermost group; for a node, places its View in the enclosing node's View. */
    public void endGroup(boolean isNode) {
        Frame frame = frames.remove(frames.size() - 1);
        finishGroup(frame);
        UiNode node = frame.group.node;
        if (isNode && node != null) {
            for (int i = frames.size() - 1; i >= 0; i--) {
                Frame parent = frames.get(i);
                if (parent.group.node != null) {
                    node.attach(parent.group.node, parent.viewIndex++);
                    break;
                }
            }
        }
    }

    /**
     * Wraps the composer's one live map rather than a snapshot, so later puts show through it;
     * Compose gives an immutable map scoped to the current position.
     */
    public LocalValueMap currentLocalMap() {
        return new LocalValueMap(locals);
    }

    public Object consume(LocalKey key) {
        return locals.containsKey(key) ? locals.get(key) : key.defaultFactory.invoke();
    }

    public Object rememberedValue() {
        Frame frame = top();
        if (frame.slot == frame.group.slots.size()) {
            frame.group.slots.add(ComposerConstants.EMPTY);
        }
        return frame.group.slots.get(frame.slot++);
    }

    public void updateRememberedValue(Object value) {
        Frame frame = top();
        Object old = frame.group.slots.set(frame.slot - 1, value);
        if (old instanceof EffectScope && old != value) {
            ((EffectScope) old).cancel();
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != ComposerConstants.EMPTY && java.util.Objects.equals(old, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedLong(long value) {
        return changed((Object) value);
    }

    public boolean changedFloat(float value) {
        return changed((Object) value);
    }

    /** Emits a leaf or container View of the given class at this position, reusing the previous one. */
    @SuppressWarnings("unchecked")
    <V extends View> V startView(Class<V> type) {
        startReusableNode();
        UiNode node = currentNode();
        if (node == null || node.view == null || node.view.getClass() != type) {
            try {
                node = new UiNode();
                node.view = type.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            top().group.node = node;
        }
        node.modifier = EmptyModifier.INSTANCE;
        return (V) node.view;
    }
}
