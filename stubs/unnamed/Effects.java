// Stands for Compose runtime state and effect calls: mutableStateOf, Flow.collectAsState (a remembered
// MutableState that a collector on the composition's scope keeps current; the collector is cancelled when
// its group leaves the composition or the flow instance changes).
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

final class StateFactory {
    static MutableState mutableOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}

final class FlowStates {
    /** Mask bit 1: context defaulted. */
    static MutableState collectAsValue(Flow flow, Object initial, Object context, UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        Object state = ui.rememberedValue();
        if (state == ComposerConstants.EMPTY) {
            state = StateFactory.mutableOf(initial);
            ui.updateRememberedValue(state);
        }
        MutableState target = (MutableState) state;
        boolean flowChanged = ui.changedInstance(flow);
        Object job = ui.rememberedValue();
        if (flowChanged || job == ComposerConstants.EMPTY) {
            ui.updateRememberedValue(FlowKt.launchIn(FlowKt.onEach(flow, (value, continuation) -> {
                target.setValue(value);
                return Unit.INSTANCE;
            }), ui.scope));
        }
        return target;
    }
}
