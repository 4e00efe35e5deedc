/*
 * Builds the player settings screen as one scrollable column of section headers, switch rows,
 * selector rows with two step handlers, and a closing button. Values come either from states
 * passed in or from PlayerSettingsStore flows collected with fixed initial values. Each row's
 * handler is an action object kept in the composer's remembered slots and rebuilt only when its
 * keys change. Two parts sit in replace groups and appear only conditionally: the behaviour
 * selector while the next-episode preview is on, and the delay selector while OLED protection is
 * on.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Draws the player settings column as a composable lambda. Every value it shows or changes comes
 * in through the constructor. invoke receives the composer and the changed-flags word and always
 * returns Unit.INSTANCE.
 */
public final class PlayerSettingsScreen implements Function2 {
    /**
     * Packed color for switch and selector accents and for the button; section headers use it at
     * 70% alpha.
     */
    public final long accentColor;
    /**
     * Attached only to the next-episode preview switch, the first row, through focusRequester.
     */
    public final FocusHandle firstRowFocus;
    /**
     * Captured together with settingsStore by every action except the close action, and part of
     * those actions' keys, so a different instance rebuilds them.
     */
    public final CoroutineScope scope;
    /**
     * Supplies the flows for seek steps, audio and subtitle language, subtitle mode and track
     * memory, and is handed to the remembered actions.
     */
    public final PlayerSettingsStore settingsStore;
    public final MutableState nextEpisodePreview;
    public final MutableState introSkipper;
    /**
     * Pairs whose first value is a language code and whose second is the label shown; searched
     * linearly for both the audio and the subtitle language.
     */
    public final List languages;
    /**
     * Read-only states whose switches go through RestartToggleAction together with
     * restartRequired.
     */
    public final State audioPassthrough;
    public final State frameRateMatching;
    public final MutableState oledProtection;
    public final DialogController dialogController;
    /**
     * Index into the three behaviour names. Values outside 0 to 2 give an empty description, but
     * the name lookup then throws an IndexOutOfBoundsException.
     */
    public final MutableState previewBehaviour;
    /**
     * Chooses the button label and is handed to both restart toggles and to the close action.
     */
    public final MutableState restartRequired;
    /**
     * Delay in seconds, matched against the five delay options to find the selector position.
     */
    public final MutableState oledDelaySeconds;
    /**
     * Used only by the close action.
     */
    public final MutableState dialogOpen;

