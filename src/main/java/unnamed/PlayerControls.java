/*
 * Draws a full-screen player overlay as a composable lambda. It lays out a dimmed scrim, title
 * text at top left, a progress label at top right, a centred transport row, and a bottom block.
 * That block holds a seekable progress bar, time labels, a toolbar and a small panel icon. Every
 * input arrives through the constructor as a state holder or plain value, so reading a holder in
 * invoke ties this composition to it. Click and key handlers are cached in the composer's
 * remembered slots and rebuilt only when the dependencies checked beside them change. Each layout
 * node is opened and filled in the same fixed order, its children are emitted, and then it is
 * closed. A one-off effect is launched at the end.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Implements Function3 so the runtime can call invoke with the content scope, the composer and the
 * changed mask. Instances only hold the constructor arguments and never reassign them.
 */
public final class PlayerControls implements Function3 {
    /**
     * Read by the scrim's preview key handler and captured by the close button's click, so both
     * exits share one holder.
     */
    public final MutableState onBack;
    /**
     * Packed colour value used for every icon button tint, the time label, the focused position
     * label and the main progress bar.
     */
    public final long accentColor;
    public final MutableState title;
    public final MutableState subtitle;
    /**
     * An empty string hides the time line under the subtitle. Any other value is shown in accent
     * colour.
     */
    public final MutableState timeText;
    /**
     * Raw playback position. It feeds the top-right label directly, and it feeds the bar only
     * while not scrubbing.
     */
    public final MutableLongState positionState;
    /**
     * The divisor for both progress fractions and the key that restarts both pointer handlers on
     * the bar.
     */
    public final MutableLongState durationState;
    public final PlayerCallbacks callbacks;
    public final MutableState hasPrevious;
    public final ExoPlayer player;
    public final FocusHandle playFocus;
    public final MutableState isPlaying;
    public final MutableState hasNext;
    /**
     * While true, the bar, the position label and the remaining-time label follow scrubTarget
     * instead of positionState.
     */
    public final MutableState isScrubbing;
    public final MutableLongState scrubTarget;
    public final FocusHandle barFocus;
    /**
     * Read as an int. Values above 1 add an "(Nx)" suffix while scrubbing and make the position
     * label bold.
     */
    public final MutableIntState multiplier;
    public final FocusHandle toolbarFocus;
    public final MutableLongState seekStep;
    public final MutableLongState lastKeyTime;
    public final MutableLongState bufferedPosition;
    /**
     * Only its emptiness is consulted here, to decide whether the list button is emitted.
     */
    public final List playlist;
    public final Function1 onPlaylistSelect;
    public final CoroutineScope coroutineScope;
    public final ReminderSettings reminderSettings;
    public final Context context;
    public final FocusHandle closeFocus;
    public final MutableState expandedState;
    public final MutableState audioPickerVisible;
    public final MutableState subtitlePickerVisible;
    public final MutableState playlistItem;
    /**
     * Read-only holder. While it holds true, the extra action button and its trailing spacer are
     * left out.
     */
    public final State hideExtraAction;

