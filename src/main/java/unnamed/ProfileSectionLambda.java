/*
 * Draws one of three account-screen pieces in Compose by emitting layout nodes directly through a
 * composer. The three pieces are a focusable profile card with avatar, badges and five
 * linked-profile slots; a subscription card with dates, remaining days and a progress bar; and a
 * settings panel whose body animates open and closed. invoke casts its three arguments to a
 * content scope, a composer and a flags integer. Each branch then either builds its tree or skips
 * to the group end when the composer allows skipping. Every node goes through the same sequence:
 * build a measure policy, read the key hash and local map, materialize the modifier, create or
 * reuse the node, set its properties, emit children, then close its group. Per-position state,
 * such as focus flags, the message list, the coroutine scope and event handlers, lives in the
 * composer's remembered slots, which are read in a fixed order on each pass.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.example.jellyclient2025.api.GlobalSettings;
import com.example.jellyclient2025.api.UserAccountResponse;
import com.example.jellyclient2025.api.UserSettings;

import coil3.transition.CrossfadeTransition;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Three-argument content lambda whose body depends on variant. 0 draws the profile card, 1 draws
 * the subscription details card, and any other value draws the collapsible panel. The type of
 * data must match the variant, or the cast at the start of the branch throws a
 * ClassCastException.
 */
public final class ProfileSectionLambda implements Function3 {
    /**
     * Read once per invoke call by the switch. Because it is final, one instance keeps drawing the
     * same branch across every recomposition.
     */
    public final int variant;
    /**
     * Held as Object so one class can serve all three branches. It is not inspected until invoke,
     * so a value of the wrong type passes the constructor and fails only at the first draw.
     */
    public final Object data;
    /**
     * Packed color value used for the focus borders, plan chip, current-slot highlight,
     * remaining-days text and progress bar. Semi-transparent variants are derived from it with
     * Colors.withAlpha, e.g. 0.6F for the muted avatar border.
     */
    public final long accentColor;

    /**
     * The parameter order (variant, accentColor, data) differs from the field order, so callers
     * must pass the color second and the branch input last.
     */
    public ProfileSectionLambda(int variant, long accentColor, Object data) {
        this.variant = variant;
        this.data = data;
        this.accentColor = accentColor;
    }