    public PlayerSettingsScreen(long accentColor, FocusHandle firstRowFocus, CoroutineScope scope, PlayerSettingsStore settingsStore, MutableState nextEpisodePreview, MutableState introSkipper, List languages, State audioPassthrough, State frameRateMatching, MutableState oledProtection, DialogController dialogController, MutableState previewBehaviour, MutableState restartRequired, MutableState oledDelaySeconds, MutableState dialogOpen) {
        this.accentColor = accentColor;
        this.firstRowFocus = firstRowFocus;
        this.scope = scope;
        this.settingsStore = settingsStore;
        this.nextEpisodePreview = nextEpisodePreview;
        this.introSkipper = introSkipper;
        this.languages = languages;
        this.audioPassthrough = audioPassthrough;
        this.frameRateMatching = frameRateMatching;
        this.oledProtection = oledProtection;
        this.dialogController = dialogController;
        this.previewBehaviour = previewBehaviour;
        this.restartRequired = restartRequired;
        this.oledDelaySeconds = oledDelaySeconds;
        this.dialogOpen = dialogOpen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // Boxed step values in seconds, shared by the seek step list and the OLED delay list.
        Integer fiveMinutes = 300;
        Integer twoMinutes = 120;
        Integer thirtySeconds = 30;
        Integer fifteenSeconds = 15;
        Integer oneMinute = 60;
        // When the low two bits equal 2, dirty is false: changed = 2 gives false, while 0 or 1
        // give true. When shouldExecute returns false, the else branch calls skipToGroupEnd and
        // nothing below is emitted.
        boolean dirty = (changed & 3) != 2;
        int changedBit = changed & 1;
        UiComposerImpl ui = (UiComposerImpl) composer;
        if (ui.shouldExecute(changedBit, dirty)) {
            // Fills the width, pads by 20 and 12, and scrolls vertically with a scroll state
            // remembered through ui.
            UiModifier columnModifier = ScrollSupport.scrollVertically(ModifierExtras.paddingSymmetric(SizeModifiers.FILL_MAX_WIDTH, 20.0F, 12.0F), ScrollSupport.rememberScroll(ui), true);
            VerticalArrangement top = Arrangements.TOP;
            HorizontalAlignment start = Alignments.ALIGN_START;
            ColumnPolicy policy = ColumnMeasure.columnMeasurePolicy(top, start, ui, 0);
            // The key hash, local map and materialized modifier are gathered before
            // startReusableNode because they are written onto that node right after it is created
            // or reused.
            int keyHash = Long.hashCode(ui.compoundKeyHash);
            LocalValueMap locals = ui.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(ui, columnModifier);
            NodeConstructor nodeFactory = NodeSetters.CONSTRUCTOR;
            // Emit the scrollable settings column node
            ui.startReusableNode();
            // While inserting, a new node is built from the factory; otherwise the existing node
            // is reused and receives the same setters below.
            if (ui.inserting) {
                ui.createNode(nodeFactory);
            } else {
                ui.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            // Measure policy, local map, composite key, attach callback and modifier are applied
            // in this order to the node just created or reused.
            NodeUpdates.set(ui, setMeasurePolicy, policy);
            NodeSetter setLocals = NodeSetters.SET_LOCAL_MAP;
            NodeUpdates.set(ui, setLocals, locals);
            NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY;
            NodeUpdates.setCompositeKey(ui, keyHash, setKeyHash);
            NodeCallback onAttach = NodeSetters.KEY_CALLBACK;
            NodeUpdates.apply(ui, onAttach);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdates.set(ui, setModifier, materialized);
            long baseColor = Colors.WHITE;
            LocalKey typographyKey = TypographyLocals.localTypography;
            // The title style comes from the typography local; the later section headers read
            // labelStyle from the same key.
            TextStyleValue titleStyle = ((TypographyValues) ui.consume(typographyKey)).headlineStyle;
            // base is the empty modifier from which the padding, size and focus chains below
            // start.
            EmptyModifier base = EmptyModifier.INSTANCE;
            TextWidgets.text("Player Einstellungen", ModifierExtras.paddingEdgesDefault(base, 0.0F, 0.0F, 0.0F, 12.0F, 7), baseColor, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, null, titleStyle, ui, 438, 0, 131064);
            TextStyleValue sectionStyle = ((TypographyValues) ui.consume(typographyKey)).labelStyle;
            long accent = this.accentColor;
            // Section headers use the accent at 70% alpha, in bold.
            long sectionColor = Colors.withAlpha(accent, 0.7F);
            FontWeightValue bold = FontWeightValue.BOLD;
            TextWidgets.text("WIEDERGABE", ModifierExtras.paddingEdgesDefault(base, 4.0F, 0.0F, 0.0F, 4.0F, 6), sectionColor, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, sectionStyle,
                    ui, 1572918, 0, 131000);
            MutableState nextEpisodePreview = this.nextEpisodePreview;
            boolean previewEnabled = (Boolean) nextEpisodePreview.getValue();
            // Only this row carries firstRowFocus, so a focus request on it lands on the preview
            // switch.
            UiModifier focusModifier = FocusModifiers.focusRequester(base, this.firstRowFocus);
            CoroutineScope scope = this.scope;
            boolean scopeChanged = ui.changedInstance(scope);
            PlayerSettingsStore store = this.settingsStore;
            boolean previewKeysChanged = scopeChanged | ui.changedInstance(store) | ui.changed(nextEpisodePreview);
            Object previewToggle = ui.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // A new CapturedAction is made only when scope, store or the preview state changed, or
            // when the slot still holds EMPTY on first composition; otherwise the stored action
            // object is reused. Every later action is guarded the same way.
            if (previewKeysChanged || previewToggle == empty) {
                previewToggle = new CapturedAction(scope, store, nextEpisodePreview, 2);
                ui.updateRememberedValue(previewToggle);
            }
            ComposeUtils.switchRow(focusModifier, "N\u00e4chste Folge Vorschau", "Vorschau-Button am Ende einblenden", previewEnabled, accent, true,
                    (Function0) previewToggle, ui, 197040, 0);
            // The shown and hidden branches open replace groups with different keys, so switching
            // the preview flips between two distinct groups, and the hidden one stays empty.
            if ((Boolean) nextEpisodePreview.getValue()) {
                ui.startReplaceGroup(-534339691);
                List behaviourNames = CollectionsKt.listOf(new String[]{"Standard", "Autoplay-Stopp", "Video beenden"});
                MutableState previewBehaviour = this.previewBehaviour;
                int behaviour = ((Number) previewBehaviour.getValue()).intValue();
                // Maps 0, 1 and 2 to their hints and any other value to an empty string; behaviour
                // 2, for example, picks the third hint.
                String behaviourDescription = behaviour != 0
                        ? behaviour != 1 ? behaviour != 2 ? "" : "Autoplay aktiv, Power-Symbol beendet den Player."
                        : "Autoplay aktiv, Stoppuhr bricht nur Autoplay ab."
                        : "Nur manuelle Auswahl ohne automatischen Start.";
                // Inner column for the behaviour selector and its hint, built the same way as the
                // outer column.
                UiModifier groupModifier = ModifierExtras.paddingSymmetricDefault(base, 0.0F, 4.0F, 1);
                ColumnPolicy groupPolicy = ColumnMeasure.columnMeasurePolicy(top, start, ui, 0);
                int groupKeyHash = Long.hashCode(ui.compoundKeyHash);
                LocalValueMap groupLocals = ui.currentLocalMap();
                UiModifier groupMaterialized = ModifierMaterializer.materialize(ui, groupModifier);
                ui.startReusableNode();
                if (ui.inserting) {
                    ui.createNode(nodeFactory);
                } else {
                    ui.useNode();
                }
                NodeUpdates.set(ui, setMeasurePolicy, groupPolicy);
                NodeUpdates.set(ui, setLocals, groupLocals);
                // applyKeyHash covers the composite key and the attach callback, which the outer
                // column set in two separate steps.
                NodeHelpers.applyKeyHash(groupKeyHash, ui, setKeyHash, ui, onAttach);
                NodeUpdates.set(ui, setModifier, groupMaterialized);
                String behaviourName = (String) behaviourNames.get(((Number) previewBehaviour.getValue()).intValue());
                boolean previousKeysChanged = ui.changed(previewBehaviour) | ui.changedInstance(scope) | ui.changedInstance(store);
                Object previousBehaviour = ui.rememberedValue();
                if (previousKeysChanged || previousBehaviour == empty) {
                    // Codes 6 and 7 go to selectorRow as its first and second handler. Both use
                    // the same keys, but each keeps its own remembered slot.
                    previousBehaviour = new CapturedAction(scope, previewBehaviour, store, 6);
                    ui.updateRememberedValue(previousBehaviour);
                }
                Function0 onPreviousBehaviour = (Function0) previousBehaviour;
                boolean nextKeysChanged = ui.changed(previewBehaviour) | ui.changedInstance(scope) | ui.changedInstance(store);
                Object nextBehaviour = ui.rememberedValue();
                if (nextKeysChanged || nextBehaviour == empty) {
                    nextBehaviour = new CapturedAction(scope, previewBehaviour, store, 7);
                    ui.updateRememberedValue(nextBehaviour);
                }
                ComposeUtils.selectorRow(null, "Verhalten", behaviourName, onPreviousBehaviour, (Function0) nextBehaviour, accent, ui, 48, 1);
                // The hint text is white at 40% alpha, 10 sp in size with a 13 sp line height.
                long hintColor = Colors.withAlpha(baseColor, 0.4F);
                long hintSize = TextUnits.sp(10);
                long hintLineHeight = TextUnits.sp(13);
                TextWidgets.text(behaviourDescription, ModifierExtras.paddingEdgesDefault(ModifierExtras.paddingSymmetricDefault(base, 12.0F, 0.0F, 2), 0.0F, 2.0F, 0.0F, 0.0F, 13), hintColor, hintSize, null, 0L, null, hintLineHeight, 0,
                        false, 0, 0, null, null, ui, 25008, 48, 260072);
                // endGroup(true) closes the inner column node and endGroup(false) closes the replace group.
                // Both must follow every startReplaceGroup in this branch.
                ui.endGroup(true);
                ui.endGroup(false);
            } else {
                ui.startReplaceGroup(-532516674);
                ui.endGroup(false);
            }
            MutableState introSkipper = this.introSkipper;
            boolean introSkipEnabled = (Boolean) introSkipper.getValue();
            boolean introKeysChanged = ui.changedInstance(scope) | ui.changedInstance(store) | ui.changed(introSkipper);
            Object introToggle = ui.rememberedValue();
            if (introKeysChanged || introToggle == empty) {
                introToggle = new CapturedAction(scope, store, introSkipper, 8);
                ui.updateRememberedValue(introToggle);
            }
            ComposeUtils.switchRow(null, "Intro Skipper", "Vorspann automatisch \u00fcberspringen", introSkipEnabled, accent, false, (Function0) introToggle,
                    ui, 432, 33);
            Integer tenMinutes = 600;
            Integer fifteenMinutes = 900;
            // Nine seek steps in seconds, 5, 10, 15, 30, 60, 120, 300, 600 and 900, shared by both
            // seek selectors.
            List seekSteps = CollectionsKt.listOf(new Integer[]{5, 10, fifteenSeconds, thirtySeconds, oneMinute, twoMinutes, fiveMinutes, tenMinutes, fifteenMinutes});
            // Shows 30 until the store's forward flow delivers a value; the backward selector
            // starts at 15 in the same way.
            MutableState seekForward = FlowStates.collectAsValue(store.seekForwardSetting, thirtySeconds, null, ui, 48, 2);
            StringBuilder forwardLabel;
            // Values under 60 print as seconds, and others as whole minutes by integer division:
            // 45 gives "45s", 90 gives "1m" and 600 gives "10m".
            if (((Number) seekForward.getValue()).intValue() < 60) {
                forwardLabel = new StringBuilder();
                forwardLabel.append(((Number) seekForward.getValue()).intValue());
                forwardLabel.append('s');
            } else {
                forwardLabel = new StringBuilder();
                forwardLabel.append(((Number) seekForward.getValue()).intValue() / 60);
                forwardLabel.append('m');
            }
            String forwardText = forwardLabel.toString();
            boolean forwardPreviousKeysChanged = ui.changed(seekForward) | ui.changedInstance(scope) | ui.changedInstance(store);
            Object forwardPrevious = ui.rememberedValue();
            if (forwardPreviousKeysChanged || forwardPrevious == empty) {
                // StepAction codes 0 and 1 serve the forward selector, and 2 and 3 the backward
                // one; each receives the step list and the state it reads.
                forwardPrevious = new StepAction(seekSteps, scope, seekForward, store, 0);
                ui.updateRememberedValue(forwardPrevious);
            }
            Function0 onForwardPrevious = (Function0) forwardPrevious;
            boolean forwardNextKeysChanged = ui.changed(seekForward) | ui.changedInstance(scope) | ui.changedInstance(store);
            Object forwardNext = ui.rememberedValue();
            if (forwardNextKeysChanged || forwardNext == empty) {
                forwardNext = new StepAction(seekSteps, scope, seekForward, store, 1);
                ui.updateRememberedValue(forwardNext);
            }
            ComposeUtils.selectorRow(null, "Spulen Vorw\u00e4rts", forwardText, onForwardPrevious, (Function0) forwardNext, accent, ui, 48, 1);
            MutableState seekBackward = FlowStates.collectAsValue(store.seekBackwardSetting, fifteenSeconds, null, ui, 48, 2);
            StringBuilder backwardLabel;
            if (((Number) seekBackward.getValue()).intValue() < 60) {
                backwardLabel = new StringBuilder();
                backwardLabel.append(((Number) seekBackward.getValue()).intValue());
                backwardLabel.append('s');
            } else {
                backwardLabel = new StringBuilder();
                backwardLabel.append(((Number) seekBackward.getValue()).intValue() / 60);
                backwardLabel.append('m');
            }
            String backwardText = backwardLabel.toString();
            boolean backwardPreviousKeysChanged = ui.changed(seekBackward) | ui.changedInstance(scope) | ui.changedInstance(store);
            Object backwardPrevious = ui.rememberedValue();
            if (backwardPreviousKeysChanged || backwardPrevious == empty) {
                backwardPrevious = new StepAction(seekSteps, scope, seekBackward, store, 2);
                ui.updateRememberedValue(backwardPrevious);
            }
            Function0 onBackwardPrevious = (Function0) backwardPrevious;
            boolean backwardNextKeysChanged = ui.changed(seekBackward) | ui.changedInstance(scope) | ui.changedInstance(store);
            Object backwardNext = ui.rememberedValue();
            if (backwardNextKeysChanged || backwardNext == empty) {
                backwardNext = new StepAction(seekSteps, scope, seekBackward, store, 3);
                ui.updateRememberedValue(backwardNext);
            }
            ComposeUtils.selectorRow(null, "Spulen R\u00fcckw\u00e4rts", backwardText, onBackwardPrevious, (Function0) backwardNext, accent, ui, 48, 1);
            // Divider between sections, 1 unit thick and white at 10% alpha, padded by 12.
            Dividers.divider(ModifierExtras.paddingSymmetricDefault(base, 0.0F, 12.0F, 1), 1.0F, Colors.withAlpha(baseColor, 0.1F), ui, 438, 0);
            TextStyleValue languageSectionStyle = ((TypographyValues) ui.consume(typographyKey)).labelStyle;
            long languageSectionColor = Colors.withAlpha(accent, 0.7F);
            TextWidgets.text("SPRACHE & UNTERTITEL", ModifierExtras.paddingEdgesDefault(base, 4.0F, 0.0F, 0.0F, 4.0F, 6), languageSectionColor, 0L, bold, 0L, null, 0L, 0, false, 0, 0,
                    null, languageSectionStyle, ui, 1572918, 0, 131000);
            // Starts at "de" until the store flow emits.
            MutableState audioLanguage = FlowStates.collectAsValue(store.audioLanguageSetting, "de", null, ui, 48, 2);
            List languages = this.languages;
            Iterator iterator = languages.iterator();
            Object audioMatch = null;
            // Takes the first pair whose code equals the current value; Intrinsics.areEqual also
            // matches when both are null.
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (Intrinsics.areEqual(((KeyValuePair) candidate).first, (String) audioLanguage.getValue())) {
                    audioMatch = candidate;
                    break;
                }
            }
            KeyValuePair audioOption = (KeyValuePair) audioMatch;
            String audioLabel;
            // Falls back to the raw code when nothing matches or the match has no label: a stored
            // "fr" that is missing from languages is shown as "fr".
            if (audioOption == null || (audioLabel = audioOption.second) == null) {
                audioLabel = (String) audioLanguage.getValue();
            }
            // The languages instance is also a key, so passing a different list rebuilds both
            // audio actions.
            boolean audioPreviousKeysChanged = ui.changedInstance(languages) | ui.changed(audioLanguage) | ui.changedInstance(scope) | ui.changedInstance(store);
            Object audioPrevious = ui.rememberedValue();
            if (audioPreviousKeysChanged || audioPrevious == empty) {
                // LanguageAction codes 2 and 3 serve audio, and 0 and 1 serve subtitles.
                audioPrevious = new LanguageAction(languages, scope, audioLanguage, store, 2);
                ui.updateRememberedValue(audioPrevious);
            }
            Function0 onAudioPrevious = (Function0) audioPrevious;
            boolean audioNextKeysChanged = ui.changedInstance(languages) | ui.changed(audioLanguage) | ui.changedInstance(scope) | ui.changedInstance(store);
            Object audioNext = ui.rememberedValue();
            if (audioNextKeysChanged || audioNext == empty) {
                audioNext = new LanguageAction(languages, scope, audioLanguage, store, 3);
                ui.updateRememberedValue(audioNext);
            }
            ComposeUtils.selectorRow(null, "Bevorzugte Audio", audioLabel, onAudioPrevious, (Function0) audioNext, accent, ui, 48, 1);
            MutableState subtitleMode = FlowStates.collectAsValue(store.subtitleModeSetting, 0, null, ui, 48, 2);
            // Only mode 1 shows the switch as on; 0, the initial value, and any other number show
            // it as off.
            boolean customSubtitles = ((Number) subtitleMode.getValue()).intValue() == 1;
            boolean subtitleModeKeysChanged = ui.changedInstance(scope) | ui.changedInstance(store) | ui.changed(subtitleMode);
            Object subtitleModeToggle = ui.rememberedValue();
            if (subtitleModeKeysChanged || subtitleModeToggle == empty) {
                // Code 3 in CapturedAction. The others are 2 for the preview, 8 for the intro
                // skipper, 4 for remembered tracks and 5 for OLED protection, each keyed on scope,
                // store and its own state.
                subtitleModeToggle = new CapturedAction(scope, store, subtitleMode, 3);
                ui.updateRememberedValue(subtitleModeToggle);
            }
            ComposeUtils.switchRow(null, "Personalisierte Untertitel", "Aktiviert eigene Untertitel, ansonsten Standarduntertitel", customSubtitles,
                    accent, false, (Function0) subtitleModeToggle, ui, 432, 33);
            MutableState subtitleLanguage = FlowStates.collectAsValue(store.subtitleLanguageSetting, "de", null, ui, 48, 2);
            Iterator subtitleIterator = languages.iterator();
            Object subtitleMatch = null;
            while (subtitleIterator.hasNext()) {
                Object candidate = subtitleIterator.next();
                if (Intrinsics.areEqual(((KeyValuePair) candidate).first, (String) subtitleLanguage.getValue())) {
                    subtitleMatch = candidate;
                    break;
                }
            }
            KeyValuePair subtitleOption = (KeyValuePair) subtitleMatch;
            String subtitleLabel;
            if (subtitleOption == null || (subtitleLabel = subtitleOption.second) == null) {
                subtitleLabel = (String) subtitleLanguage.getValue();
            }
            boolean subtitlePreviousKeysChanged = ui.changedInstance(languages) | ui.changed(subtitleLanguage) | ui.changedInstance(scope) | ui.changedInstance(store);
            Object subtitlePrevious = ui.rememberedValue();
            if (subtitlePreviousKeysChanged || subtitlePrevious == empty) {
                subtitlePrevious = new LanguageAction(languages, scope, subtitleLanguage, store, 0);
                ui.updateRememberedValue(subtitlePrevious);
            }
            Function0 onSubtitlePrevious = (Function0) subtitlePrevious;
            boolean subtitleNextKeysChanged = ui.changedInstance(languages) | ui.changed(subtitleLanguage) | ui.changedInstance(scope) | ui.changedInstance(store);
            Object subtitleNext = ui.rememberedValue();
            if (subtitleNextKeysChanged || subtitleNext == empty) {
                subtitleNext = new LanguageAction(languages, scope, subtitleLanguage, store, 1);
                ui.updateRememberedValue(subtitleNext);
            }
            Function0 onSubtitleNext = (Function0) subtitleNext;
            ComposeUtils.selectorRow(null, "Bevorzugte Untertitel", subtitleLabel, onSubtitlePrevious, onSubtitleNext, accent, ui, 48, 1);
            // Starts as false until the store flow emits.
            MutableState rememberTracks = FlowStates.collectAsValue(store.rememberTracksSetting, Boolean.FALSE, null, ui, 48, 2);
            boolean rememberTracksEnabled = (Boolean) rememberTracks.getValue();
            boolean rememberTracksKeysChanged = ui.changedInstance(scope) | ui.changedInstance(store) | ui.changed(rememberTracks);
            Object rememberTracksToggle = ui.rememberedValue();
            if (rememberTracksKeysChanged || rememberTracksToggle == empty) {
                rememberTracksToggle = new CapturedAction(scope, store, rememberTracks, 4);
                ui.updateRememberedValue(rememberTracksToggle);
            }
            ComposeUtils.switchRow(null, "Letzte Wahl merken", "Speichert manuelle Spur-Wechsel (Sticky)", rememberTracksEnabled, accent, false, (Function0) rememberTracksToggle,
                    ui, 432, 33);
            Dividers.divider(ModifierExtras.paddingSymmetricDefault(base, 0.0F, 12.0F, 1), 1.0F, Colors.withAlpha(baseColor, 0.1F), ui, 438, 0);
            TextStyleValue mediaSectionStyle = ((TypographyValues) ui.consume(typographyKey)).labelStyle;
            long mediaSectionColor = Colors.withAlpha(accent, 0.7F);
            TextWidgets.text("AUDIO & VIDEO", ModifierExtras.paddingEdgesDefault(base, 4.0F, 0.0F, 0.0F, 4.0F, 6), mediaSectionColor, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null,
                    mediaSectionStyle, ui, 1572918, 0, 131000);
            State audioPassthrough = this.audioPassthrough;
            boolean passthroughEnabled = (Boolean) audioPassthrough.getValue();
            boolean passthroughKeysChanged = ui.changedInstance(scope) | ui.changedInstance(store) | ui.changed(audioPassthrough);
            Object passthroughToggle = ui.rememberedValue();
            // Read before the first restart toggle, so both toggles and the close action use this
            // one state.
            MutableState restartRequired = this.restartRequired;
            if (passthroughKeysChanged || passthroughToggle == empty) {
                // Unlike the plain toggles, RestartToggleAction also receives restartRequired;
                // code 0 serves passthrough and 1 serves frame-rate matching.
                passthroughToggle = new RestartToggleAction(scope, store, audioPassthrough, restartRequired, 0);
                ui.updateRememberedValue(passthroughToggle);
            }
            ComposeUtils.switchRow(null, "Audio Passthrough", "Direktes Signal an Receiver (Restart)", passthroughEnabled, accent, false,
                    (Function0) passthroughToggle, ui, 432, 33);
            State frameRateMatching = this.frameRateMatching;
            boolean frameRateEnabled = (Boolean) frameRateMatching.getValue();
            boolean frameRateKeysChanged = ui.changedInstance(scope) | ui.changedInstance(store) | ui.changed(frameRateMatching);
            Object frameRateToggle = ui.rememberedValue();
            if (frameRateKeysChanged || frameRateToggle == empty) {
                frameRateToggle = new RestartToggleAction(scope, store, frameRateMatching, restartRequired, 1);
                ui.updateRememberedValue(frameRateToggle);
            }
            ComposeUtils.switchRow(null, "Bildrate anpassen", "HDMI Sync auf Video-FPS (Restart)", frameRateEnabled, accent, false, (Function0) frameRateToggle, ui, 432,
                    33);
            Dividers.divider(ModifierExtras.paddingSymmetricDefault(base, 0.0F, 12.0F, 1), 1.0F, Colors.withAlpha(baseColor, 0.1F), ui, 438, 0);
            TextStyleValue displaySectionStyle = ((TypographyValues) ui.consume(typographyKey)).labelStyle;
            long displaySectionColor = Colors.withAlpha(accent, 0.7F);
            TextWidgets.text("DISPLAY SCHUTZ", ModifierExtras.paddingEdgesDefault(base, 4.0F, 0.0F, 0.0F, 4.0F, 6), displaySectionColor, 0L, bold, 0L, null, 0L, 0, false, 0, 0,
                    null, displaySectionStyle, ui, 1572918, 0, 131000);
            MutableState oledProtection = this.oledProtection;
            boolean oledEnabled = (Boolean) oledProtection.getValue();
            boolean oledKeysChanged = ui.changedInstance(scope) | ui.changedInstance(store) | ui.changed(oledProtection);
            Object oledToggle = ui.rememberedValue();
            if (oledKeysChanged || oledToggle == empty) {
                oledToggle = new CapturedAction(scope, store, oledProtection, 5);
                ui.updateRememberedValue(oledToggle);
            }
            ComposeUtils.switchRow(null, "OLED Player-Schutz", "Startet bei pausiertem Video", oledEnabled, accent, false, (Function0) oledToggle, ui,
                    432, 33);
            // Same replace-group switch as the preview section, but without an inner node, so each
            // branch closes only its replace group.
            if ((Boolean) oledProtection.getValue()) {
                ui.startReplaceGroup(-522375117);
                // Five delay choices in seconds: 15, 30, 60, 120 and 300.
                List delayOptions = CollectionsKt.listOf(new Integer[]{fifteenSeconds, thirtySeconds, oneMinute, twoMinutes, fiveMinutes});
                MutableState oledDelay = this.oledDelaySeconds;
                // indexOf compares boxed Integers with equals. A stored value not in the list,
                // such as 45, gives -1 and is clamped to 0, so the step actions start from 15
                // while the label still reads "45s".
                int delayIndex = delayOptions.indexOf(((Number) oledDelay.getValue()).intValue());
                if (delayIndex < 0) {
                    delayIndex = 0;
                }
                StringBuilder delayLabel;
                int unit;
                if (((Number) oledDelay.getValue()).intValue() < 60) {
                    delayLabel = new StringBuilder();
                    delayLabel.append(((Number) oledDelay.getValue()).intValue());
                    unit = 115;
                } else {
                    delayLabel = new StringBuilder();
                    delayLabel.append(((Number) oledDelay.getValue()).intValue() / 60);
                    unit = 109;
                }
                // Appends unit as a char, where 115 is 's' and 109 is 'm'; 120 seconds therefore
                // gives "2m".
                String delayText = delayLabel.append((char) unit).toString();
                // The index is captured by value in IndexStepAction, so a change of index must
                // rebuild both delay actions, which changedInt detects.
                boolean delayPreviousKeysChanged = ui.changedInt(delayIndex) | ui.changedInstance(scope) | ui.changedInstance(store);
                Object delayPrevious = ui.rememberedValue();
                if (delayPreviousKeysChanged || delayPrevious == empty) {
                    delayPrevious = new IndexStepAction(delayIndex, delayOptions, scope, store, 0);
                    ui.updateRememberedValue(delayPrevious);
                }
                Function0 onDelayPrevious = (Function0) delayPrevious;
                boolean delayNextKeysChanged = ui.changedInt(delayIndex) | ui.changedInstance(scope) | ui.changedInstance(store);
                Object delayNext = ui.rememberedValue();
                if (delayNextKeysChanged || delayNext == empty) {
                    delayNext = new IndexStepAction(delayIndex, delayOptions, scope, store, 1);
                    ui.updateRememberedValue(delayNext);
                }
                ComposeUtils.selectorRow(null, "Aktivierung nach", delayText, onDelayPrevious, (Function0) delayNext, accent, ui, 48, 1);
                ui.endGroup(false);
            } else {
                ui.startReplaceGroup(-521318978);
                ui.endGroup(false);
            }
            // Two 24-unit spacers leave a 48-unit gap above the button.
            Spacers.spacer(ui, SizeModifiers.height(base, 24.0F));
            Spacers.spacer(ui, SizeModifiers.height(base, 24.0F));
            // restartRequired switches the label between the apply-and-restart text and the close
            // text.
            String buttonText = ((Boolean) restartRequired.getValue()).booleanValue() ? "Anwenden & Neustarten" : "Schlie\u00dfen";
            DialogController dialogController = this.dialogController;
            boolean controllerChanged = ui.changedInstance(dialogController);
            Object closeAction = ui.rememberedValue();
            // The close action is keyed only on the controller instance. If restartRequired or
            // dialogOpen were replaced by different objects, the remembered action would keep the
            // earlier ones.
            if (controllerChanged || closeAction == empty) {
                // Code 12 in MultiCaptureAction, which captures the controller, restartRequired
                // and dialogOpen.
                closeAction = new MultiCaptureAction(dialogController, restartRequired, this.dialogOpen, 12);
                ui.updateRememberedValue(closeAction);
            }
            // Full-width button in the accent color that runs the remembered close action.
            UiHelpers.accentButton(3072, accent, ui, (Function0) closeAction, SizeModifiers.fillMaxWidth(base, 1.0F), buttonText);
            // Closes the outer column node opened before the title.
            ui.endGroup(true);
        } else {
            // Reached when shouldExecute returns false; skipToGroupEnd moves past the whole
            // column.
            ui.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