    /**
     * Stores all thirty-two arguments as given, with no checks. A null holder fails only later,
     * when invoke reads it.
     */
    public PlayerControls(MutableState onBack, long accentColor, MutableState title, MutableState subtitle, MutableState timeText, MutableLongState positionState, MutableLongState durationState, PlayerCallbacks callbacks, MutableState hasPrevious, ExoPlayer player, FocusHandle playFocus, MutableState isPlaying, MutableState hasNext, MutableState isScrubbing, MutableLongState scrubTarget, FocusHandle barFocus, MutableIntState multiplier, FocusHandle toolbarFocus, MutableLongState seekStep, MutableLongState lastKeyTime, MutableLongState bufferedPosition, List playlist, Function1 onPlaylistSelect, CoroutineScope coroutineScope, ReminderSettings reminderSettings, Context context, FocusHandle closeFocus, MutableState expandedState, MutableState audioPickerVisible, MutableState subtitlePickerVisible, MutableState playlistItem, State hideExtraAction) {
        this.onBack = onBack;
        this.accentColor = accentColor;
        this.title = title;
        this.subtitle = subtitle;
        this.timeText = timeText;
        this.positionState = positionState;
        this.durationState = durationState;
        this.callbacks = callbacks;
        this.hasPrevious = hasPrevious;
        this.player = player;
        this.playFocus = playFocus;
        this.isPlaying = isPlaying;
        this.hasNext = hasNext;
        this.isScrubbing = isScrubbing;
        this.scrubTarget = scrubTarget;
        this.barFocus = barFocus;
        this.multiplier = multiplier;
        this.toolbarFocus = toolbarFocus;
        this.seekStep = seekStep;
        this.lastKeyTime = lastKeyTime;
        this.bufferedPosition = bufferedPosition;
        this.playlist = playlist;
        this.onPlaylistSelect = onPlaylistSelect;
        this.coroutineScope = coroutineScope;
        this.reminderSettings = reminderSettings;
        this.context = context;
        this.closeFocus = closeFocus;
        this.expandedState = expandedState;
        this.audioPickerVisible = audioPickerVisible;
        this.subtitlePickerVisible = subtitlePickerVisible;
        this.playlistItem = playlistItem;
        this.hideExtraAction = hideExtraAction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ContentScope scope = (ContentScope) scopeArg;
        UiComposer composerParam = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // Fails fast with a NullPointerException if the runtime passes no scope.
        scope.getClass();
        long black = Colors.BLACK;
        // Black at 0.7 alpha over the full size gives the dim backdrop that the whole overlay sits
        // on.
        UiModifier scrim = ModifierExtras.background(SizeModifiers.FILL_MAX_SIZE, Colors.withAlpha(black, 0.7F), BasicShapes.RECTANGLE);
        UiComposerImpl composer = (UiComposerImpl) composerParam;
        // On first composition the slot holds the EMPTY marker, which is the signal to create and
        // store a value.
        Object scrimHandler = composer.rememberedValue();
        MutableState onBack = this.onBack;
        EmptyMarker empty = ComposerConstants.EMPTY;
        if (scrimHandler == empty) {
            // Stored without a change check, so this handler keeps the onBack holder seen on first
            // composition.
            scrimHandler = new StateValueLambda(onBack, 13);
            composer.updateRememberedValue(scrimHandler);
        }
        // The remembered handler is applied to the scrim before the root handler is chained on.
        UiModifier scrimWithHandler = KeyModifiers.onPreviewKeyEvent(scrim, (Function1) scrimHandler);
        // A second slot is taken even for the shared instance, which keeps the slot layout
        // identical on every pass.
        Object rootKeyHandler = composer.rememberedValue();
        if (rootKeyHandler == empty) {
            rootKeyHandler = SharedLambdas.ignoreKeys;
            composer.updateRememberedValue(rootKeyHandler);
        }
        // The root modifier chain is scrim, then the preview key handler, then the ordinary key
        // handler.
        UiModifier rootModifier = KeyModifiers.onKeyEvent(scrimWithHandler, (Function1) rootKeyHandler);
        BoxAlignment titleAlignment = Alignments.ALIGN_TOP_START;
        // Top-start alignment is shared with the title column, which is also aligned by this value
        // at the next level.
        LayoutPolicy rootPolicy = BoxMeasure.boxMeasurePolicy(titleAlignment, false);
        // The 64-bit compound key is folded to an int because the composite-key setter takes an
        // int.
        int rootHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap rootLocals = composer.currentLocalMap();
        UiModifier rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
        NodeConstructor nodeConstructor = NodeSetters.CONSTRUCTOR;
        // Each reusable node opened here is closed by a matching endGroup(true); the root one is
        // closed last, just before the effect.
        composer.startReusableNode();
        // A node is created only while the composer is inserting, on first composition or a new
        // branch; otherwise the existing node is reused in place.
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
        // Node properties go in a fixed order: measure policy, local map, composite key plus its
        // callback, then the modifier.
        NodeUpdates.set(composer, setPolicy, rootPolicy);
        NodeSetter setLocals = NodeSetters.SET_LOCAL_MAP;
        NodeUpdates.set(composer, setLocals, rootLocals);
        NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY;
        NodeUpdates.setCompositeKey(composer, rootHash, setKeyHash);
        NodeCallback keyHashApplier = NodeSetters.KEY_CALLBACK;
        NodeUpdates.apply(composer, keyHashApplier);
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeUpdates.set(composer, setModifier, rootMaterialized);
        EmptyModifier base = EmptyModifier.INSTANCE;
        // The title column is inset 32 on every side from the top-left corner of the root box.
        UiModifier titlePadding = ModifierExtras.paddingAll(base, 32.0F);
        BoxContent box = BoxContent.instance;
        UiModifier titleColumnModifier = box.align(titlePadding, titleAlignment);
        VerticalArrangement columnArrangement = Arrangements.TOP;
        HorizontalAlignment columnAlignment = Alignments.ALIGN_START;
        // The trailing int is a flags value passed straight to the measure helper; the same shape
        // repeats for every row and column below.
        ColumnPolicy titlePolicy = ColumnMeasure.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
        int titleHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap titleLocals = composer.currentLocalMap();
        UiModifier titleMaterialized = ModifierMaterializer.materialize(composer, titleColumnModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, setPolicy, titlePolicy);
        NodeUpdates.set(composer, setLocals, titleLocals);
        // Does the same composite-key set and callback apply that the root node does in two
        // separate steps.
        NodeHelpers.applyKeyHash(titleHash, composer, setKeyHash, composer, keyHashApplier);
        NodeUpdates.set(composer, setModifier, titleMaterialized);
        // A non-String value in title throws ClassCastException here.
        String titleText = (String) this.title.getValue();
        long white = Colors.WHITE;
        LocalKey typographyKey = TypographyLocals.localTypography;
        TextStyleValue titleStyle = ((TypographyValues) composer.consume(typographyKey)).titleStyle;
        // The trailing int arguments are passed straight through to TextWidgets.text.
        TextWidgets.text(titleText, null, white, 0L, FontWeightValue.BOLD, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1573248, 0, 131002);
        String subtitleText = (String) this.subtitle.getValue();
        long subtitleColor = Colors.withAlpha(white, 0.6F);
        TextStyleValue subtitleStyle = ((TypographyValues) composer.consume(typographyKey)).subtitleStyle;
        // The subtitle sits 4 below the title, in white at 0.6 alpha with medium weight.
        TextWidgets.text(subtitleText, ModifierExtras.paddingEdgesDefault(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), subtitleColor, 0L, FontWeightValue.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer,
                1573296, 0, 131000);
        State timeTextState = this.timeText;
        // A null value throws here. An empty string takes the else branch, which opens and closes
        // an empty group.
        int timeTextLength = ((String) timeTextState.getValue()).length();
        long accentColor = this.accentColor;
        if (timeTextLength > 0) {
            // Both branches open a replace group with distinct keys. Switching branches therefore
            // swaps groups cleanly instead of mismatching slots.
            composer.startReplaceGroup(-1083502163);
            String timeValue = (String) timeTextState.getValue();
            long timeColor = Colors.withAlpha(accentColor, 0.9F);
            TextStyleValue labelStyle = ((TypographyValues) composer.consume(typographyKey)).labelStyle;
            TextWidgets.text(timeValue, ModifierExtras.paddingEdgesDefault(base, 0.0F, 2.0F, 0.0F, 0.0F, 13), timeColor, 0L, FontWeightValue.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                    1572912, 0, 131000);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1082983502);
            composer.endGroup(false);
        }
        // Closes the title column node.
        composer.endGroup(true);
        MutableLongState positionState = this.positionState;
        long position = positionState.getLongValue();
        MutableLongState durationState = this.durationState;
        // Gets the raw positionState value, not the scrub-adjusted one used by the bar, and is
        // placed top-end with the same 32 inset.
        ProgressLabels.show(position, durationState.getLongValue(), box.align(ModifierExtras.paddingAll(base, 32.0F), Alignments.ALIGN_TOP_END), composer, 0);
        UiModifier fullWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
        BoxAlignment controlsAlignment = Alignments.ALIGN_CENTER;
        // The transport row spans the full width and is centred vertically in the root box.
        UiModifier controlsModifier = box.align(fullWidth, controlsAlignment);
        VerticalAlignment rowAlignment = Alignments.ALIGN_CENTER_VERTICAL;
        HorizontalArrangement controlsArrangement = Arrangements.START;
        RowPolicy controlsPolicy = RowMeasure.rowMeasurePolicy(controlsArrangement, rowAlignment, composer, 48);
        int controlsHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap controlsLocals = composer.currentLocalMap();
        UiModifier controlsMaterialized = ModifierMaterializer.materialize(composer, controlsModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, setPolicy, controlsPolicy);
        NodeUpdates.set(composer, setLocals, controlsLocals);
        NodeHelpers.applyKeyHash(controlsHash, composer, setKeyHash, composer, keyHashApplier);
        NodeUpdates.set(composer, setModifier, controlsMaterialized);
        // Weight 1 on both the left and right groups splits the leftover width evenly around the
        // fixed 200-wide centre box.
        UiModifier leftWeight = RowWeights.weight(base, 1.0F);
        // The left group is end-arranged so its buttons hug the centre box. The right group is
        // start-arranged for the same effect on the other side.
        RowPolicy leftPolicy = RowMeasure.rowMeasurePolicy(Arrangements.END, rowAlignment, composer, 54);
        int leftHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap leftLocals = composer.currentLocalMap();
        UiModifier leftMaterialized = ModifierMaterializer.materialize(composer, leftWeight);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, setPolicy, leftPolicy);
        NodeUpdates.set(composer, setLocals, leftLocals);
        NodeHelpers.applyKeyHash(leftHash, composer, setKeyHash, composer, keyHashApplier);
        NodeUpdates.set(composer, setModifier, leftMaterialized);
        // Unboxing means a null value in hasPrevious throws a NullPointerException.
        boolean hasPrevious = (Boolean) this.hasPrevious.getValue();
        PlayerCallbacks callbacks = this.callbacks;
        // Every path assigns black before the replay icon reads this at its fill: the cached
        // branch, the build branch and the else branch.
        long iconFill;
        if (hasPrevious) {
            composer.startReplaceGroup(739300734);
            VectorIcon skipPreviousIcon = PlayerIcons.skipPrevious;
            // The vector is built on first use and stored in PlayerIcons.skipPrevious. Later
            // compositions reuse the cached instance.
            if (skipPreviousIcon != null) {
                iconFill = black;
            } else {
                // The icon is drawn on a 24 by 24 viewport, like every vector built in this
                // method.
                VectorBuilder builder = new VectorBuilder("Filled.SkipPrevious", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                SolidFill fill = new SolidFill(iconFill = black);
                PathCommands path = new PathCommands(1);
                path.moveTo(6.0F, 6.0F);
                path.horizontalRel(2.0F);
                path.verticalRel(12.0F);
                path.lineTo(6.0F, 18.0F);
                path.close();
                path.moveTo(9.5F, 12.0F);
                path.lineRel(8.5F, 6.0F);
                path.lineTo(18.0F, 6.0F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                skipPreviousIcon = builder.build();
                PlayerIcons.skipPrevious = skipPreviousIcon;
            }
            // The change check also consumes a slot, so the rememberedValue after it reads the
            // next slot.
            boolean callbacksChanged = composer.changedInstance(callbacks);
            Object previousClick = composer.rememberedValue();
            if (callbacksChanged || previousClick == empty) {
                // Rebuilt whenever callbacks is a different instance, so the click never calls
                // into a stale callbacks object.
                previousClick = new CallbacksLambda(callbacks, 0);
                composer.updateRememberedValue(previousClick);
            }
            // A 32-wide previous button followed by a 24 spacer. Both vanish together when
            // hasPrevious is false.
            ComposeHelpers.iconButton(skipPreviousIcon, accentColor, (Function0) previousClick, null, false, new Dimension(32.0F), composer, 196608, 24);
            Spacers.spacer(composer, SizeModifiers.width(base, 24.0F));
            composer.endGroup(false);
        } else {
            iconFill = black;
            composer.startReplaceGroup(739706276);
            composer.endGroup(false);
        }
        VectorIcon rewindIcon = PlayerIcons.stepBack();
        // This check and its slot run on every pass, because the step-back button sits outside any
        // conditional group.
        boolean callbacksChanged = composer.changedInstance(callbacks);
        Object stepBackClick = composer.rememberedValue();
        if (callbacksChanged || stepBackClick == empty) {
            stepBackClick = new CallbacksLambda(callbacks, 1);
            composer.updateRememberedValue(stepBackClick);
        }
        ComposeHelpers.iconButton(rewindIcon, accentColor, (Function0) stepBackClick, null, false, null, composer, 0, 56);
        // Closes the left weighted row.
        composer.endGroup(true);
        // A fixed 200 width keeps the centre cluster the same size whatever the side groups hold.
        UiModifier centerModifier = SizeModifiers.width(base, 200.0F);
        LayoutPolicy centerPolicy = BoxMeasure.boxMeasurePolicy(controlsAlignment, false);
        int centerHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap centerLocals = composer.currentLocalMap();
        UiModifier centerMaterialized = ModifierMaterializer.materialize(composer, centerModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, setPolicy, centerPolicy);
        NodeUpdates.set(composer, setLocals, centerLocals);
        NodeHelpers.applyKeyHash(centerHash, composer, setKeyHash, composer, keyHashApplier);
        NodeUpdates.set(composer, setModifier, centerMaterialized);
        VectorIcon replayIcon = PlayerIcons.replay;
        // Built once and cached in PlayerIcons.replay, using the black fill assigned above.
        if (replayIcon == null) {
            VectorBuilder builder = new VectorBuilder("Filled.SettingsBackupRestore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            SolidFill fill = new SolidFill(iconFill);
            PathCommands path = new PathCommands(1);
            path.moveTo(14.0F, 12.0F);
            path.curveRel(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.smoothCurveRel(-2.0F, 0.9F, -2.0F, 2.0F);
            path.smoothCurveRel(0.9F, 2.0F, 2.0F, 2.0F);
            path.smoothCurveRel(2.0F, -0.9F, 2.0F, -2.0F);
            path.close();
            path.moveTo(12.0F, 3.0F);
            path.curveRel(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
            path.lineTo(0.0F, 12.0F);
            path.lineRel(4.0F, 4.0F);
            path.lineRel(4.0F, -4.0F);
            path.lineTo(5.0F, 12.0F);
            path.curveRel(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
            path.smoothCurveRel(7.0F, 3.13F, 7.0F, 7.0F);
            path.smoothCurveRel(-3.13F, 7.0F, -7.0F, 7.0F);
            path.curveRel(-1.51F, 0.0F, -2.91F, -0.49F, -4.06F, -1.3F);
            path.lineRel(-1.42F, 1.44F);
            path.curveTo(8.04F, 20.3F, 9.94F, 21.0F, 12.0F, 21.0F);
            path.curveRel(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
            path.smoothCurveRel(-4.03F, -9.0F, -9.0F, -9.0F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, fill);
            replayIcon = builder.build();
            PlayerIcons.replay = replayIcon;
        }
        // The replay icon is drawn rotated by -95 degrees.
        UiModifier rotated = ModifierOps.rotate(base, -95.0F, 1);
        ExoPlayer player = this.player;
        // The replay click is rebuilt only when the player is a different instance.
        boolean playerChanged = composer.changedInstance(player);
        Object replayClick = composer.rememberedValue();
        if (playerChanged || replayClick == empty) {
            replayClick = new PlayerLambda(player, 0);
            composer.updateRememberedValue(replayClick);
        }
        // A 32-wide replay button sits in the centre box, beside the larger play button.
        ComposeHelpers.iconButton(replayIcon, accentColor, (Function0) replayClick, rotated, false, new Dimension(32.0F), composer, 199680, 16);
        VectorIcon playPauseIcon;
        // Unboxing means a null value in isPlaying throws. True selects the pause icon and false
        // the play icon, and each is cached separately in PlayerIcons.
        if ((Boolean) this.isPlaying.getValue()) {
            playPauseIcon = PlayerIcons.pause;
            if (playPauseIcon == null) {
                VectorBuilder builder = new VectorBuilder("Rounded.Pause", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                SolidFill fill = new SolidFill(Colors.BLACK);
                PathCommands path = new PathCommands(1);
                path.moveTo(8.0F, 19.0F);
                path.curveRel(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(10.0F, 7.0F);
                path.curveRel(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.smoothCurveRel(-2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalRel(10.0F);
                path.curveRel(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.close();
                path.moveTo(14.0F, 7.0F);
                path.verticalRel(10.0F);
                path.curveRel(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.smoothCurveRel(2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(18.0F, 7.0F);
                path.curveRel(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.smoothCurveRel(-2.0F, 0.9F, -2.0F, 2.0F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                playPauseIcon = builder.build();
                PlayerIcons.pause = playPauseIcon;
            }
        } else {
            playPauseIcon = PlayerIcons.play;
            if (playPauseIcon == null) {
                VectorBuilder builder = new VectorBuilder("Rounded.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                SolidFill fill = new SolidFill(Colors.BLACK);
                // The play arrow is assembled from explicit path nodes instead of PathCommands.
                // The 32 is only the list's starting capacity.
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new MoveNode(8.0F, 6.82F));
                nodes.add(new RelVerticalNode(10.36F));
                nodes.add(new RelCurveNode(0.0F, 0.79F, 0.87F, 1.27F, 1.54F, 0.84F));
                nodes.add(new RelLineNode(8.14F, -5.18F));
                nodes.add(new RelCurveNode(0.62F, -0.39F, 0.62F, -1.29F, 0.0F, -1.69F));
                nodes.add(new LineNode(9.54F, 5.98F));
                nodes.add(new CurveNode(8.87F, 5.55F, 8.0F, 6.03F, 8.0F, 6.82F));
                nodes.add(CloseNode.instance);
                VectorBuilder.addPath(builder, nodes, fill);
                playPauseIcon = builder.build();
                PlayerIcons.play = playPauseIcon;
            }
        }
        FocusHandle playFocus = this.playFocus;
        // The play button carries the playFocus focus requester as a modifier attachment. The same holder
        // is also captured by the progress block and the effect below.
        UiModifier playModifier = FocusModifiers.focusRequester(base, playFocus);
        // A separate change check for the play click, so it keeps its own slot apart from the
        // replay click's check.
        boolean playerChangedForPlay = composer.changedInstance(player);
        Object playClick = composer.rememberedValue();
        if (playerChangedForPlay || playClick == empty) {
            playClick = new PlayerLambda(player, 1);
            composer.updateRememberedValue(playClick);
        }
        // At 70 wide, the play button is the largest control and carries the focus requester
        // attached above.
        ComposeHelpers.iconButton(playPauseIcon, accentColor, (Function0) playClick, playModifier, true, new Dimension(70.0F), composer, 221184, 0);
        // Closes the centre box.
        composer.endGroup(true);
        // The right group mirrors the left one: weight 1, with its start arrangement keeping
        // step-forward next to the centre.
        UiModifier rightWeight = RowWeights.weight(base, 1.0F);
        RowPolicy rightPolicy = RowMeasure.rowMeasurePolicy(controlsArrangement, rowAlignment, composer, 54);
        int rightHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap rightLocals = composer.currentLocalMap();
        UiModifier rightMaterialized = ModifierMaterializer.materialize(composer, rightWeight);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, setPolicy, rightPolicy);
        NodeUpdates.set(composer, setLocals, rightLocals);
        NodeHelpers.applyKeyHash(rightHash, composer, setKeyHash, composer, keyHashApplier);
        NodeUpdates.set(composer, setModifier, rightMaterialized);
        VectorIcon forwardIcon = PlayerIcons.stepForward();
        boolean callbacksChangedForForward = composer.changedInstance(callbacks);
        Object stepForwardClick = composer.rememberedValue();
        if (callbacksChangedForForward || stepForwardClick == empty) {
            stepForwardClick = new CallbacksLambda(callbacks, 2);
            composer.updateRememberedValue(stepForwardClick);
        }
        ComposeHelpers.iconButton(forwardIcon, accentColor, (Function0) stepForwardClick, null, false, null, composer, 0, 56);
        // The next button and its leading 24 spacer appear only while hasNext holds true.
        if ((Boolean) this.hasNext.getValue()) {
            composer.startReplaceGroup(1883226237);
            Spacers.spacer(composer, SizeModifiers.width(base, 24.0F));
            VectorIcon skipNextIcon = PlayerIcons.skipNext();
            boolean callbacksChangedForNext = composer.changedInstance(callbacks);
            Object nextClick = composer.rememberedValue();
            if (callbacksChangedForNext || nextClick == empty) {
                nextClick = new CallbacksLambda(callbacks, 3);
                composer.updateRememberedValue(nextClick);
            }
            ComposeHelpers.iconButton(skipNextIcon, accentColor, (Function0) nextClick, null, false, new Dimension(32.0F), composer, 196608, 24);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(1883624091);
            composer.endGroup(false);
        }
        // The first endGroup closes the right row and the second closes the whole transport row.
        composer.endGroup(true);
        composer.endGroup(true);
        // A focus flag stored once and initially false. It is handed to the focus-change handler
        // and decides the bar height and label colour.
        Object focusedFlag = composer.rememberedValue();
        if (focusedFlag == empty) {
            focusedFlag = StateFactory.mutableOf(Boolean.FALSE);
            composer.updateRememberedValue(focusedFlag);
        }
        MutableState barFocused = (MutableState) focusedFlag;
        MutableState isScrubbing = this.isScrubbing;
        boolean scrubbing = (Boolean) isScrubbing.getValue();
        MutableLongState scrubTarget = this.scrubTarget;
        long displayedPosition;
        // While isScrubbing is true, the bar and the labels follow scrubTarget instead of the
        // player position. The knob then tracks the scrub target, not playback.
        if (scrubbing) {
            displayedPosition = scrubTarget.getLongValue();
        } else {
            displayedPosition = positionState.getLongValue();
        }
        float progress;
        // Example: a position of 30000 with a duration of 120000 gives 0.25. A zero or negative
        // duration gives 0 and avoids division by zero. The fraction is not clamped here, so a
        // position past the duration gives a value above 1.
        if (durationState.getLongValue() > 0L) {
            progress = (float) displayedPosition / durationState.getLongValue();
        } else {
            progress = 0.0F;
        }
        // The raw fraction goes through a float animation, and the main bar reads the animated
        // State rather than the raw value.
        State smoothProgress = Animations.animateFloat(progress, ModifierOps.animationSpec(100, 2, Easings.defaultEasing), "smoothMainProgress", composer, 3072, 20);
        // The bottom block spans the full width at bottom centre, with symmetric padding of 48 and
        // 24.
        UiModifier progressAreaModifier = ModifierExtras.paddingSymmetric(box.align(SizeModifiers.fillMaxWidth(base, 1.0F), Alignments.ALIGN_BOTTOM_CENTER), 48.0F, 24.0F);
        ColumnPolicy progressAreaPolicy = ColumnMeasure.columnMeasurePolicy(columnArrangement, Alignments.ALIGN_CENTER_HORIZONTAL, composer, 48);
        int progressAreaHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap progressAreaLocals = composer.currentLocalMap();
        UiModifier progressAreaMaterialized = ModifierMaterializer.materialize(composer, progressAreaModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, setPolicy, progressAreaPolicy);
        NodeUpdates.set(composer, setLocals, progressAreaLocals);
        NodeUpdates.setCompositeKey(composer, progressAreaHash, setKeyHash);
        NodeUpdates.apply(composer, keyHashApplier);
        NodeUpdates.set(composer, NodeSetters.SET_MODIFIER, progressAreaMaterialized);
        // The touch area is the full-width bar plus 10 of padding, which makes it taller than the
        // bar itself.
        UiModifier barArea = ModifierExtras.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 10.0F, 1);
        // Keying pointerInput on the current duration restarts the tap handling when the duration
        // changes, even though the handler object is rebuilt only for a new player.
        Long tapKey = ComposeHelpers.currentLong(durationState);
        boolean playerChangedForTap = composer.changedInstance(player);
        Object tapHandler = composer.rememberedValue();
        if (playerChangedForTap || tapHandler == empty) {
            // The tap handler gets the player and the duration, position and scrub-target holders.
            tapHandler = new TapSeekHandler(player, durationState, positionState, scrubTarget);
            composer.updateRememberedValue(tapHandler);
        }
        // The tap handler is attached to the padded bar area.
        UiModifier tapModifier = PointerModifiers.pointerInput(barArea, tapKey, (PointerInputEventHandler) tapHandler);
        Long dragKey = ComposeHelpers.currentLong(durationState);
        boolean playerChangedForDrag = composer.changedInstance(player);
        Object dragHandler = composer.rememberedValue();
        if (playerChangedForDrag || dragHandler == empty) {
            dragHandler = new DragSeekHandler(isScrubbing, positionState, scrubTarget, player, durationState);
            composer.updateRememberedValue(dragHandler);
        }
        // Drag handling is layered on top of the tap handling on the same area and uses the same
        // duration key.
        UiModifier dragModifier = PointerModifiers.pointerInput(tapModifier, dragKey, (PointerInputEventHandler) dragHandler);
        FocusHandle barFocus = this.barFocus;
        // barFocus is the target the toolbar key handlers are given, so focus can move between
        // toolbar and bar.
        UiModifier barAttached = FocusModifiers.focusRequester(dragModifier, barFocus);
        Object interaction = composer.rememberedValue();
        MutableIntState multiplier = this.multiplier;
        if (interaction == empty) {
            // Created once without change checks, so it keeps the holders seen on first
            // composition.
            interaction = new ProgressInteractionLambda(barFocused, isScrubbing, positionState, scrubTarget, multiplier);
            composer.updateRememberedValue(interaction);
        }
        // onFocusChanged comes before focusable in the chain, so it observes focus changes of that
        // focusable.
        UiModifier barModifier = InteractionModifiers.focusable(ModifierOps.onFocusChanged(barAttached, (Function1) interaction), false, null, 3);
        // The non-short-circuit | makes both change checks run on every pass. With ||, the second
        // check and its slot would be skipped whenever the first one fired.
        boolean positionChanged = composer.changedLong(displayedPosition) | composer.changedInstance(player);
        Object progressBlock = composer.rememberedValue();
        FocusHandle toolbarFocus = this.toolbarFocus;
        if (positionChanged || progressBlock == empty) {
            // The block captures many holders but is re-keyed only on displayedPosition and
            // player. A change to playFocus, toolbarFocus or the other captures takes effect only
            // once one of those two keys changes.
            progressBlock = new ProgressModifierLambda(displayedPosition, player, playFocus, toolbarFocus, this.seekStep, this.lastKeyTime, multiplier, durationState, scrubTarget, isScrubbing);
            composer.updateRememberedValue(progressBlock);
        }
        // The cached progress block becomes the key handler of the bar column, so key presses on
        // the focused bar reach it.
        UiModifier barColumnModifier = KeyModifiers.onKeyEvent(barModifier, (Function1) progressBlock);
        // The bar column reuses the top arrangement and start alignment created for the title
        // column.
        ColumnPolicy barColumnPolicy = ColumnMeasure.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
        // From here on, nodes take their hash and locals the same way as the nodes above.
        int barColumnHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap barColumnLocals = composer.currentLocalMap();
        UiModifier barColumnMaterialized = ModifierMaterializer.materialize(composer, barColumnModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, NodeSetters.SET_MEASURE_POLICY, barColumnPolicy);
        NodeUpdates.set(composer, NodeSetters.SET_LOCAL_MAP, barColumnLocals);
        // Sets the composite key, applies its callback and sets the modifier in one call, matching
        // the separate steps used for earlier nodes.
        NodeHelpers.applyModifier(composer, barColumnHash, composer, composer, barColumnMaterialized);
        float barHeight;
        // The bar grows from 6 to 10 while barFocused is true.
        if ((Boolean) barFocused.getValue()) {
            barHeight = 10.0F;
        } else {
            barHeight = 6.0F;
        }
        float bufferedProgress;
        // Same guard as the main progress: bufferedPosition over the current duration. Example:
        // 60000 of 120000 gives 0.5. A non-positive duration gives 0.
        if (ComposeHelpers.currentLong(durationState) > 0L) {
            // Example: a bufferedPosition of 60000 with a duration of 120000 gives 0.5. Like the
            // main fraction, it is not clamped.
            bufferedProgress = (float) this.bufferedPosition.getLongValue() / ComposeHelpers.currentLong(durationState);
        } else {
            bufferedProgress = 0.0F;
        }
        UiModifier barBoxModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
        // Both bars are stacked at centre-start of one full-width box, so the later bar draws over
        // the earlier one.
        LayoutPolicy barBoxPolicy = BoxMeasure.boxMeasurePolicy(Alignments.ALIGN_CENTER_START, false);
        int barBoxHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap barBoxLocals = composer.currentLocalMap();
        UiModifier barBoxMaterialized = ModifierMaterializer.materialize(composer, barBoxModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        // The value returned by applyPolicy takes the place of the hash argument passed directly
        // at the bar column.
        NodeHelpers.applyModifier(composer, NodeHelpers.applyPolicy(composer, barBoxPolicy, composer, barBoxLocals, barBoxHash), composer, composer, barBoxMaterialized);
        // Only a change in the buffered fraction's value rebuilds its supplier.
        boolean bufferedChanged = composer.changedFloat(bufferedProgress);
        Object bufferedSupplier = composer.rememberedValue();
        if (bufferedChanged || bufferedSupplier == empty) {
            bufferedSupplier = new ProgressLambda(0, bufferedProgress);
            composer.updateRememberedValue(bufferedSupplier);
        }
        // The buffered bar is white at 0.3 alpha on a transparent track, drawn first so it sits
        // underneath.
        ProgressBars.linearProgress((Function0) bufferedSupplier, SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), barHeight), Colors.withAlpha(Colors.WHITE, 0.3F), Colors.TRANSPARENT, 1, 0.0F, null, composer, 3456, 96);
        // Keyed on the State object itself, so the supplier survives value changes and is rebuilt
        // only for a new State instance.
        boolean smoothChanged = composer.changed(smoothProgress);
        Object progressSupplier = composer.rememberedValue();
        if (smoothChanged || progressSupplier == empty) {
            progressSupplier = new StateReadLambda(smoothProgress, 5);
            composer.updateRememberedValue(progressSupplier);
        }
        // The main bar is accent-coloured on a white track at 0.1 alpha and shares barHeight with
        // the buffered bar.
        ProgressBars.linearProgress((Function0) progressSupplier, SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), barHeight), accentColor, Colors.withAlpha(Colors.WHITE, 0.1F), 1, 0.0F, null, composer, 3072, 96);
        // Closes the box that holds the two bars.
        composer.endGroup(true);
        // The time row sits 8 below the bars, with its two labels pushed apart by the
        // space-between arrangement.
        UiModifier timeRowModifier = ModifierExtras.paddingEdgesDefault(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
        RowPolicy timeRowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, Alignments.ALIGN_TOP, composer, 6);
        int timeRowHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap timeRowLocals = composer.currentLocalMap();
        UiModifier timeRowMaterialized = ModifierMaterializer.materialize(composer, timeRowModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeHelpers.applyModifier(composer, NodeHelpers.applyPolicy(composer, timeRowPolicy, composer, timeRowLocals, timeRowHash), composer, composer, timeRowMaterialized);
        String positionLabel;
        // Example: while scrubbing with a multiplier of 4, the label reads the formatted scrub
        // target followed by " (4x)". A multiplier of 1 or less, or not scrubbing, shows the time
        // alone.
        if (ComposeHelpers.isTrue(isScrubbing) && multiplier.getIntValue() > 1) {
            positionLabel = ComposeHelpers.formatTime(displayedPosition) + " (" + multiplier.getIntValue() + "x)";
        } else {
            positionLabel = ComposeHelpers.formatTime(displayedPosition);
        }
        // Accent colour while the bar has focus, muted otherwise. The weight turns bold for a
        // multiplier above 1 even when not scrubbing.
        TextWidgets.text(positionLabel, null, ((Boolean) barFocused.getValue()).booleanValue() ? accentColor : Colors.MUTED, 0L,
                multiplier.getIntValue() > 1 ? FontWeightValue.BOLD : FontWeightValue.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262074);
        // Remaining time is the current duration minus displayedPosition, so it also follows the
        // scrub target. Example: 120000 minus 30000 formats 90000. A position past the duration
        // passes a negative value.
        TextWidgets.text("- ".concat(ComposeHelpers.formatTime(ComposeHelpers.currentLong(durationState) - displayedPosition)), null, Colors.MUTED, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                384, 0, 262138);
        // The first endGroup closes the time row and the second closes the bar column.
        composer.endGroup(true);
        composer.endGroup(true);
        // A 16 gap separates the bar block from the toolbar.
        Spacers.spacer(composer, SizeModifiers.height(base, 16.0F));
        // The toolbar row is centred, with the same vertical centring as the transport row.
        RowPolicy toolbarPolicy = RowMeasure.rowMeasurePolicy(Arrangements.CENTER, rowAlignment, composer, 54);
        int toolbarHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap toolbarLocals = composer.currentLocalMap();
        UiModifier toolbarMaterialized = ModifierMaterializer.materialize(composer, base);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        // The value returned by applyPolicy is used as the composite key hash here as well.
        NodeUpdates.setCompositeKey(composer, NodeHelpers.applyPolicy(composer, toolbarPolicy, composer, toolbarLocals, toolbarHash), NodeSetters.SET_COMPOSITE_KEY);
        NodeUpdates.apply(composer, NodeSetters.KEY_CALLBACK);
        NodeUpdates.set(composer, NodeSetters.SET_MODIFIER, toolbarMaterialized);
        VectorIcon audioTrackIcon = PlayerIcons.audioTrack;
        if (audioTrackIcon == null) {
            VectorBuilder builder = new VectorBuilder("Filled.Audiotrack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            SolidFill fill = new SolidFill(Colors.BLACK);
            PathCommands path = new PathCommands(1);
            path.moveTo(12.0F, 3.0F);
            path.verticalRel(9.28F);
            path.curveRel(-0.47F, -0.17F, -0.97F, -0.28F, -1.5F, -0.28F);
            path.curveTo(8.01F, 12.0F, 6.0F, 14.01F, 6.0F, 16.5F);
            path.smoothCurveTo(8.01F, 21.0F, 10.5F, 21.0F);
            path.curveRel(2.31F, 0.0F, 4.2F, -1.75F, 4.45F, -4.0F);
            path.horizontalTo(15.0F);
            path.verticalTo(6.0F);
            path.horizontalRel(4.0F);
            path.verticalTo(3.0F);
            path.horizontalRel(-7.0F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, fill);
            audioTrackIcon = builder.build();
            PlayerIcons.audioTrack = audioTrackIcon;
        }
        // The audio button holds toolbarFocus, the same requester the progress block captured, so
        // it is the toolbar's focus entry point.
        UiModifier audioModifier = FocusModifiers.focusRequester(base, toolbarFocus);
        Object audioKeyHandler = composer.rememberedValue();
        MutableState expandedState = this.expandedState;
        if (audioKeyHandler == empty) {
            // Every toolbar button gets a ButtonModifierLambda built from barFocus and
            // expandedState. Its index (0 to 5) tells the buttons apart, and each is remembered
            // once without a change check.
            audioKeyHandler = new ButtonModifierLambda(barFocus, expandedState, 0);
            composer.updateRememberedValue(audioKeyHandler);
        }
        UiModifier audioButton = KeyModifiers.onKeyEvent(audioModifier, (Function1) audioKeyHandler);
        Object audioClick = composer.rememberedValue();
        if (audioClick == empty) {
            // Remembered once, so the click keeps the audioPickerVisible holder seen on first
            // composition. The subtitles button does the same with subtitlePickerVisible.
            audioClick = new StateToggleLambda(this.audioPickerVisible, 6);
            composer.updateRememberedValue(audioClick);
        }
        // Toolbar buttons are 30 wide, smaller than the 32 skip buttons.
        ComposeHelpers.iconButton(audioTrackIcon, accentColor, (Function0) audioClick, audioButton, false, new Dimension(30.0F), composer, 196992, 16);
        Spacers.spacer(composer, SizeModifiers.width(base, 24.0F));
        VectorIcon subtitlesIcon = PlayerIcons.subtitles;
        if (subtitlesIcon == null) {
            VectorBuilder builder = new VectorBuilder("Filled.Subtitles", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            SolidFill fill = new SolidFill(Colors.BLACK);
            PathCommands path = new PathCommands(1);
            path.moveTo(20.0F, 4.0F);
            path.lineTo(4.0F, 4.0F);
            path.curveRel(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalRel(12.0F);
            path.curveRel(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalRel(16.0F);
            path.curveRel(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(22.0F, 6.0F);
            path.curveRel(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            path.moveTo(4.0F, 12.0F);
            path.horizontalRel(4.0F);
            path.verticalRel(2.0F);
            path.lineTo(4.0F, 14.0F);
            path.verticalRel(-2.0F);
            path.close();
            path.moveTo(14.0F, 18.0F);
            path.lineTo(4.0F, 18.0F);
            path.verticalRel(-2.0F);
            path.horizontalRel(10.0F);
            path.verticalRel(2.0F);
            path.close();
            path.moveTo(20.0F, 18.0F);
            path.horizontalRel(-4.0F);
            path.verticalRel(-2.0F);
            path.horizontalRel(4.0F);
            path.verticalRel(2.0F);
            path.close();
            path.moveTo(20.0F, 14.0F);
            path.lineTo(10.0F, 14.0F);
            path.verticalRel(-2.0F);
            path.horizontalRel(10.0F);
            path.verticalRel(2.0F);
            path.close();
            VectorBuilder.addPath(builder, path.nodes, fill);
            subtitlesIcon = builder.build();
            PlayerIcons.subtitles = subtitlesIcon;
        }
        Object subtitlesKeyHandler = composer.rememberedValue();
        if (subtitlesKeyHandler == empty) {
            subtitlesKeyHandler = new ButtonModifierLambda(barFocus, expandedState, 2);
            composer.updateRememberedValue(subtitlesKeyHandler);
        }
        // Unlike the audio button, the subtitles button has no focus requester and gets only its
        // key handler.
        UiModifier subtitlesButton = KeyModifiers.onKeyEvent(base, (Function1) subtitlesKeyHandler);
        Object subtitlesClick = composer.rememberedValue();
        if (subtitlesClick == empty) {
            subtitlesClick = new StateToggleLambda(this.subtitlePickerVisible, 7);
            composer.updateRememberedValue(subtitlesClick);
        }
        ComposeHelpers.iconButton(subtitlesIcon, accentColor, (Function0) subtitlesClick, subtitlesButton, false, new Dimension(30.0F), composer, 196992, 16);
        // The list button and its leading spacer are emitted only for a non-empty playlist, inside
        // their own replace group.
        if (!this.playlist.isEmpty()) {
            composer.startReplaceGroup(445981896);
            Spacers.spacer(composer, SizeModifiers.width(base, 24.0F));
            VectorIcon listIcon = PlayerIcons.list();
            Object listKeyHandler = composer.rememberedValue();
            if (listKeyHandler == empty) {
                listKeyHandler = new ButtonModifierLambda(barFocus, expandedState, 3);
                composer.updateRememberedValue(listKeyHandler);
            }
            UiModifier listButton = KeyModifiers.onKeyEvent(base, (Function1) listKeyHandler);
            Function1 onPlaylistSelect = this.onPlaylistSelect;
            // Checked with changed rather than changedInstance, so an equal but different function
            // object keeps the cached click.
            boolean selectChanged = composer.changed(onPlaylistSelect);
            Object listClick = composer.rememberedValue();
            if (selectChanged || listClick == empty) {
                // The list click is built from onPlaylistSelect and the playlistItem holder.
                // playlistItem itself is not change-checked.
                listClick = new PairLambda(7, onPlaylistSelect, this.playlistItem);
                composer.updateRememberedValue(listClick);
            }
            ComposeHelpers.iconButton(listIcon, accentColor, (Function0) listClick, listButton, false, new Dimension(30.0F), composer, 196608, 16);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(447401293);
            composer.endGroup(false);
        }
        // This spacer comes before the extra-action slot whether or not that action is shown.
        Spacers.spacer(composer, SizeModifiers.width(base, 24.0F));
        boolean extraHidden = (Boolean) this.hideExtraAction.getValue();
        Context context = this.context;
        // The extra action and its trailing spacer are shown only while hideExtraAction holds false.
        if (!extraHidden) {
            composer.startReplaceGroup(447566802);
            VectorIcon extraIcon = PlayerIcons.extraAction();
            Object extraKeyHandler = composer.rememberedValue();
            if (extraKeyHandler == empty) {
                extraKeyHandler = new ButtonModifierLambda(barFocus, expandedState, 4);
                composer.updateRememberedValue(extraKeyHandler);
            }
            UiModifier extraButton = KeyModifiers.onKeyEvent(base, (Function1) extraKeyHandler);
            boolean playerChangedForExtra = composer.changedInstance(player);
            CoroutineScope coroutineScope = this.coroutineScope;
            boolean playerOrScopeChanged = playerChangedForExtra | composer.changedInstance(coroutineScope);
            ReminderSettings reminderSettings = this.reminderSettings;
            // Rebuilt when any of player, coroutineScope, reminderSettings or context is a different
            // instance. `|` again keeps all four checks running each time.
            boolean extraChanged = playerOrScopeChanged | composer.changedInstance(reminderSettings) | composer.changedInstance(context);
            Object extraClick = composer.rememberedValue();
            if (extraChanged || extraClick == empty) {
                // The extra click gets the player, scope, context and reminderSettings it was
                // keyed on.
                extraClick = new PlayerActionLambda(player, coroutineScope, context, reminderSettings, 8);
                composer.updateRememberedValue(extraClick);
            }
            ComposeHelpers.iconButton(extraIcon, accentColor, (Function0) extraClick, extraButton, false, new Dimension(30.0F), composer, 196608, 16);
            Spacers.spacer(composer, SizeModifiers.width(base, 24.0F));
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(449499373);
            composer.endGroup(false);
        }
        VectorIcon settingsIcon = PlayerIcons.settings();
        Object settingsKeyHandler = composer.rememberedValue();
        if (settingsKeyHandler == empty) {
            settingsKeyHandler = new ButtonModifierLambda(barFocus, expandedState, 5);
            composer.updateRememberedValue(settingsKeyHandler);
        }
        UiModifier settingsButton = KeyModifiers.onKeyEvent(base, (Function1) settingsKeyHandler);
        // The settings click is rebuilt when either callbacks or context is a different instance,
        // and both checks always run.
        boolean settingsChanged = composer.changedInstance(callbacks) | composer.changedInstance(context);
        Object settingsClick = composer.rememberedValue();
        if (settingsChanged || settingsClick == empty) {
            settingsClick = new PairLambda(8, callbacks, context);
            composer.updateRememberedValue(settingsClick);
        }
        ComposeHelpers.iconButton(settingsIcon, accentColor, (Function0) settingsClick, settingsButton, false, new Dimension(30.0F), composer, 196608, 16);
        Spacers.spacer(composer, SizeModifiers.width(base, 24.0F));
        VectorIcon closeIcon = PlayerIcons.closeIcon();
        // The close button holds closeFocus, giving it a focus target of its own.
        UiModifier closeModifier = FocusModifiers.focusRequester(base, this.closeFocus);
        Object closeKeyHandler = composer.rememberedValue();
        if (closeKeyHandler == empty) {
            // The close button takes index 1 even though it is emitted last in the row.
            closeKeyHandler = new ButtonModifierLambda(barFocus, expandedState, 1);
            composer.updateRememberedValue(closeKeyHandler);
        }
        UiModifier closeButton = KeyModifiers.onKeyEvent(closeModifier, (Function1) closeKeyHandler);
        boolean callbacksChangedForClose = composer.changedInstance(callbacks);
        Object closeClick = composer.rememberedValue();
        if (callbacksChangedForClose || closeClick == empty) {
            // Rebuilt only when callbacks changes. The onBack holder is captured but not checked.
            closeClick = new PairLambda(9, callbacks, onBack);
            composer.updateRememberedValue(closeClick);
        }
        ComposeHelpers.iconButton(closeIcon, accentColor, (Function0) closeClick, closeButton, false, new Dimension(30.0F), composer, 196608, 16);
        // Closes the toolbar row.
        composer.endGroup(true);
        Spacers.spacer(composer, SizeModifiers.height(base, 8.0F));
        VectorIcon panelIcon = PlayerIcons.expand();
        long panelColor = Colors.withAlpha(accentColor, 0.6F);
        // A 16-size expand icon at 0.6-alpha accent closes the bottom block, with a fixed content
        // description.
        IconViews.icon(panelIcon, "Panel \u00f6ffnen", SizeModifiers.size(base, 16.0F), panelColor, composer, 432);
        // The first endGroup closes the bottom block column and the second closes the root box,
        // pairing with the node opened at the root.
        composer.endGroup(true);
        composer.endGroup(true);
        // Remembered once, with isScrubbing and playFocus captured from first composition.
        Object effect = composer.rememberedValue();
        if (effect == empty) {
            // The effect block captures playFocus and isScrubbing from first composition and
            // passes null for its third argument.
            effect = new EffectLambda(playFocus, isScrubbing, null, 14);
            composer.updateRememberedValue(effect);
        }
        Function2 effectBlock = (Function2) effect;
        Unit unit = Unit.INSTANCE;
        // Keyed on the constant Unit instance, so the key never changes between recompositions.
        SharedDefaults.launchEffect(composer, effectBlock, unit);
        // Function3 requires an Object result, and Unit serves as the empty result.
        return unit;
    }
}
