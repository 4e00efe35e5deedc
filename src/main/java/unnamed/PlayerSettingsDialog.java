/*
 * Compose content for the settings dialog, driven through the composer directly. While open is
 * false it emits an empty group. Otherwise it remembers a focus handle and a restart flag across
 * recompositions, collects every needed store setting as state and renders PlayerSettingsScreen
 * with them. The screen receives the open state too.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The settings dialog's content while open is true: collects the store's settings for PlayerSettingsScreen,
 * keeps its restart flag and first-row focus, and gives that row the focus when the dialog opens.
 */
public final class PlayerSettingsDialog implements Function2 {
    private final PlayerSettingsStore store;
    private final DialogController controller;
    private final List<KeyValuePair> languages;
    private final MutableState open;

    public PlayerSettingsDialog(PlayerSettingsStore store, DialogController controller, List<KeyValuePair> languages, MutableState open) {
        this.store = store;
        this.controller = controller;
        this.languages = languages;
        this.open = open;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        // Group 1 is the closed branch. Switching to it drops the values remembered under group 2,
        // so the focus handle and restart flag start fresh, and focus is requested again, each
        // time the dialog reopens.
        if (!(Boolean) open.getValue()) {
            ui.startReplaceGroup(1);
            ui.endGroup(false);
            return Unit.INSTANCE;
        }
        ui.startReplaceGroup(2);
        // Remembered slots are read back in the order they were written: the focus handle first,
        // the restart flag second. These two reads must keep this sequence.
        Object focus = ui.rememberedValue();
        if (focus == ComposerConstants.EMPTY) {
            focus = new FocusHandle();
            ui.updateRememberedValue(focus);
            // The focus request is launched only when the handle is first created, so it runs once
            // per opening and not on every recomposition.
            CapturedAction.launch(ui.scope, ((FocusHandle) focus)::requestFocus);
        }
        Object restartRequired = ui.rememberedValue();
        if (restartRequired == ComposerConstants.EMPTY) {
            // The restart flag starts false on each opening and is handed to the screen so
            // settings that need a restart can set it.
            restartRequired = StateFactory.mutableOf(false);
            ui.updateRememberedValue(restartRequired);
        }
        new PlayerSettingsScreen((Long) ui.consume(PlayerThemeDefaults.playerTheme), (FocusHandle) focus, ui.scope, store,
                collect(ui, store.nextEpisodePreviewSetting), collect(ui, store.introSkipperSetting), languages,
                collect(ui, store.audioPassthroughSetting), collect(ui, store.frameRateMatchingSetting), collect(ui, store.oledProtectionSetting),
                controller, collect(ui, store.previewBehaviourSetting), (MutableState) restartRequired, collect(ui, store.oledDelaySecondsSetting), open)
                .invoke(ui, 0);
        ui.endGroup(false);
        return Unit.INSTANCE;
    }

    /**
     * Collects the flow as Compose state, seeded with the flow's current value, so the first frame
     * already shows the stored setting without waiting for an emission.
     */
    private static MutableState collect(UiComposerImpl ui, kotlinx.coroutines.flow.StateFlow flow) {
        return FlowStates.collectAsValue(flow, flow.getValue(), null, ui, 0, 2);
    }
}