    /**
     * Called by the composition with the content scope, the composer and the change flags. The
     * casts in each branch throw ClassCastException if other types arrive. Every branch returns
     * Unit.INSTANCE, whether it drew or skipped.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // Shared starting modifier. Each chain below begins from it and adds size, padding,
        // background or border in turn.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot that has never been written. Every
        // remember step compares against it by identity to decide whether to create and store a
        // new value.
        EmptyMarker empty = ComposerConstants.EMPTY;
        Object data = this.data;
        // Each case is a braced block with its own locals and ends in its own return, so control
        // never falls through into the next case.
        switch (this.variant) {
            case 0:
                {
                    // For this variant data must be a State whose value is a
                    // ProfileState.
                    State profileState = (State) data;
                    // The scope is only cast and null-checked in this branch. All content is
                    // emitted through the composer rather than through scope methods.
                    ContentScope scope = (ContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    VerticalAlignment alignTop = Alignments.ALIGN_TOP;
                    // getClass() dereferences scope, so a null scope throws NullPointerException
                    // here, before any node is emitted.
                    scope.getClass();
                    // changed is false only when bit 4 of flags is set and bit 0 is clear. For
                    // example, flags 16 gives false, while 17, 1 or 0 give true.
                    boolean changed = (flags & 0x11) != 16;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    // When the composer allows skipping, the else branch leaves the whole card as
                    // it was via skipToGroupEnd. Otherwise every child below is emitted again.
                    if (composerImpl.shouldExecute(flags & 1, changed)) {
                        // Remembered slots are consumed in call order on each pass: focus flag,
                        // messages, focus callback, click callback, and so on. Adding, removing or
                        // conditionally skipping one of these calls shifts every later slot, so a
                        // new remember step must run at the same point on every pass.
                        Object focusedValue = composerImpl.rememberedValue();
                        if (focusedValue == empty) {
                            // The focus flag starts false and lives in a slot for this card
                            // position. It survives recomposition and drives the card background,
                            // the card border and the avatar border below.
                            focusedValue = StateFactory.mutableOf(Boolean.FALSE);
                            composerImpl.updateRememberedValue(focusedValue);
                        }
                        MutableState focused = (MutableState) focusedValue;
                        // The Android context comes from the composition locals. It is passed both
                        // to the key handler and to the avatar image request.
                        Context context = (Context) composerImpl.consume(AndroidLocals.LOCAL_CONTEXT);
                        Object messagesValue = composerImpl.rememberedValue();
                        if (messagesValue == empty) {
                            // Messages for the card's click handler; each takes one %s argument.
                            messagesValue = CollectionsKt.listOf(new String[]{"Aua! %s, das war mein linkes Auge!",
                                    "Hey %s, nicht so fest drücken! Das kitzelt extrem.",
                                    "Du drückst öfter als ein ungeduldiger Fahrstuhlfahrer, %s.",
                                    "Stopp! %s, ich bin an dieser Stelle hochempfindlich!",
                                    "Hast du nichts Besseres zu tun, %s? Ich hab auch Gefühle!",
                                    "System-Check: %s ist heute zu 99%% übermüdet. Bitte Kaffee einfüllen.",
                                    "Lade Charisma für %s... Fehler 404: Zu viel Charisma gefunden!",
                                    "Vorsicht %s, bei 100 Klicks explodiert dein Fernseher. (Scherz... vielleicht).",
                                    "Finger weg vom Lack, %s! Der ist frisch poliert.",
                                    "Bist du es wirklich, %s? Oder nur ein sehr gut programmiertes Hologramm?",
                                    "Ich bin dein Vater, %s! Ach nee, falsches Skript.",
                                    "Ich schau dir in die Augen, %s... verdammt, du hast da was zwischen den Zähnen.",
                                    "Möge der Stream mit dir sein, %s. Und die Bandbreite auch!",
                                    "Titanic dauert 3 Stunden, aber %s braucht 4 Stunden zum Auswählen.",
                                    "Nicht so stürmisch, %s! Wir sind hier nicht bei Fast & Furious.",
                                    "E.T. wollte nach Hause telefonieren, aber %s hat die Leitung blockiert!",
                                    "Hör auf zu klicken, %s, sonst spoiler ich dir das Ende von deinem Lieblingsfilm!",
                                    "Ein Ring, %s zu knechten... oder zumindest zum Klicken zu bringen.",
                                    "Du siehst heute aus wie ein Hauptdarsteller, %s. Sogar ohne Maske!",
                                    "Bond. %s Bond. Die Lizenz zum Dauerklicken.",
                                    "01101000 01100101 01111001... ach sorry %s, hab kurz binär geträumt.",
                                    "Fehler: %s ist zu gut gelaunt für diesen Montag.",
                                    "Einen Moment... %s wird gerade als Legende in die Datenbank eingetragen.",
                                    "Achtung! %s versucht das System mit reiner Coolness zu hacken.",
                                    "Klick-Frequenz von %s erreicht kritische Werte. Kühlung wird eingeleitet.",
                                    "Ich arbeite hier nur, %s. Den Unterhaltungswert musst du liefern!",
                                    "Geduld ist eine Tugend, %s. Aber klicken macht mehr Spaß, oder?",
                                    "Wusstest du, %s? Jedes Mal, wenn du klickst, bekommt ein Admin einen Kaffee.",
                                    "Status: %s hat das Ende des Internets fast erreicht. Bitte wenden.",
                                    "Ich bin nur eine App, %s, aber deine Filmauswahl macht mir manchmal Angst!"});
                            // Stored without any change key, so the list is built only the first
                            // time this position is composed and the same instance is reused on
                            // later passes.
                            composerImpl.updateRememberedValue(messagesValue);
                        }
                        List messages = (List) messagesValue;
                        // The card fills the parent's width. The focus, key, background, border
                        // and padding layers are all stacked onto this one chain.
                        UiModifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        Object focusCallback = composerImpl.rememberedValue();
                        // Created once and never rebuilt, because it depends only on the
                        // remembered focus flag, which itself never changes identity.
                        if (focusCallback == empty) {
                            focusCallback = new StateSetterLambda(focused, 21);
                            composerImpl.updateRememberedValue(focusCallback);
                        }
                        // Makes the card focusable and reports focus changes to the callback
                        // above, which is how the focus flag flips between true and false.
                        UiModifier focusableModifier = InteractionModifiers.focusable(
                                ModifierOps.onFocusChanged(fullWidth, (Function1) focusCallback), false, null, 3);
                        // A single bar instead of a double one, so all three change checks run on
                        // every pass and each value is recorded even when an earlier check already
                        // returned true.
                        boolean clickChanged = composerImpl.changed(profileState) | composerImpl.changedInstance(messages)
                                | composerImpl.changedInstance(context);
                        Object clickCallback = composerImpl.rememberedValue();
                        // A new handler is built when the profile state, the message list or the
                        // context differs from the last pass, so the handler captures current
                        // values. Otherwise the stored instance is reused.
                        if (clickChanged || clickCallback == empty) {
                            clickCallback = new ProfileClickLambda(messages, context, profileState, 1);
                            composerImpl.updateRememberedValue(clickCallback);
                        }
                        // The handler is attached with onKeyEvent, so key events on the focused
                        // card reach it. Focused cards get a 5% white rounded background;
                        // unfocused ones get a transparent one.
                        UiModifier cardBackground = ModifierExtras.background(
                                KeyModifiers.onKeyEvent(focusableModifier, (Function1) clickCallback),
                                ((Boolean) focused.getValue()).booleanValue()
                                        ? Colors.withAlpha(Colors.WHITE, 0.05F) : Colors.TRANSPARENT,
                                Shapes.rounded(12.0F));
                        // The border is 2 wide in both states and only its color changes, so
                        // focusing the card does not alter its measured size. The 12 padding
                        // applied after the border keeps content off the edge.
                        boolean isFocused = (Boolean) focused.getValue();
                        long accent = this.accentColor;
                        UiModifier cardModifier = ModifierExtras.paddingAll(LayoutUtils.border(cardBackground, 2.0F,
                                isFocused ? accent : Colors.TRANSPARENT, Shapes.rounded(12.0F)), 12.0F);
                        VerticalArrangement top = Arrangements.TOP;
                        // The outer card column stacks the header, a 16 spacer and the
                        // linked-profiles card, all aligned to the start.
                        HorizontalAlignment alignStart = Alignments.ALIGN_START;
                        ColumnPolicy cardPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composerImpl, 0);
                        // Long.hashCode folds the 64-bit compound key hash into an int before it
                        // is stored on the node.
                        int cardKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap cardLocals = composerImpl.currentLocalMap();
                        UiModifier cardMaterialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
                        NodeConstructor factory = NodeSetters.CONSTRUCTOR;
                        composerImpl.startReusableNode();
                        // Alias for the same focus state object, read later by the avatar styling.
                        State focusedHolder = focused;
                        // inserting is true the first time this position is composed, so a new
                        // layout node is created. On later passes the existing node is reused, and
                        // only its properties are refreshed by the set calls that follow.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        // Every node in this class receives its setters in the same order: measure
                        // policy, local map, composite key, then modifier. The setter references
                        // captured here are reused for the nested nodes.
                        NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdates.set(composerImpl, setPolicy, cardPolicy);
                        NodeSetter setLocals = NodeSetters.SET_LOCAL_MAP;
                        NodeUpdates.set(composerImpl, setLocals, cardLocals);
                        NodeSetter setKey = NodeSetters.SET_COMPOSITE_KEY;
                        NodeUpdates.setCompositeKey(composerImpl, cardKeyHash, setKey);
                        NodeCallback keyCallback = NodeSetters.KEY_CALLBACK;
                        NodeUpdates.apply(composerImpl, keyCallback);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdates.set(composerImpl, setModifier, cardMaterialized);
                        VerticalAlignment alignCenterVertical = Alignments.ALIGN_CENTER_VERTICAL;
                        UiModifier headerWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        HorizontalArrangement startArrangement = Arrangements.START;
                        // The header row holds the avatar, a 20 spacer and the name-and-chips
                        // column, all centered vertically.
                        RowPolicy headerPolicy = RowMeasure.rowMeasurePolicy(startArrangement, alignCenterVertical,
                                composerImpl, 48);
                        int headerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap headerLocals = composerImpl.currentLocalMap();
                        UiModifier headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerWidth);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setPolicy, headerPolicy);
                        NodeUpdates.set(composerImpl, setLocals, headerLocals);
                        NodeHelpers.applyKeyHash(headerKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                        NodeUpdates.set(composerImpl, setModifier, headerMaterialized);
                        // account may be null. profileImage then stays null, which forces the icon
                        // avatar below.
                        UserAccountResponse account = ((ProfileState) profileState.getValue()).account;
                        String profileImage;
                        if (account != null) {
                            profileImage = account.getProfileImage();
                        } else {
                            profileImage = null;
                        }
                        // The fallback flag is keyed on the image URL. A new URL recreates it as
                        // true when the URL is null or blank and false otherwise: "" or "  " gives
                        // true, a non-blank URL gives false. An unchanged URL keeps the stored
                        // flag together with any value written to it since.
                        boolean imageChanged = composerImpl.changed(profileImage);
                        Object fallbackValue = composerImpl.rememberedValue();
                        if (imageChanged || fallbackValue == empty) {
                            fallbackValue = StateFactory.mutableOf(profileImage == null || StringsKt.isBlank(profileImage));
                            composerImpl.updateRememberedValue(fallbackValue);
                        }
                        State showFallback = (MutableState) fallbackValue;
                        BoxAlignment alignCenter = Alignments.ALIGN_CENTER;
                        // Avatar: a 60 square clipped to a circle on a 10% white fill. The border
                        // is 3 wide in the accent color when focused, and 2 wide at 60% accent
                        // otherwise.
                        UiModifier avatarSize = SizeModifiers.size(modifier, 60.0F);
                        RoundedShape circle = Shapes.CIRCLE;
                        UiModifier avatarClip = MiscUtils.clip(avatarSize, circle);
                        long white = Colors.WHITE;
                        UiModifier avatarBackground = ModifierExtras.background(avatarClip, Colors.withAlpha(white, 0.1F),
                                BasicShapes.RECTANGLE);
                        float avatarBorderWidth = ((Boolean) focusedHolder.getValue()).booleanValue() ? 3.0F : 2.0F;
                        long avatarBorderColor;
                        if ((Boolean) focusedHolder.getValue()) {
                            avatarBorderColor = accent;
                        } else {
                            avatarBorderColor = Colors.withAlpha(accent, 0.6F);
                        }
                        UiModifier avatarModifier = LayoutUtils.border(avatarBackground, avatarBorderWidth,
                                avatarBorderColor, circle);
                        // The box centers its children, so both the image and the 30-size fallback
                        // icon sit in the middle of the circle.
                        LayoutPolicy avatarPolicy = BoxMeasure.boxMeasurePolicy(alignCenter, false);
                        int avatarKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap avatarLocals = composerImpl.currentLocalMap();
                        UiModifier avatarMaterialized = ModifierMaterializer.materialize(composerImpl, avatarModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setPolicy, avatarPolicy);
                        NodeUpdates.set(composerImpl, setLocals, avatarLocals);
                        NodeHelpers.applyKeyHash(avatarKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                        NodeUpdates.set(composerImpl, setModifier, avatarMaterialized);
                        // For a non-blank URL the flag decides between image and icon, and exactly
                        // one of them is drawn. A null or blank URL skips the image regardless of
                        // the flag.
                        if (profileImage != null && !StringsKt.isBlank(profileImage) && !(Boolean) showFallback.getValue()) {
                            // Both outcomes open and close a replace group under different keys,
                            // so the composer can tell which outcome produced the slots when the
                            // condition flips.
                            composerImpl.startReplaceGroup(-2106401688);
                            ImageRequestBuilder request = new ImageRequestBuilder(context);
                            request.data = profileImage;
                            // The loaded avatar crossfades in over 100 milliseconds.
                            request.transitionFactory = new CrossfadeTransition.Factory(100);
                            // The listener receives the fallback state twice. Nothing else in this
                            // method writes to that state after creation, so this listener is the
                            // path by which a displayed avatar can switch to the icon.
                            request.listener = new ImageErrorListener(showFallback, showFallback);
                            // CROP scales the image to cover the 60 circle, and the clip above
                            // trims the overflow.
                            ComposeUtils.asyncImage(request.build(), null, SizeModifiers.FILL_MAX_SIZE, ContentScales.CROP,
                                    0.0F, null, composerImpl, 1573296, 4024);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-2105396482);
                            composerImpl.endGroup(false);
                        }
                        if ((Boolean) showFallback.getValue()) {
                            composerImpl.startReplaceGroup(-2105279643);
                            // The fallback icon is 30 in size, half the avatar, tinted with 50%
                            // white.
                            VectorIcon avatarIcon = AppIcons.defaultAvatar();
                            long iconTint = Colors.withAlpha(white, 0.5F);
                            IconViews.icon(avatarIcon, null, SizeModifiers.size(modifier, 30.0F), iconTint, composerImpl, 3504);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-2104844930);
                            composerImpl.endGroup(false);
                        }
                        // Closes the avatar box node.
                        composerImpl.endGroup(true);
                        Spacers.spacer(composerImpl, SizeModifiers.width(modifier, 20.0F));
                        // The info column holds the name row, an 8 spacer and, only when an
                        // account exists, the chip row.
                        ColumnPolicy infoPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composerImpl, 0);
                        int infoKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap infoLocals = composerImpl.currentLocalMap();
                        UiModifier infoMaterialized = ModifierMaterializer.materialize(composerImpl, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setPolicy, infoPolicy);
                        NodeUpdates.set(composerImpl, setLocals, infoLocals);
                        NodeHelpers.applyKeyHash(infoKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                        NodeUpdates.set(composerImpl, setModifier, infoMaterialized);
                        RowPolicy nameRowPolicy = RowMeasure.rowMeasurePolicy(startArrangement, alignCenterVertical,
                                composerImpl, 48);
                        int nameRowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap nameRowLocals = composerImpl.currentLocalMap();
                        UiModifier nameRowMaterialized = ModifierMaterializer.materialize(composerImpl, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setPolicy, nameRowPolicy);
                        NodeUpdates.set(composerImpl, setLocals, nameRowLocals);
                        NodeHelpers.applyKeyHash(nameRowKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                        NodeUpdates.set(composerImpl, setModifier, nameRowMaterialized);
                        // A blank or whitespace-only user name is shown as "Unbekannt". For
                        // example, "  " becomes the placeholder, while any other name is shown
                        // unchanged.
                        String userName = ((ProfileState) profileState.getValue()).userName;
                        String displayName = StringsKt.isBlank(userName) ? "Unbekannt" : userName;
                        long nameSize = TextUnits.sp(20);
                        FontWeightValue bold = FontWeightValue.BOLD;
                        // The name is drawn in white at 20 sp, bold.
                        TextWidgets.text(displayName, null, white, nameSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composerImpl, 1597824, 0, 262058);
                        Spacers.spacer(composerImpl, SizeModifiers.width(modifier, 10.0F));
                        // The account is read again from the state value. When it is null, only an
                        // empty replace group is emitted and no badge appears.
                        UserAccountResponse badgeAccount = ((ProfileState) profileState.getValue()).account;
                        if (badgeAccount == null) {
                            composerImpl.startReplaceGroup(2005211);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(2005212);
                            long badgeBackground = Colors.withAlpha(white, 0.1F);
                            // Badge surface: 12 rounded, 10% white fill and a 1-wide border at 15%
                            // white. Its content lambda receives the account.
                            Surfaces.surface(null, Shapes.rounded(12.0F), badgeBackground, 0.0F,
                                    BorderUtils.borderStroke(Colors.withAlpha(white, 0.15F), 1.0F),
                                    ModifierUtils.composableLambda(166868503, new ContentLambda(10, badgeAccount), composerImpl),
                                    composerImpl, 14156160, 57);
                            composerImpl.endGroup(false);
                        }
                        // Closes the name row.
                        composerImpl.endGroup(true);
                        Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 8.0F));
                        // Without an account, only an empty group is emitted here and no chip row
                        // exists.
                        UserAccountResponse statusAccount = ((ProfileState) profileState.getValue()).account;
                        if (statusAccount == null) {
                            composerImpl.startReplaceGroup(-705176962);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceGroup(-705176961);
                            // Chips are laid out left to right with 6 of space between them.
                            RowPolicy chipsPolicy = RowMeasure.rowMeasurePolicy(
                                    new SpacedArrangement(6.0F, true, new AlignmentLambda(2)), alignTop, composerImpl, 6);
                            int chipsKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                            LocalValueMap chipsLocals = composerImpl.currentLocalMap();
                            UiModifier chipsMaterialized = ModifierMaterializer.materialize(composerImpl, modifier);
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(factory);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeUpdates.set(composerImpl, setPolicy, chipsPolicy);
                            NodeUpdates.set(composerImpl, setLocals, chipsLocals);
                            NodeHelpers.applyKeyHash(chipsKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                            NodeUpdates.set(composerImpl, setModifier, chipsMaterialized);
                            // Plan chip: 4 rounded, accent at 15% fill, with a 1-wide border at
                            // 40% accent. Its content receives the account and the accent color.
                            long planBackground = Colors.withAlpha(accent, 0.15F);
                            Surfaces.surface(null, Shapes.rounded(4.0F), planBackground, 0.0F,
                                    BorderUtils.borderStroke(Colors.withAlpha(accent, 0.4F), 1.0F),
                                    ModifierUtils.composableLambda(-2012583273, new AccountBadgeLambda(statusAccount, accent),
                                            composerImpl),
                                    composerImpl, 12582912, 57);
                            // useProxy is reached through three nullable steps, and any missing
                            // step yields 0. Only a value of exactly 1 enables the proxy, so 0, 2
                            // or a missing setting all count as disabled.
                            UserSettings settings = statusAccount.getSettings();
                            GlobalSettings global;
                            Integer useProxy;
                            int useProxyValue;
                            if (settings != null && (global = settings.getGlobal()) != null
                                    && (useProxy = global.getUseProxy()) != null) {
                                useProxyValue = useProxy;
                            } else {
                                useProxyValue = 0;
                            }
                            boolean proxyEnabled;
                            if (useProxyValue == 1) {
                                proxyEnabled = true;
                            } else {
                                proxyEnabled = false;
                            }
                            // Green when the proxy is enabled, orange otherwise.
                            long statusColor = ColorUtils.color(proxyEnabled ? 4283215696L : 4294942720L);
                            // The status chip uses the same 15% fill and 40% border ratios as the
                            // plan chip, derived from the status color instead of the accent. Its
                            // content receives the color and the enabled flag.
                            long statusBackground = Colors.withAlpha(statusColor, 0.15F);
                            Surfaces.surface(null, Shapes.rounded(4.0F), statusBackground, 0.0F,
                                    BorderUtils.borderStroke(Colors.withAlpha(statusColor, 0.4F), 1.0F),
                                    ModifierUtils.composableLambda(-1847451456,
                                            new StatusBadgeLambda(1, statusColor, proxyEnabled), composerImpl),
                                    composerImpl, 12582912, 57);
                            // The first close ends the chip row node. The second ends the replace
                            // group opened for the account-present case. The order must mirror how
                            // they were opened.
                            composerImpl.endGroup(true);
                            composerImpl.endGroup(false);
                        }
                        // Closes the info column, then the header row.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(true);
                        // A 16 gap separates the header from the linked-profiles card.
                        Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 16.0F));
                        // Linked-profiles card: full width, 5% white fill, 1-wide border at 5%
                        // white, 12 rounded, with 12 of inner padding.
                        UiModifier slotsCard = ModifierExtras.paddingAll(LayoutUtils.border(
                                ModifierExtras.background(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                                        Colors.withAlpha(white, 0.05F), Shapes.rounded(12.0F)),
                                1.0F, Colors.withAlpha(white, 0.05F), Shapes.rounded(12.0F)), 12.0F);
                        ColumnPolicy slotsCardPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composerImpl, 0);
                        int slotsCardKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap slotsCardLocals = composerImpl.currentLocalMap();
                        UiModifier slotsCardMaterialized = ModifierMaterializer.materialize(composerImpl, slotsCard);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setPolicy, slotsCardPolicy);
                        NodeUpdates.set(composerImpl, setLocals, slotsCardLocals);
                        NodeHelpers.applyKeyHash(slotsCardKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                        NodeUpdates.set(composerImpl, setModifier, slotsCardMaterialized);
                        // size counts every linked profile, even beyond five. With seven entries
                        // the label reads "7 / 5 belegt" while only the first five are drawn as
                        // slots. An empty list reads "0 / 5 belegt" and leaves all slots empty.
                        List linkedProfiles = ((ProfileState) profileState.getValue()).linkedProfiles;
                        int size = linkedProfiles.size();
                        UiModifier titleRowWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // SPACE_BETWEEN pushes the title to the left edge and the count to the
                        // right edge.
                        RowPolicy titleRowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.SPACE_BETWEEN,
                                alignCenterVertical, composerImpl, 54);
                        int titleRowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap titleRowLocals = composerImpl.currentLocalMap();
                        UiModifier titleRowMaterialized = ModifierMaterializer.materialize(composerImpl, titleRowWidth);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setPolicy, titleRowPolicy);
                        NodeUpdates.set(composerImpl, setLocals, titleRowLocals);
                        NodeHelpers.applyKeyHash(titleRowKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                        NodeUpdates.set(composerImpl, setModifier, titleRowMaterialized);
                        // Both title-row texts are 11 sp and bold. The heading uses the muted
                        // color, and the count uses the accent at 60%.
                        TextWidgets.text("VERKNÜPFTE PROFILE", null, Colors.MUTED, TextUnits.sp(11), bold,
                                TextUnits.sp(0.5), null, 0L, 0, false, 0, 0, null, null, composerImpl,
                                102261126, 0, 261802);
                        TextWidgets.text(size + " / 5 belegt", null, Colors.withAlpha(accent, 0.6F), TextUnits.sp(11), bold,
                                0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0, 262058);
                        composerImpl.endGroup(true);
                        Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 12.0F));
                        UiModifier slotsRowWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // Slots are spaced 8 apart. Each has weight 1, so the five slots split the
                        // remaining width equally.
                        RowPolicy slotsRowPolicy = RowMeasure.rowMeasurePolicy(
                                new SpacedArrangement(8.0F, true, new AlignmentLambda(2)), alignTop, composerImpl, 6);
                        int slotsRowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap slotsRowLocals = composerImpl.currentLocalMap();
                        UiModifier slotsRowMaterialized = ModifierMaterializer.materialize(composerImpl, slotsRowWidth);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setPolicy, slotsRowPolicy);
                        NodeUpdates.set(composerImpl, setLocals, slotsRowLocals);
                        NodeHelpers.applyKeyHash(slotsRowKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                        NodeUpdates.set(composerImpl, setModifier, slotsRowMaterialized);
                        // The loop runs inside one replace group. Its count is fixed at five, so
                        // the number of slot children is the same on every pass.
                        composerImpl.startReplaceGroup(-94305728);
                        // Five linked-profile slots, filled in list order.
                        for (int i = 0; i < 5; i++) {
                            // A null entry marks the slot as empty; a non-null name marks it as
                            // occupied.
                            String slotName = (String) Lists.getOrNull(i, linkedProfiles);
                            boolean occupied;
                            if (slotName != null) {
                                occupied = true;
                            } else {
                                occupied = false;
                            }
                            // A slot is current when its name equals the user name. areEqual
                            // accepts null, so an empty slot never matches a non-null user name.
                            // If the list holds the user name twice, both slots are highlighted.
                            boolean isCurrent = Intrinsics.areEqual(slotName,
                                    ((ProfileState) profileState.getValue()).userName);
                            // Each slot is 34 high, and its weight of 1 gives it an equal share of
                            // the row.
                            UiModifier slotModifier = SizeModifiers.height(new WeightModifier(1.0F, true), 34.0F);
                            RoundedShape slotShape = Shapes.rounded(8.0F);
                            // Three styles apply. Current: 20% accent fill and a 1.5 accent
                            // border. Occupied: 8% white fill and a 1 border at 15% white. Empty:
                            // transparent with a 1 border at 5% white. Current takes precedence
                            // over occupied.
                            long slotBackground;
                            if (isCurrent) {
                                slotBackground = Colors.withAlpha(accent, 0.2F);
                            } else {
                                slotBackground = occupied ? Colors.withAlpha(Colors.WHITE, 0.08F) : Colors.TRANSPARENT;
                            }
                            float slotBorderWidth = isCurrent ? 1.5F : 1.0F;
                            StrokeStyle slotBorder = BorderUtils.borderStroke(isCurrent ? accent
                                    : occupied ? Colors.withAlpha(Colors.WHITE, 0.15F)
                                    : Colors.withAlpha(Colors.WHITE, 0.05F), slotBorderWidth);
                            // Slot content receives the same flags used for styling plus the name,
                            // which is null for an empty slot.
                            ProfileSlotLambda slotContent = new ProfileSlotLambda(occupied, isCurrent, accent, slotName);
                            Surfaces.surface(slotModifier, slotShape, slotBackground, 0.0F, slotBorder,
                                    ModifierUtils.composableLambda(-28060576, slotContent, composerImpl), composerImpl,
                                    12582912, 56);
                        }
                        // Closes the loop's replace group, then the slot row node.
                        composerImpl.endGroup(false);
                        composerImpl.endGroup(true);
                        Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 8.0F));
                        UiModifier footerWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // The footer row centers its single text horizontally.
                        RowPolicy footerPolicy = RowMeasure.rowMeasurePolicy(Arrangements.CENTER, alignTop, composerImpl, 6);
                        int footerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap footerLocals = composerImpl.currentLocalMap();
                        UiModifier footerMaterialized = ModifierMaterializer.materialize(composerImpl, footerWidth);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(NodeSetters.CONSTRUCTOR);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, footerPolicy);
                        NodeUpdates.set(composerImpl, NodeSetters.SET_LOCAL_MAP, footerLocals);
                        NodeUpdates.setCompositeKey(composerImpl, footerKeyHash, NodeSetters.SET_COMPOSITE_KEY);
                        NodeUpdates.apply(composerImpl, NodeSetters.KEY_CALLBACK);
                        NodeUpdates.set(composerImpl, NodeSetters.SET_MODIFIER, footerMaterialized);
                        // The footer note is drawn in the accent color at 8 sp, medium weight.
                        TextWidgets.text("Aktualisierung alle 24 Std.", null, accent, TextUnits.sp(8), FontWeightValue.MEDIUM,
                                TextUnits.sp(0.3), null, 0L, 0, false, 0, 0, null, null, composerImpl,
                                102260742, 0, 261802);
                        // At this point the footer row, the linked-profiles card and the outer
                        // card are the three nodes still open. Adding or removing a node in this
                        // branch requires keeping these closings in step.
                        NodeHelpers.endNodes(composerImpl, true, true, true);
                    } else {
                        // Skipping leaves the previously emitted card untouched, and no remembered
                        // slot is read on this path.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // For this variant data must be the account response; every subscription
                    // field below is read from it.
                    UserAccountResponse response = (UserAccountResponse) data;
                    // As in the profile branch, the scope is only cast and null-checked; all
                    // content goes through the composer.
                    ContentScope scope = (ContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    // Same skip test as the profile branch: changed is false only when bit 4 is
                    // set and bit 0 is clear.
                    boolean changed = (flags & 0x11) != 16;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldExecute(flags & 1, changed)) {
                        UiModifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        long white = Colors.WHITE;
                        // Card: 5% white fill, 1-wide border at 5% white, 12 rounded, with 20 of
                        // inner padding, more than the 12 used by the profile cards.
                        UiModifier cardModifier = ModifierExtras.paddingAll(LayoutUtils.border(
                                ModifierExtras.background(fullWidth, Colors.withAlpha(white, 0.05F), Shapes.rounded(12.0F)),
                                1.0F, Colors.withAlpha(white, 0.05F), Shapes.rounded(12.0F)), 20.0F);
                        VerticalArrangement top = Arrangements.TOP;
                        HorizontalAlignment alignStart = Alignments.ALIGN_START;
                        ColumnPolicy cardPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composerImpl, 0);
                        int cardKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap cardLocals = composerImpl.currentLocalMap();
                        UiModifier cardMaterialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
                        NodeConstructor factory = NodeSetters.CONSTRUCTOR;
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdates.set(composerImpl, setPolicy, cardPolicy);
                        NodeSetter setLocals = NodeSetters.SET_LOCAL_MAP;
                        NodeUpdates.set(composerImpl, setLocals, cardLocals);
                        NodeSetter setKey = NodeSetters.SET_COMPOSITE_KEY;
                        NodeUpdates.setCompositeKey(composerImpl, cardKeyHash, setKey);
                        NodeCallback keyCallback = NodeSetters.KEY_CALLBACK;
                        NodeUpdates.apply(composerImpl, keyCallback);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdates.set(composerImpl, setModifier, cardMaterialized);
                        // The title is drawn in white at 16 sp, semi-bold.
                        TextWidgets.text("Abonnement Details", null, white, TextUnits.sp(16), FontWeightValue.SEMI_BOLD, 0L, null,
                                0L, 0, false, 0, 0, null, null, composerImpl, 1597830, 0, 262058);
                        Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 16.0F));
                        UiModifier rowWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // SPACE_BETWEEN places the dates column at the left and the remaining-days
                        // column at the right.
                        RowPolicy rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, Alignments.ALIGN_TOP,
                                composerImpl, 54);
                        int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap rowLocals = composerImpl.currentLocalMap();
                        UiModifier rowMaterialized = ModifierMaterializer.materialize(composerImpl, rowWidth);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setPolicy, rowPolicy);
                        NodeUpdates.set(composerImpl, setLocals, rowLocals);
                        NodeHelpers.applyKeyHash(rowKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                        NodeUpdates.set(composerImpl, setModifier, rowMaterialized);
                        // The start and end blocks stack vertically with 12 between them.
                        ColumnPolicy datesPolicy = ColumnMeasure.columnMeasurePolicy(
                                new SpacedArrangement(12.0F, true, new AlignmentLambda(2)), alignStart, composerImpl, 6);
                        int datesKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap datesLocals = composerImpl.currentLocalMap();
                        UiModifier datesMaterialized = ModifierMaterializer.materialize(composerImpl, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setPolicy, datesPolicy);
                        NodeUpdates.set(composerImpl, setLocals, datesLocals);
                        NodeHelpers.applyKeyHash(datesKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                        NodeUpdates.set(composerImpl, setModifier, datesMaterialized);
                        ColumnPolicy startPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composerImpl, 0);
                        int startKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap startLocals = composerImpl.currentLocalMap();
                        UiModifier startMaterialized = ModifierMaterializer.materialize(composerImpl, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setPolicy, startPolicy);
                        NodeUpdates.set(composerImpl, setLocals, startLocals);
                        NodeHelpers.applyKeyHash(startKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                        NodeUpdates.set(composerImpl, setModifier, startMaterialized);
                        // All labels share the muted color at 12 sp, while the values under them
                        // are white at 15 sp.
                        long labelColor = Colors.MUTED;
                        TextWidgets.text("Gültig ab", null, labelColor, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composerImpl, 24966, 0, 262122);
                        // The start date string is read through three getters on each pass and
                        // shown as given, with no formatting.
                        TextWidgets.text(response.getAbonnement().getStart().getDate(), null, white, TextUnits.sp(15), null,
                                0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122);
                        // Closes the start block.
                        composerImpl.endGroup(true);
                        ColumnPolicy endPolicy = ColumnMeasure.columnMeasurePolicy(top, alignStart, composerImpl, 0);
                        int endKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap endLocals = composerImpl.currentLocalMap();
                        UiModifier endMaterialized = ModifierMaterializer.materialize(composerImpl, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setPolicy, endPolicy);
                        NodeUpdates.set(composerImpl, setLocals, endLocals);
                        NodeHelpers.applyKeyHash(endKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                        NodeUpdates.set(composerImpl, setModifier, endMaterialized);
                        TextWidgets.text("Gültig bis", null, labelColor, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0,
                                0, null, null, composerImpl, 24966, 0, 262122);
                        TextWidgets.text(response.getAbonnement().getEnd().getDate(), null, white, TextUnits.sp(15), null,
                                0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122);
                        // This close ends the end block; the next one ends the dates column.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(true);
                        // ALIGN_END right-aligns both the label and the day count within this
                        // column.
                        ColumnPolicy remainingPolicy = ColumnMeasure.columnMeasurePolicy(top, Alignments.ALIGN_END,
                                composerImpl, 48);
                        int remainingKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap remainingLocals = composerImpl.currentLocalMap();
                        UiModifier remainingMaterialized = ModifierMaterializer.materialize(composerImpl, modifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, setPolicy, remainingPolicy);
                        NodeUpdates.set(composerImpl, setLocals, remainingLocals);
                        NodeHelpers.applyKeyHash(remainingKeyHash, composerImpl, setKey, composerImpl, keyCallback);
                        NodeUpdates.set(composerImpl, setModifier, remainingMaterialized);
                        TextWidgets.text("Verbleibend", null, labelColor, TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0,
                                0, null, null, composerImpl, 24966, 0, 262122);
                        // Days left are joined with " Tage", so 30 becomes "30 Tage". The text is
                        // drawn at 22 sp, bold, in the accent color.
                        String remainingText = response.getAbonnement().getDays_left() + " Tage";
                        long remainingSize = TextUnits.sp(22);
                        FontWeightValue bold = FontWeightValue.BOLD;
                        long accent = this.accentColor;
                        TextWidgets.text(remainingText, null, accent, remainingSize, bold, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composerImpl, 1597440, 0, 262058);
                        // Closes the remaining-days column, then the row that holds both columns.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(true);
                        Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 20.0F));
                        float progress;
                        // progress is days left divided by total days, so 30 of 365 gives about
                        // 0.082. A total of 0 or below yields 0, keeping the value finite. No
                        // clamp is applied, so more days left than the total gives a value above
                        // 1.
                        if (response.getAbonnement().getDays_total() > 0) {
                            progress = (float) response.getAbonnement().getDays_left()
                                    / response.getAbonnement().getDays_total();
                        } else {
                            progress = 0.0F;
                        }
                        // The progress provider is keyed on the float. A new lambda is stored only
                        // when progress differs from the last pass; otherwise the stored one is
                        // reused.
                        boolean progressChanged = composerImpl.changedFloat(progress);
                        Object progressValue = composerImpl.rememberedValue();
                        if (progressChanged || progressValue == empty) {
                            progressValue = new ProgressLambda(1, progress);
                            composerImpl.updateRememberedValue(progressValue);
                        }
                        // The bar is full width and 8 high, drawn in the accent color on a 10%
                        // white track.
                        ProgressBars.linearProgress((Function0) progressValue,
                                SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 8.0F), accent,
                                Colors.withAlpha(white, 0.1F), 1, 0.0F, null, composerImpl, 3120, 96);
                        // The total runtime is built by concatenation, so 365 gives
                        // "Gesamtlaufzeit: 365 Tage". It is drawn in the subtle color at 11 sp,
                        // with padding above to separate it from the bar.
                        String totalText = "Gesamtlaufzeit: " + response.getAbonnement().getDays_total() + " Tage";
                        long totalColor = Colors.SUBTLE;
                        long totalSize = TextUnits.sp(11);
                        TextWidgets.text(totalText, ModifierExtras.paddingEdgesDefault(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13),
                                totalColor, totalSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 25008,
                                0, 262120);
                        // Closes the subscription card.
                        composerImpl.endGroup(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // These three box anchors are the candidates when choosing where the expand
                    // and shrink animations are pinned.
                    BoxAlignment alignCenter = Alignments.ALIGN_CENTER;
                    BoxAlignment alignBottomCenter = Alignments.ALIGN_BOTTOM_CENTER;
                    BoxAlignment alignTopCenter = Alignments.ALIGN_TOP_CENTER;
                    // For the default variant data must be a ReminderSettings; its two flows
                    // drive the expanded flag and the selected value.
                    ReminderSettings reminderSettings = (ReminderSettings) data;
                    ContentScope scope = (ContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    boolean changed = (flags & 0x11) != 16;
                    // skipBit is flag bit 0, passed to shouldExecute together with changed.
                    int skipBit = flags & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipBit, changed)) {
                        // TRUE and 7 are passed as the initial values for the expanded flag and
                        // the selected value. Both states are read from the reminder settings
                        // flows.
                        MutableState expanded = FlowStates.collectAsValue(reminderSettings.visibleFlow, Boolean.TRUE, null,
                                composerImpl, 48, 2);
                        MutableState selectedValue = FlowStates.collectAsValue(reminderSettings.valueFlow, 7, null,
                                composerImpl, 48, 2);
                        // The coroutine scope is created once and stored with no key, so the same
                        // instance is returned on every later pass. It is handed to both the click
                        // handler and the panel body.
                        Object scopeValue = composerImpl.rememberedValue();
                        if (scopeValue == empty) {
                            scopeValue = LayoutUtils.createScope(composerImpl);
                            composerImpl.updateRememberedValue(scopeValue);
                        }
                        CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                        // Panel: full width, fixed fill color, 16 rounded, 1-wide border at 10%
                        // white, with 24 of inner padding.
                        UiModifier panelBackground = ModifierExtras.background(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                                ColorUtils.color(4280163870L), Shapes.rounded(16.0F));
                        long white = Colors.WHITE;
                        UiModifier panelModifier = ModifierExtras.paddingAll(LayoutUtils.border(panelBackground, 1.0F,
                                Colors.withAlpha(white, 0.1F), Shapes.rounded(16.0F)), 24.0F);
                        ColumnPolicy panelPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.TOP,
                                Alignments.ALIGN_START, composerImpl, 0);
                        int panelKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        LocalValueMap panelLocals = composerImpl.currentLocalMap();
                        UiModifier panelMaterialized = ModifierMaterializer.materialize(composerImpl, panelModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(NodeSetters.CONSTRUCTOR);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.set(composerImpl, NodeSetters.SET_MEASURE_POLICY, panelPolicy);
                        NodeUpdates.set(composerImpl, NodeSetters.SET_LOCAL_MAP, panelLocals);
                        NodeUpdates.setCompositeKey(composerImpl, panelKeyHash, NodeSetters.SET_COMPOSITE_KEY);
                        NodeUpdates.apply(composerImpl, NodeSetters.KEY_CALLBACK);
                        NodeUpdates.set(composerImpl, NodeSetters.SET_MODIFIER, panelMaterialized);
                        // A second focus flag, local to this panel's toggle button and separate
                        // from the profile card's flag.
                        Object focusedValue = composerImpl.rememberedValue();
                        if (focusedValue == empty) {
                            focusedValue = StateFactory.mutableOf(Boolean.FALSE);
                            composerImpl.updateRememberedValue(focusedValue);
                        }
                        MutableState focused = (MutableState) focusedValue;
                        long activeBackground = ColorUtils.color(4279252242L);
                        RoundedShape buttonShape = Shapes.rounded(12.0F);
                        // A collapsed panel gives its button a 5% white fill; an expanded one uses
                        // activeBackground.
                        long buttonBackground = !((Boolean) expanded.getValue()).booleanValue()
                                ? Colors.withAlpha(white, 0.05F) : activeBackground;
                        // When unfocused, the border is 0 wide and transparent, so it draws
                        // nothing. When focused, it is 2 wide in the accent color.
                        float focusBorderWidth = ((Boolean) focused.getValue()).booleanValue() ? 2.0F : 0.0F;
                        boolean isFocused = (Boolean) focused.getValue();
                        long accent = this.accentColor;
                        StrokeStyle focusBorder = BorderUtils.borderStroke(isFocused ? accent : Colors.TRANSPARENT,
                                focusBorderWidth);
                        UiModifier buttonWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        Object focusCallback = composerImpl.rememberedValue();
                        if (focusCallback == empty) {
                            // Created once, like the profile card's focus callback, and writes
                            // into this panel's focus flag.
                            focusCallback = new StateSetterLambda(focused, 23);
                            composerImpl.updateRememberedValue(focusCallback);
                        }
                        UiModifier buttonModifier = ModifierOps.onFocusChanged(buttonWidth, (Function1) focusCallback);
                        // The click handler is rebuilt when coroutineScope, the reminder settings or the expanded state
                        // differs. The non-short-circuit | keeps all three slot reads in place.
                        boolean clickChanged = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(reminderSettings)
                                | composerImpl.changed(expanded);
                        Object clickCallback = composerImpl.rememberedValue();
                        if (clickChanged || clickCallback == empty) {
                            // The handler receives the remembered scope, the settings and the
                            // expanded state, and is rebuilt only when one of them differs.
                            clickCallback = new ToggleClickLambda(coroutineScope, reminderSettings, expanded, 1);
                            composerImpl.updateRememberedValue(clickCallback);
                        }
                        // The button is a clickable surface that runs the handler on click. Its
                        // content lambda receives the expanded state.
                        Surfaces.clickableSurface((Function0) clickCallback, buttonModifier, false, buttonShape,
                                buttonBackground, 0L, 0.0F, focusBorder, null,
                                ModifierUtils.composableLambda(1624356131, new ContentLambda(11, expanded), composerImpl),
                                composerImpl, 0, 740);
                        // The expanded flag is read here and passed to the visibility animation,
                        // which shows or hides the panel body.
                        boolean isExpanded = (Boolean) expanded.getValue();
                        // Enter and exit use matching springs with medium-low stiffness, combined
                        // with a fade in and a fade out.
                        SpringSpec enterSpring = MiscUtils.spring(0.0F, Spring.StiffnessMediumLow, new IntSizeValue(4294967297L), 1);
                        VerticalAlignment alignBottom = Alignments.ALIGN_BOTTOM;
                        LambdaGroup initialSize = LambdaGroup.INITIAL_SIZE;
                        VerticalAlignment alignTop = Alignments.ALIGN_TOP;
                        // alignBottom is compared first with alignTop and then with itself, and
                        // the second test is always true. So unless ALIGN_BOTTOM equals ALIGN_TOP,
                        // the expansion is anchored at bottom center and alignCenter is never
                        // chosen.
                        EnterAnim enter = Transitions.expand(Intrinsics.areEqual(alignBottom, alignTop) ? alignTopCenter
                                : Intrinsics.areEqual(alignBottom, alignBottom) ? alignBottomCenter : alignCenter,
                                new SizeLambda(initialSize, 0), enterSpring).plus(Transitions.fadeIn(null, 3));
                        SpringSpec exitSpring = MiscUtils.spring(0.0F, Spring.StiffnessMediumLow, new IntSizeValue(4294967297L), 1);
                        LambdaGroup targetSize = LambdaGroup.INITIAL_SIZE;
                        // Expand and shrink pick their anchor with the same comparison, so the
                        // body grows and shrinks from the same edge. The body lambda receives the
                        // accent, the selected value, the scope and the settings.
                        GestureUtils.animatedVisibility(isExpanded, null, enter,
                                Transitions.shrink(Intrinsics.areEqual(alignBottom, alignTop) ? alignTopCenter
                                        : Intrinsics.areEqual(alignBottom, alignBottom) ? alignBottomCenter : alignCenter,
                                        new SizeLambda(targetSize, 2), exitSpring).plus(Transitions.fadeOut(null, 3)),
                                null, ModifierUtils.composableLambda(-1758530634,
                                        new ReminderSettingsContent(accent, selectedValue, coroutineScope, reminderSettings), composerImpl),
                                composerImpl, 200064, 18);
                        // Closes the panel column.
                        composerImpl.endGroup(true);
                    } else {
                        // Skipping leaves the panel and its animation state untouched.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
