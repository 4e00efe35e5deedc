/*
 * Builds the diagnostics dialog as a composable Function2 that takes a composer and an int of
 * change flags. The default case emits a surface frame whose content is a new DiagnosticsContent
 * with the same states and index 0, so one set of constructor arguments drives both layers. The
 * body reads the loading flag and six section states. It then emits either a progress view or a
 * scrollable grid of three rows with two cells each, followed by a close button that receives
 * onClose. Every container follows a fixed order with the composer: start the node, set its
 * properties, emit its children, end the group. Each start must be matched by an end at the same
 * nesting.
 */
package unnamed;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the diagnostics dialog. Index 0 renders the dialog body,
 * any other index renders the surrounding frame that hosts the body.
 */
public final class DiagnosticsContent implements Function2 {
    /**
     * Chooses the case in invoke: 0 takes the body case, and every other value falls to the
     * default case.
     */
    public final int index ;
    /**
     * Read as a Boolean in the body. true selects the progress view and false selects the section
     * grid, and a null value fails when unboxed.
     */
    public final MutableState loading ;
    /**
     * Packed color passed unchanged to the progress indicator, the section headers, the item rows,
     * the scroll thumb and the close button.
     */
    public final long accentColor ;
    /**
     * Holds a DiagnosticsSection or null. Null leaves the top-left cell as an empty replace group.
     */
    public final MutableState firstSection ;
    /**
     * The frame case passes this handle through to the body, where FocusModifiers.focusRequester
     * attaches it.
     */
    public final FocusHandle firstItemFocus ;
    /**
     * Section for the top-right cell. Null leaves that cell empty.
     */
    public final MutableState secondSection ;
    /**
     * Section for the middle-left cell.
     */
    public final MutableState thirdSection ;
    /**
     * Section for the middle-right cell.
     */
    public final MutableState fourthSection ;
    /**
     * Section for the lower-left cell.
     */
    public final MutableState fifthSection ;
    /**
     * Section for the lower-right cell.
     */
    public final MutableState sixthSection ;
    /**
     * Passed to AppButtons.dialogButton in the body's button row.
     */
    public final Function0 onClose ;
    /**
     * The index comes last among the parameters, unlike the field order. The default case calls
     * this constructor with 0.
     */
    public DiagnosticsContent(MutableState loading,
            long accentColor,
            MutableState firstSection,
            FocusHandle firstItemFocus,
            MutableState secondSection,
            MutableState thirdSection,
            MutableState fourthSection,
            MutableState fifthSection,
            MutableState sixthSection,
            Function0 onClose,
            int index) {
        super( );
        this.index = index;
        this.loading = loading;
        this.accentColor = accentColor;
        this.firstSection = firstSection;
        this.firstItemFocus = firstItemFocus;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.sixthSection = sixthSection;
        this.onClose = onClose;
    }
    /**
     * Both cases cast composerArg to UiComposerImpl and unbox changedArg as an Integer. Other
     * argument types fail with ClassCastException, and a null changedArg fails with
     * NullPointerException. Both cases return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg,
            Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                UiComposer rawComposer = (UiComposer)composerArg;
                int changed = (Integer)changedArg;
                // These three values are reused. Every row takes the vertical alignment, the
                // outer, scroll and cell columns take the horizontal alignment, and every column
                // takes the arrangement.
                VerticalAlignment verticalAlignment = Alignments.ALIGN_TOP;
                HorizontalAlignment horizontalAlignment = Alignments.ALIGN_START;
                VerticalArrangement arrangement = Arrangements.TOP;
                // active is false only when the low two bits of changed equal 2, and forceBit is
                // bit 0. For example, changed 6 gives active false and forceBit 0, while changed 7
                // gives true and 1. Both values go to composer.shouldExecute.
                boolean active = (changed & 3) != 2;
                int forceBit = changed & 1;
                UiComposerImpl composer = (UiComposerImpl)rawComposer;
                // When this returns false, nothing below is emitted and composer.skipToGroupEnd() runs instead,
                // in the else branch at the end of this case.
                if (composer.shouldExecute(forceBit, active)) {
                    // This modifier is also the base of the scroll column's modifier further down,
                    // so changing it affects both.
                    FillModifier fillSize = SizeModifiers.FILL_MAX_SIZE;
                    // Adds 32.0f padding on every side of the body's outer column.
                    UiModifier outerModifier = ModifierExtras.paddingAll(fillSize, 32.0f);
                    ColumnPolicy outerPolicy = ColumnMeasure.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
                    // Long.hashCode folds the 64-bit compoundKeyHash into an int by XOR of its
                    // high and low halves, so 0x100000002 gives 1 ^ 2 = 3. This key, the local map
                    // and the materialized modifier are all taken before startReusableNode, here
                    // and at every later container.
                    int outerKey = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap outerLocals = composer.currentLocalMap();
                    UiModifier outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier);
                    // This factory and the four setters declared below are reused by the progress,
                    // scroll and top-row containers. Other sites read the same NodeSetters
                    // constants directly or through their own locals.
                    NodeConstructor nodeFactory = NodeSetters.CONSTRUCTOR;
                    // Every container in this method repeats this sequence: startReusableNode, then createNode or useNode
                    // depending on inserting, then policy, locals, key and modifier in that order. Later
                    // sites call NodeHelpers.applyKeyHash in the key position with the same key, setKey and updateKey
                    // arguments.
                    composer.startReusableNode();
                    // inserting decides between building a new node from the factory and reusing
                    // the node already at this position. Exactly one of the two runs for each
                    // container.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdates.set(composer, setPolicy, outerPolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCAL_MAP;
                    NodeUpdates.set(composer, setLocals, outerLocals);
                    NodeSetter setKey = NodeSetters.SET_COMPOSITE_KEY;
                    NodeUpdates.setCompositeKey(composer, outerKey, setKey);
                    NodeCallback updateKey = NodeSetters.KEY_CALLBACK;
                    NodeUpdates.apply(composer, updateKey);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdates.set(composer, setModifier, outerMaterialized);
                    // The title is white, bold and 24 sp, and most other text parameters are
                    // passed as null, 0 or false.
                    long titleColor = Colors.WHITE;
                    FontWeightValue titleWeight = FontWeightValue.BOLD;
                    TextWidgets.text("Hardware & System Diagnose", null, titleColor, TextUnits.sp(24), titleWeight, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composer, 1597830, 0, 262058);
                    long subtitleColor = Colors.MUTED;
                    long subtitleSize = TextUnits.sp(13);
                    // base is the empty modifier that most children below either start from or use
                    // unchanged.
                    EmptyModifier base = EmptyModifier.INSTANCE;
                    // The subtitle gets paddingEdgesDefault on base with floats 0, 4, 0, 24 and a
                    // trailing 5, while the title gets no modifier.
                    TextWidgets.text("Überprüfe Netzwerkeinstellungen, Auflösungen und die nativen Fähigkeiten der Medienwiedergabe.",
                            ModifierExtras.paddingEdgesDefault(base, 0.0f, 4.0f, 0.0f, 24.0f, 5), subtitleColor, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composer, 25014, 0, 262120);
                    // The cast unboxes the state value, so a null in loading throws
                    // NullPointerException here.
                    boolean isLoading = (Boolean)this.loading.getValue();
                    // Local copy of accentColor, used by every colored element in the body.
                    long color = this.accentColor;
                    // Each branch opens with its own startReplaceGroup key. The progress branch is closed by the
                    // NodeHelpers.endNodes call, and the section branch by the final endGroup(false).
                    if (isLoading) {
                        // Progress indicator while the diagnostics are being collected.
                        composer.startReplaceGroup(-287649221);
                        // The box gets WeightModifier(1.0f, true) plus full width. The grid branch
                        // builds the same modifier for its box, so both branches fill the same
                        // slot above the button row.
                        UiModifier boxModifier = SizeModifiers.fillMaxWidth(new WeightModifier(1.0f, true), 1.0f);
                        // Centers the loading column inside the box.
                        LayoutPolicy boxPolicy = BoxMeasure.boxMeasurePolicy(Alignments.ALIGN_CENTER, false);
                        int boxKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap boxLocals = composer.currentLocalMap();
                        UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, boxPolicy);
                        NodeUpdates.set(composer, setLocals, boxLocals);
                        NodeHelpers.applyKeyHash(boxKey, composer, setKey, composer, updateKey);
                        NodeUpdates.set(composer, setModifier, boxMaterialized);
                        // This column passes 48 where the other columns pass 0, and it aligns with
                        // Alignments.ALIGN_CENTER_HORIZONTAL instead of the shared horizontalAlignment.
                        ColumnPolicy loadingPolicy = ColumnMeasure.columnMeasurePolicy(arrangement, Alignments.ALIGN_CENTER_HORIZONTAL, composer, 48);
                        int loadingKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap loadingLocals = composer.currentLocalMap();
                        // The loading column adds no modifier of its own, so only base is
                        // materialized.
                        UiModifier loadingMaterialized = ModifierMaterializer.materialize(composer, base);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, loadingPolicy);
                        NodeUpdates.set(composer, setLocals, loadingLocals);
                        NodeHelpers.applyKeyHash(loadingKey, composer, setKey, composer, updateKey);
                        NodeUpdates.set(composer, setModifier, loadingMaterialized);
                        // A square indicator of 50.0f in the accent color, with 3.0f passed right
                        // after the color.
                        ProgressBars.circularProgress(SizeModifiers.size(base, 50.0f), color, 3.0f, 0L, 0, 0.0f, composer, 390, 56);
                        // A 16.0f spacer separates the indicator from the status text.
                        Spacers.spacer(composer, SizeModifiers.height(base, 16.0f));
                        TextWidgets.text("Analysiere System-Architektur...", null, Colors.SUBTLE, TextUnits.sp(16), null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 24966, 0, 262122);
                        NodeHelpers.endNodes(composer, true, true, false);
                    } else {
                        // Scrollable grid of the six diagnostic sections.
                        composer.startReplaceGroup(-286937337);
                        // One scroll state serves both the scroll column's modifier and the thumb
                        // emitted at the end of this branch.
                        ScrollState scrollState = ScrollSupport.rememberScroll(composer);
                        UiModifier boxModifier = SizeModifiers.fillMaxWidth(new WeightModifier(1.0f, true), 1.0f);
                        // The top-start box lets the column fill from the corner, while the thumb
                        // places itself with ALIGN_CENTER_END.
                        LayoutPolicy boxPolicy = BoxMeasure.boxMeasurePolicy(Alignments.ALIGN_TOP_START, false);
                        int boxKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap boxLocals = composer.currentLocalMap();
                        UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, boxPolicy);
                        NodeUpdates.set(composer, setLocals, boxLocals);
                        NodeHelpers.applyKeyHash(boxKey, composer, setKey, composer, updateKey);
                        NodeUpdates.set(composer, setModifier, boxMaterialized);
                        // fillSize gets paddingEdgesDefault with 24.0f in the third float slot and
                        // a trailing 11. Vertical scrolling bound to scrollState is then applied
                        // with true.
                        UiModifier scrollModifier = ScrollSupport.scrollVertically(ModifierExtras.paddingEdgesDefault(fillSize, 0.0f, 0.0f, 24.0f, 0.0f, 11), scrollState, true);
                        // The max value is held as an IntState here and queried only after the
                        // column closes, to decide whether the thumb is shown.
                        IntState scrollMax = scrollState.maxValue;
                        ColumnPolicy scrollPolicy = ColumnMeasure.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
                        int scrollKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap scrollLocals = composer.currentLocalMap();
                        UiModifier scrollMaterialized = ModifierMaterializer.materialize(composer, scrollModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, scrollPolicy);
                        NodeUpdates.set(composer, setLocals, scrollLocals);
                        NodeHelpers.applyKeyHash(scrollKey, composer, setKey, composer, updateKey);
                        NodeUpdates.set(composer, setModifier, scrollMaterialized);

                        // The sections sit in three rows of two cells. All rows use the same
                        // SpacedArrangement(40.0f, true, AlignmentLambda(2)) arrangement. There is a 24.0f gap after the first
                        // two rows and 40.0f after the last.
                        RowPolicy topRowPolicy = RowMeasure.rowMeasurePolicy(new SpacedArrangement(40.0f, true, new AlignmentLambda(2)), verticalAlignment, composer, 6);
                        int topRowKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap topRowLocals = composer.currentLocalMap();
                        UiModifier topRowMaterialized = ModifierMaterializer.materialize(composer, base);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, topRowPolicy);
                        NodeUpdates.set(composer, setLocals, topRowLocals);
                        NodeHelpers.applyKeyHash(topRowKey, composer, setKey, composer, updateKey);
                        NodeUpdates.set(composer, setModifier, topRowMaterialized);
                        // Every cell uses RowWeights.weight(base, 1.0f). Changing the value for one cell makes
                        // it differ from its pair.
                        UiModifier firstCellModifier = RowWeights.weight(base, 1.0f);
                        // Each cell is measured by columnMeasurePolicy with the shared arrangement
                        // and start alignment and flag 0.
                        ColumnPolicy firstCellPolicy = ColumnMeasure.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
                        int firstCellKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap firstCellLocals = composer.currentLocalMap();
                        UiModifier firstCellMaterialized = ModifierMaterializer.materialize(composer, firstCellModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, firstCellPolicy);
                        NodeUpdates.set(composer, setLocals, firstCellLocals);
                        NodeHelpers.applyKeyHash(firstCellKey, composer, setKey, composer, updateKey);
                        NodeUpdates.set(composer, setModifier, firstCellMaterialized);
                        // The state holds a DiagnosticsSection or null. The two branches open
                        // replace groups whose keys differ by one, so switching between empty and
                        // filled swaps the group instead of reusing it.
                        DiagnosticsSection first = (DiagnosticsSection)this.firstSection.getValue();
                        if (first == null) {
                            composer.startReplaceGroup(-1202162471);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1202162470);
                            // The header shows the section's title in the accent color before its
                            // items.
                            DiagnosticsWidgets.sectionHeader(0, color, composer, first.title);
                            // This inner group wraps the item loop. It is closed by the first of
                            // the two endGroup(false) calls that follow, and the second closes the group
                            // opened just above.
                            composer.startReplaceGroup(-1562795290);
                            // Items are emitted in iteration order. Each one is cast to
                            // DiagnosticsItem, so any other element type fails with
                            // ClassCastException.
                            Iterator iterator = first.items.iterator();
                            // itemIndex counts emitted items so that the first one, index 0, can
                            // be told apart below.
                            int itemIndex = 0;
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                int nextIndex = itemIndex + 1;
                                // itemIndex can only turn negative once the int counter overflows
                                // past Integer.MAX_VALUE items. Then CollectionsKt.throwIndexOverflow runs, and if it
                                // returns, throw null raises a NullPointerException.
                                if (itemIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                // Only the first item of the first section gets firstItemFocus through
                                // FocusModifiers.focusRequester. The other items here pass base with flags 0, 0.
                                DiagnosticsWidgets.itemRow((DiagnosticsItem)item, color, itemIndex == 0 ? FocusModifiers.focusRequester(base, this.firstItemFocus) : base, composer, 0, 0);
                                // The counter advances after the call, so index 0 is seen only on
                                // the first pass.
                                itemIndex = nextIndex;
                            }
                            composer.endGroup(false);
                            composer.endGroup(false);
                        }
                        // Closes the first cell. The two endGroup(true) calls after the second section
                        // close that cell and then the top row.
                        composer.endGroup(true);
                        // Second cell of the top row, built the same way as the first.
                        UiModifier secondCellModifier = RowWeights.weight(base, 1.0f);
                        ColumnPolicy secondCellPolicy = ColumnMeasure.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
                        int secondCellKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap secondCellLocals = composer.currentLocalMap();
                        UiModifier secondCellMaterialized = ModifierMaterializer.materialize(composer, secondCellModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            // The same constructor as nodeFactory, read directly from NodeSetters.
                            composer.createNode(NodeSetters.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, NodeSetters.SET_MEASURE_POLICY, secondCellPolicy);
                        NodeUpdates.set(composer, NodeSetters.SET_LOCAL_MAP, secondCellLocals);
                        // This line and the next use the two-call key form of the outer column.
                        // The second, fourth and sixth cells, the middle and lower rows and the
                        // button row use this form, while the odd cells call
                        // NodeHelpers.applyKeyHash.
                        NodeUpdates.setCompositeKey(composer, secondCellKey, NodeSetters.SET_COMPOSITE_KEY);
                        NodeUpdates.apply(composer, NodeSetters.KEY_CALLBACK);
                        NodeUpdates.set(composer, NodeSetters.SET_MODIFIER, secondCellMaterialized);
                        // Top-right section. A null value again yields only an empty replace
                        // group.
                        DiagnosticsSection second = (DiagnosticsSection)this.secondSection.getValue();
                        if (second == null) {
                            composer.startReplaceGroup(-1292959601);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1292959600);
                            DiagnosticsWidgets.sectionHeader(0, color, composer, second.title);
                            composer.startReplaceGroup(235391088);
                            // No index is tracked in this loop, so no overflow check is needed.
                            Iterator iterator = second.items.iterator();
                            while (iterator.hasNext()) {
                                // The other sections pass no modifier and flag 4 instead of a
                                // modifier with flag 0, so none of their items receive firstItemFocus.
                                DiagnosticsWidgets.itemRow((DiagnosticsItem)iterator.next(), color, null, composer, 0, 4);
                            }
                            composer.endGroup(false);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                        composer.endGroup(true);
                        Spacers.spacer(composer, SizeModifiers.height(base, 24.0f));

                        // The middle row has the same spaced arrangement and top alignment as the
                        // top row, and it holds the third and fourth sections.
                        RowPolicy middleRowPolicy = RowMeasure.rowMeasurePolicy(new SpacedArrangement(40.0f, true, new AlignmentLambda(2)), verticalAlignment, composer, 6);
                        int middleRowKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap middleRowLocals = composer.currentLocalMap();
                        UiModifier middleRowMaterialized = ModifierMaterializer.materialize(composer, base);
                        // middleFactory and the middle setters hold the same NodeSetters constants
                        // as the outer ones. They serve the middle row and the third cell.
                        NodeConstructor middleFactory = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(middleFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter middleSetPolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdates.set(composer, middleSetPolicy, middleRowPolicy);
                        NodeSetter middleSetLocals = NodeSetters.SET_LOCAL_MAP;
                        NodeUpdates.set(composer, middleSetLocals, middleRowLocals);
                        NodeSetter middleSetKey = NodeSetters.SET_COMPOSITE_KEY;
                        NodeUpdates.setCompositeKey(composer, middleRowKey, middleSetKey);
                        NodeCallback middleUpdateKey = NodeSetters.KEY_CALLBACK;
                        NodeUpdates.apply(composer, middleUpdateKey);
                        NodeSetter middleSetModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdates.set(composer, middleSetModifier, middleRowMaterialized);
                        UiModifier thirdCellModifier = RowWeights.weight(base, 1.0f);
                        ColumnPolicy thirdCellPolicy = ColumnMeasure.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
                        int thirdCellKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap thirdCellLocals = composer.currentLocalMap();
                        UiModifier thirdCellMaterialized = ModifierMaterializer.materialize(composer, thirdCellModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(middleFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, middleSetPolicy, thirdCellPolicy);
                        NodeUpdates.set(composer, middleSetLocals, thirdCellLocals);
                        NodeHelpers.applyKeyHash(thirdCellKey, composer, middleSetKey, composer, middleUpdateKey);
                        NodeUpdates.set(composer, middleSetModifier, thirdCellMaterialized);
                        // Middle-left section, with its own pair of replace-group keys.
                        DiagnosticsSection third = (DiagnosticsSection)this.thirdSection.getValue();
                        if (third == null) {
                            composer.startReplaceGroup(178420047);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(178420048);
                            DiagnosticsWidgets.sectionHeader(0, color, composer, third.title);
                            composer.startReplaceGroup(698496944);
                            Iterator iterator = third.items.iterator();
                            while (iterator.hasNext()) {
                                DiagnosticsWidgets.itemRow((DiagnosticsItem)iterator.next(), color, null, composer, 0, 4);
                            }
                            composer.endGroup(false);
                            composer.endGroup(false);
                        }
                        // Closes the third cell before the fourth cell opens in the same row.
                        composer.endGroup(true);
                        UiModifier fourthCellModifier = RowWeights.weight(base, 1.0f);
                        ColumnPolicy fourthCellPolicy = ColumnMeasure.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
                        int fourthCellKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap fourthCellLocals = composer.currentLocalMap();
                        UiModifier fourthCellMaterialized = ModifierMaterializer.materialize(composer, fourthCellModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeSetters.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, NodeSetters.SET_MEASURE_POLICY, fourthCellPolicy);
                        NodeUpdates.set(composer, NodeSetters.SET_LOCAL_MAP, fourthCellLocals);
                        NodeUpdates.setCompositeKey(composer, fourthCellKey, NodeSetters.SET_COMPOSITE_KEY);
                        NodeUpdates.apply(composer, NodeSetters.KEY_CALLBACK);
                        NodeUpdates.set(composer, NodeSetters.SET_MODIFIER, fourthCellMaterialized);
                        // Middle-right section.
                        DiagnosticsSection fourth = (DiagnosticsSection)this.fourthSection.getValue();
                        if (fourth == null) {
                            composer.startReplaceGroup(-1169307880);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1169307879);
                            DiagnosticsWidgets.sectionHeader(0, color, composer, fourth.title);
                            composer.startReplaceGroup(-2115924793);
                            Iterator iterator = fourth.items.iterator();
                            while (iterator.hasNext()) {
                                DiagnosticsWidgets.itemRow((DiagnosticsItem)iterator.next(), color, null, composer, 0, 4);
                            }
                            composer.endGroup(false);
                            composer.endGroup(false);
                        }
                        // Closes the fourth cell, and the next call closes the middle row.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        Spacers.spacer(composer, SizeModifiers.height(base, 24.0f));

                        // The lower row for the fifth and sixth sections is built like the middle
                        // row, with its own local factory and setters.
                        RowPolicy lowerRowPolicy = RowMeasure.rowMeasurePolicy(new SpacedArrangement(40.0f, true, new AlignmentLambda(2)), verticalAlignment, composer, 6);
                        int lowerRowKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap lowerRowLocals = composer.currentLocalMap();
                        UiModifier lowerRowMaterialized = ModifierMaterializer.materialize(composer, base);
                        NodeConstructor lowerFactory = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(lowerFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter lowerSetPolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdates.set(composer, lowerSetPolicy, lowerRowPolicy);
                        NodeSetter lowerSetLocals = NodeSetters.SET_LOCAL_MAP;
                        NodeUpdates.set(composer, lowerSetLocals, lowerRowLocals);
                        NodeSetter lowerSetKey = NodeSetters.SET_COMPOSITE_KEY;
                        NodeUpdates.setCompositeKey(composer, lowerRowKey, lowerSetKey);
                        NodeCallback lowerUpdateKey = NodeSetters.KEY_CALLBACK;
                        NodeUpdates.apply(composer, lowerUpdateKey);
                        NodeSetter lowerSetModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdates.set(composer, lowerSetModifier, lowerRowMaterialized);
                        UiModifier fifthCellModifier = RowWeights.weight(base, 1.0f);
                        ColumnPolicy fifthCellPolicy = ColumnMeasure.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
                        int fifthCellKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap fifthCellLocals = composer.currentLocalMap();
                        UiModifier fifthCellMaterialized = ModifierMaterializer.materialize(composer, fifthCellModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(lowerFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, lowerSetPolicy, fifthCellPolicy);
                        NodeUpdates.set(composer, lowerSetLocals, fifthCellLocals);
                        NodeHelpers.applyKeyHash(fifthCellKey, composer, lowerSetKey, composer, lowerUpdateKey);
                        NodeUpdates.set(composer, lowerSetModifier, fifthCellMaterialized);
                        // Lower-left section.
                        DiagnosticsSection fifth = (DiagnosticsSection)this.fifthSection.getValue();
                        if (fifth == null) {
                            composer.startReplaceGroup(229465646);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(229465647);
                            DiagnosticsWidgets.sectionHeader(0, color, composer, fifth.title);
                            composer.startReplaceGroup(1531427569);
                            Iterator iterator = fifth.items.iterator();
                            while (iterator.hasNext()) {
                                DiagnosticsWidgets.itemRow((DiagnosticsItem)iterator.next(), color, null, composer, 0, 4);
                            }
                            composer.endGroup(false);
                            composer.endGroup(false);
                        }
                        // Closes the fifth cell.
                        composer.endGroup(true);
                        UiModifier sixthCellModifier = RowWeights.weight(base, 1.0f);
                        ColumnPolicy sixthCellPolicy = ColumnMeasure.columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0);
                        int sixthCellKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap sixthCellLocals = composer.currentLocalMap();
                        UiModifier sixthCellMaterialized = ModifierMaterializer.materialize(composer, sixthCellModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(NodeSetters.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, NodeSetters.SET_MEASURE_POLICY, sixthCellPolicy);
                        NodeUpdates.set(composer, NodeSetters.SET_LOCAL_MAP, sixthCellLocals);
                        NodeUpdates.setCompositeKey(composer, sixthCellKey, NodeSetters.SET_COMPOSITE_KEY);
                        NodeUpdates.apply(composer, NodeSetters.KEY_CALLBACK);
                        NodeUpdates.set(composer, NodeSetters.SET_MODIFIER, sixthCellMaterialized);
                        // Lower-right section, the last one in the grid.
                        DiagnosticsSection sixth = (DiagnosticsSection)this.sixthSection.getValue();
                        if (sixth == null) {
                            composer.startReplaceGroup(-1118263273);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1118263272);
                            DiagnosticsWidgets.sectionHeader(0, color, composer, sixth.title);
                            composer.startReplaceGroup(-1282994200);
                            Iterator iterator = sixth.items.iterator();
                            while (iterator.hasNext()) {
                                DiagnosticsWidgets.itemRow((DiagnosticsItem)iterator.next(), color, null, composer, 0, 4);
                            }
                            composer.endGroup(false);
                            composer.endGroup(false);
                        }
                        // Closes the sixth cell, and the next call closes the lower row.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        // The 40.0f spacer sits inside the scroll column, so it scrolls with the
                        // content and pads its end.
                        Spacers.spacer(composer, SizeModifiers.height(base, 40.0f));
                        // Closes the scroll column. The thumb below becomes a later child of the
                        // same box.
                        composer.endGroup(true);
                        // Scroll position indicator, only shown when the content can scroll.
                        if (scrollMax.getIntValue() > 0) {
                            composer.startReplaceGroup(1286064072);
                            // Casting before dividing keeps the fraction a float, and the branch
                            // guarantees a non-zero divisor. For example, a position of 150 with a
                            // max of 600 gives 0.25.
                            float scrollFraction = (float)scrollState.value.getIntValue() / scrollMax.getIntValue();
                            BoxAlignment endAlignment = Alignments.ALIGN_CENTER_END;
                            // The track is aligned center-end in the box, is 90% of its height and
                            // 6.0f wide, and has a white background at 5% alpha in a circle shape.
                            // ScrollThumbContent receives the fraction, the state and the accent
                            // color, and composableLambda wraps it under a fixed key.
                            BoxLayouts.boxWithConstraints(ModifierExtras.background(SizeModifiers.width(SizeModifiers.fillMaxHeight(BoxContent.instance.align(base, endAlignment), 0.9f), 6.0f), Colors.withAlpha(Colors.WHITE, 0.05f), Shapes.CIRCLE), null,
                                    ModifierUtils.composableLambda(629284039, new ScrollThumbContent(scrollFraction, scrollState, color), composer), composer, 3072);
                            composer.endGroup(false);
                        } else {
                            // When there is nothing to scroll, an empty group opens and closes
                            // under its own key instead.
                            composer.startReplaceGroup(1287113484);
                            composer.endGroup(false);
                        }
                        // endGroup(true) closes the outer box, and endGroup(false) closes the group opened with
                        // this branch's startReplaceGroup key.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                    // The full-width button row has 24.0f in the second float slot of
                    // paddingEdgesDefault. It comes after both branches, so it appears in the
                    // loading state and in the grid state.
                    UiModifier buttonRowModifier = ModifierExtras.paddingEdgesDefault(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, 24.0f, 0.0f, 0.0f, 13);
                    // Arrangements.CENTER centers the single button along the row.
                    RowPolicy buttonRowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.CENTER, verticalAlignment, composer, 6);
                    int buttonRowKey = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap buttonRowLocals = composer.currentLocalMap();
                    UiModifier buttonRowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, NodeSetters.SET_MEASURE_POLICY, buttonRowPolicy);
                    NodeUpdates.set(composer, NodeSetters.SET_LOCAL_MAP, buttonRowLocals);
                    NodeUpdates.setCompositeKey(composer, buttonRowKey, NodeSetters.SET_COMPOSITE_KEY);
                    NodeUpdates.apply(composer, NodeSetters.KEY_CALLBACK);
                    NodeUpdates.set(composer, NodeSetters.SET_MODIFIER, buttonRowMaterialized);
                    long buttonTextSize = TextUnits.sp(14);
                    // The button receives the German label, true, the accent color, 45.0f, a
                    // Dimension of 200.0f and 14 sp text, together with onClose.
                    AppButtons.dialogButton("Diagnose schließen", true, color, null, 45.0f, new Dimension(200.0f), buttonTextSize, this.onClose, composer, 1794102, 8);
                    // Closes the button row, and the next call closes the outer column opened at
                    // the top of this case.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    // When shouldExecute declines, skipToGroupEnd skips everything this case would
                    // emit.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                UiComposer rawComposer = (UiComposer)composerArg;
                int changed = (Integer)changedArg;
                // Same flag derivation as in the body case.
                boolean active = (changed & 3) != 2;
                int forceBit = 1 & changed;
                UiComposerImpl composer = (UiComposerImpl)rawComposer;
                if (composer.shouldExecute(forceBit, active)) {
                    // Dialog frame hosting the body rendered by index 0.
                    Surfaces.surface(SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 0.9f), 0.9f), Shapes.rounded(20.0f), ColorUtils.color(4279374354L), 0.0f,
                            BorderUtils.borderStroke(Colors.withAlpha(Colors.WHITE, 0.1f), 1.0f),
                            ModifierUtils.composableLambda(-173909258, new DiagnosticsContent(this.loading, this.accentColor, this.firstSection, this.firstItemFocus,
                                    this.secondSection, this.thirdSection, this.fourthSection, this.fifthSection, this.sixthSection, this.onClose, 0), composer),
                            composer, 14156166, 56);
                } else {
                    // As in the body case, nothing is emitted for the frame when shouldExecute
                    // declines.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
