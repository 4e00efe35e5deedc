// Stands for Compose runtime state and effect calls: mutableStateOf, Flow.collectAsState (a remembered
// MutableState that a collector keeps current), LaunchedEffect and rememberCoroutineScope. Each effect runs in
// a remembered EffectScope, a child of the host's scope cancelled when its group leaves the composition or
// its key changes. animateFloatAsState: a remembered float state that a ValueAnimator moves to each new
// target along the tween's duration and easing.
package unnamed;

import android.animation.ValueAnimator;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** A child scope of the composition's scope, remembered in a slot. */
final class EffectScope {
    final CoroutineScope scope;

    EffectScope(CoroutineScope parent) {
        scope = CoroutineScopeKt.CoroutineScope(parent.getCoroutineContext().plus(JobKt.Job(JobKt.getJob(parent.getCoroutineContext()))));
    }

    void cancel() {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** A new EffectScope in the next slot when key changed or the slot is new, else the remembered one. */
    static EffectScope remember(UiComposerImpl ui, Object key, boolean[] started) {
        boolean keyChanged = ui.changed(key);
        Object remembered = ui.rememberedValue();
        if (keyChanged || remembered == ComposerConstants.EMPTY) {
            remembered = new EffectScope(ui.scope);
            ui.updateRememberedValue(remembered);
            started[0] = true;
        }
        return (EffectScope) remembered;
    }
}

final class StateFactory {
    static MutableState mutableOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}

final class FlowStates {
    /** Mask bit 1: context defaulted. */
    static MutableState collectAsValue(Flow flow, Object initial, Object context, UiComposer composer, int changed, int mask) {
        // The context argument is ignored here; Compose's collectAsState collects inside
        // withContext(context) when that context is not empty.
        UiComposerImpl ui = (UiComposerImpl) composer;
        Object state = ui.rememberedValue();
        if (state == ComposerConstants.EMPTY) {
            state = StateFactory.mutableOf(initial);
            ui.updateRememberedValue(state);
        }
        MutableState target = (MutableState) state;
        boolean[] started = new boolean[1];
        EffectScope effect = EffectScope.remember(ui, flow, started);
        if (started[0]) {
            FlowKt.launchIn(FlowKt.onEach(flow, (value, continuation) -> {
                target.setValue(value);
                return Unit.INSTANCE;
            }), effect.scope);
        }
        return target;
    }
}

final class SharedDefaults {
    /** LaunchedEffect(key, block): block is a suspend (CoroutineScope) lambda, restarted when key changes. */
    static void launchEffect(UiComposer composer, Function2 block, Object key) {
        // The block is launched at once, during composition; Compose's LaunchedEffect launches it
        // only when the effect is remembered, after the composition is applied.
        boolean[] started = new boolean[1];
        EffectScope effect = EffectScope.remember((UiComposerImpl) composer, key, started);
        if (started[0]) {
            BuildersKt.launch(effect.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }
    }
}

final class LayoutUtils {
    /**
     * The scope of rememberCoroutineScope (createCompositionCoroutineScope): a child of the composition's scope. The
     * caller remembers it in its own slot, so this takes none.
     */
    static CoroutineScope createScope(UiComposer composer) {
        return new EffectScope(((UiComposerImpl) composer).scope).scope;
    }

    static UiModifier border(UiModifier m, float width, long color, Shape shape) {
        return m.then(spec -> {
            spec.border = new StrokeStyle(width, color);
            if (spec.shape == null) {
                spec.shape = shape;
            }
            spec.inner = true;
        });
    }
}

final class Easings {
    /**
     * This is linear here, whereas Compose's tween defaults to FastOutSlowInEasing.
     */
    static final Easing defaultEasing = EasingKt.getLinearEasing();
}

final class Animations {
    /** animateFloatAsState(target, spec, label); visibilityThreshold and finishedListener defaulted (mask 20). */
    static State animateFloat(float target, Object spec, String label, UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        Object remembered = ui.rememberedValue();
        if (remembered == ComposerConstants.EMPTY) {
            remembered = new FloatAnimation(target);
            ui.updateRememberedValue(remembered);
        }
        FloatAnimation animation = (FloatAnimation) remembered;
        // Only a TweenSpec is accepted here, since any other spec fails the cast; Compose's
        // animateFloatAsState takes any AnimationSpec, a spring by default, and runs it on the
        // frame clock.
        animation.animateTo(target, (TweenSpec) spec);
        return animation.state;
    }

    static final class FloatAnimation {
        final MutableState state;
        float target;
        ValueAnimator animator;

        FloatAnimation(float initial) {
            state = StateFactory.mutableOf(initial);
            target = initial;
        }

        void animateTo(float newTarget, TweenSpec spec) {
            if (newTarget == target) {
                return;
            }
            target = newTarget;
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat((Float) state.getValue(), newTarget);
            animator.setDuration(spec.getDurationMillis());
            animator.setStartDelay(spec.getDelay());
            animator.setInterpolator(fraction -> spec.getEasing().transform(fraction));
            animator.addUpdateListener(a -> state.setValue(a.getAnimatedValue()));
            animator.start();
        }
    }
}
