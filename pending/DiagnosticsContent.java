package unnamed;

import java.util.Iterator;

/**
 * Composable content of the diagnostics dialog. Index 0 renders the dialog body,
 * any other index renders the surrounding frame that hosts the body.
 */
public final class DiagnosticsContent implements k71 {
    /**
     * Selects the branch of invoke. 0 renders the body; every other value renders the frame, which
     * builds a new instance with index 0 and passes on all the other fields unchanged.
     */
    public final int index ;
    public final ag2 hardwareVisible ;
    public final long contentColor ;
    public final ag2 firstSection ;
    public final o31 labelStyle ;
    public final ag2 secondSection ;
    public final ag2 thirdSection ;
    public final ag2 fourthSection ;
    public final ag2 fifthSection ;
    public final ag2 sixthSection ;
    public final u61 textStyle ;
    /**
     * index is the last parameter here but the first field. Positional callers must pass it last,
     * as the frame branch does with 0.
     */
    public DiagnosticsContent(ag2 hardwareVisible,
            long contentColor,
            ag2 firstSection,
            o31 labelStyle,
            ag2 secondSection,
            ag2 thirdSection,
            ag2 fourthSection,
            ag2 fifthSection,
            ag2 sixthSection,
            u61 textStyle,
            int index) {
        super( );
        this.index = index;
        this.hardwareVisible = hardwareVisible;
        this.contentColor = contentColor;
        this.firstSection = firstSection;
        this.labelStyle = labelStyle;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.fifthSection = fifthSection;
        this.sixthSection = sixthSection;
        this.textStyle = textStyle;
    }
    @Override
    public final Object invoke(Object object,
            Object object2) {
        int index = this.index;
        be4 unit = be4.a;
        switch (index) {
            case 0: {
                r60 rawComposer = (r60)object;
                int changed = (Integer)object2;
                oq verticalAlignment = ou.u;
                nq horizontalAlignment = ou.x;
                pi arrangement = w82.g;
                // active is false only when the low two bits of changed equal 2. For example, 2
                // gives false, while 0, 1 and 3 give true. forceBit keeps bit 0 alone.
                boolean active = (changed & 3) != 2;
                int forceBit = changed & 1;
                z60 composer = (z60)rawComposer;
                // When this returns false, nothing below is emitted and composer.W runs instead,
                // in the else branch at the end of this case.
                if (composer.T(forceBit, active)) {
                    gz0 fillSize = lq3.c;
                    kb2 outerModifier = xo.X(fillSize, 32.0f);
                    e30 outerPolicy = c30.a(arrangement, horizontalAlignment, composer, 0);
                    // Long.hashCode folds the two halves of the long together. For example,
                    // 0x1_0000_0002L gives 1 ^ 2 = 3.
                    int outerKey = Long.hashCode(composer.T);
                    sw2 outerLocals = composer.l();
                    kb2 outerMaterialized = wn1.M(composer, outerModifier);
                    m60.b.getClass();
                    u70 nodeFactory = l60.b;
                    // Every container in this method repeats this sequence: g0, then k or q0
                    // depending on S, then policy, locals, key and modifier in that order. Later
                    // sites call e33.t in the key position with the same key, setKey and updateKey
                    // arguments.
                    composer.g0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    gd setPolicy = l60.f;
                    tv3.T(composer, setPolicy, outerPolicy);
                    gd setLocals = l60.e;
                    tv3.T(composer, setLocals, outerLocals);
                    Integer outerKeyBoxed = outerKey;
                    gd setKey = l60.g;
                    tv3.O(composer, outerKeyBoxed, setKey);
                    k7 updateKey = l60.h;
                    tv3.R(composer, updateKey);
                    gd setModifier = l60.d;
                    tv3.T(composer, setModifier, outerMaterialized);
                    long titleColor = l20.f;
                    j51 titleWeight = j51.p;
                    h44.a("Hardware & System Diagnose", null, titleColor, yy3.l(24), titleWeight, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composer, 1597830, 0, 262058);
                    long subtitleColor = l20.d;
                    long subtitleSize = yy3.l(13);
                    hb2 base = hb2.a;
                    h44.a("Überprüfe Netzwerkeinstellungen, Auflösungen und die nativen Fähigkeiten der Medienwiedergabe.",
                            xo.b0(base, 0.0f, 4.0f, 0.0f, 24.0f, 5), subtitleColor, subtitleSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composer, 25014, 0, 262120);
                    // A null value fails on unboxing. True shows the progress branch, false shows
                    // the six sections. The close button below is emitted in both cases.
                    boolean loading = (Boolean)this.hardwareVisible.getValue();
                    long color = this.contentColor;
                    // Each branch opens with its own c0 key. The progress branch is closed by the
                    // e33.y call, and the section branch by the final p(false).
                    if (loading) {
                        // Progress indicator while the diagnostics are being collected.
                        composer.c0(-287649221);
                        kb2 boxModifier = lq3.e(new fu1(1.0f, true), 1.0f);
                        z62 boxPolicy = ls.d(ou.p, false);
                        int boxKey = Long.hashCode(composer.T);
                        sw2 boxLocals = composer.l();
                        kb2 boxMaterialized = wn1.M(composer, boxModifier);
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        tv3.T(composer, setPolicy, boxPolicy);
                        tv3.T(composer, setLocals, boxLocals);
                        e33.t(boxKey, composer, setKey, composer, updateKey);
                        tv3.T(composer, setModifier, boxMaterialized);
                        // This column passes 48 where the other columns pass 0, and it aligns with
                        // ou.y instead of the shared horizontalAlignment.
                        e30 loadingPolicy = c30.a(arrangement, ou.y, composer, 48);
                        int loadingKey = Long.hashCode(composer.T);
                        sw2 loadingLocals = composer.l();
                        kb2 loadingMaterialized = wn1.M(composer, base);
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        tv3.T(composer, setPolicy, loadingPolicy);
                        tv3.T(composer, setLocals, loadingLocals);
                        e33.t(loadingKey, composer, setKey, composer, updateKey);
                        tv3.T(composer, setModifier, loadingMaterialized);
                        q63.a(lq3.m(base, 50.0f), color, 3.0f, 0L, 0, 0.0f, composer, 390, 56);
                        ol0.f(composer, lq3.g(base, 16.0f));
                        h44.a("Analysiere System-Architektur...", null, l20.e, yy3.l(16), null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 24966, 0, 262122);
                        e33.y(composer, true, true, false);
                    } else {
                        // Scrollable grid of the six diagnostic sections.
                        composer.c0(-286937337);
                        // A single scrollState feeds both the scroll modifier and the indicator
                        // below, so the fraction reflects the same scroll that the column applies.
                        ei3 scrollState = g8.V(composer);
                        kb2 boxModifier = lq3.e(new fu1(1.0f, true), 1.0f);
                        z62 boxPolicy = ls.d(ou.l, false);
                        int boxKey = Long.hashCode(composer.T);
                        sw2 boxLocals = composer.l();
                        kb2 boxMaterialized = wn1.M(composer, boxModifier);
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        tv3.T(composer, setPolicy, boxPolicy);
                        tv3.T(composer, setLocals, boxLocals);
                        e33.t(boxKey, composer, setKey, composer, updateKey);
                        tv3.T(composer, setModifier, boxMaterialized);
                        kb2 scrollModifier = g8.X(xo.b0(fillSize, 0.0f, 0.0f, 24.0f, 0.0f, 11), scrollState, true);
                        // scrollMax is captured here, before the column is built. The indicator
                        // check reads it after the column is closed.
                        wu2 scrollMax = scrollState.e;
                        e30 scrollPolicy = c30.a(arrangement, horizontalAlignment, composer, 0);
                        int scrollKey = Long.hashCode(composer.T);
                        sw2 scrollLocals = composer.l();
                        kb2 scrollMaterialized = wn1.M(composer, scrollModifier);
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        tv3.T(composer, setPolicy, scrollPolicy);
                        tv3.T(composer, setLocals, scrollLocals);
                        e33.t(scrollKey, composer, setKey, composer, updateKey);
                        tv3.T(composer, setModifier, scrollMaterialized);

                        // The sections sit in three rows of two cells. All rows use the same
                        // ri(40.0f, true, e4(2)) arrangement. There is a 24.0f gap after the first
                        // two rows and 40.0f after the last.
                        mf3 topRowPolicy = lf3.a(new ri(40.0f, true, new e4(2)), verticalAlignment, composer, 6);
                        int topRowKey = Long.hashCode(composer.T);
                        sw2 topRowLocals = composer.l();
                        kb2 topRowMaterialized = wn1.M(composer, base);
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        tv3.T(composer, setPolicy, topRowPolicy);
                        tv3.T(composer, setLocals, topRowLocals);
                        e33.t(topRowKey, composer, setKey, composer, updateKey);
                        tv3.T(composer, setModifier, topRowMaterialized);
                        // Every cell uses nf3.a(base, 1.0f). Changing the value for one cell makes
                        // it differ from its pair.
                        kb2 firstCellModifier = nf3.a(base, 1.0f);
                        e30 firstCellPolicy = c30.a(arrangement, horizontalAlignment, composer, 0);
                        int firstCellKey = Long.hashCode(composer.T);
                        sw2 firstCellLocals = composer.l();
                        kb2 firstCellMaterialized = wn1.M(composer, firstCellModifier);
                        composer.g0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.q0();
                        }
                        tv3.T(composer, setPolicy, firstCellPolicy);
                        tv3.T(composer, setLocals, firstCellLocals);
                        e33.t(firstCellKey, composer, setKey, composer, updateKey);
                        tv3.T(composer, setModifier, firstCellMaterialized);
                        // A null section still opens and closes a group, with a key one lower than
                        // the one used for the non-null case. Both cases emit the same number of
                        // groups, and the two keys must stay distinct.
                        vz first = (vz)this.firstSection.getValue();
                        if (first == null) {
                            composer.c0(-1202162471);
                            composer.p(false);
                        } else {
                            composer.c0(-1202162470);
                            wj0.a(0, color, composer, first.a);
                            // This inner group wraps the item loop. It is closed by the first of
                            // the two p(false) calls that follow, and the second closes the group
                            // opened just above.
                            composer.c0(-1562795290);
                            Iterator iterator = first.b.iterator();
                            int itemIndex = 0;
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                int nextIndex = itemIndex + 1;
                                // itemIndex can only turn negative once the int counter overflows
                                // past Integer.MAX_VALUE items. Then xo.j0 runs, and if it
                                // returns, throw null raises a NullPointerException.
                                if (itemIndex < 0) {
                                    xo.j0();
                                    throw null;
                                }
                                // Only the first item of the first section gets labelStyle through
                                // m62.T. The other items here pass base with flags 0, 0.
                                wj0.f((xz)item, color, itemIndex == 0 ? m62.T(base, this.labelStyle) : base, composer, 0, 0);
                                itemIndex = nextIndex;
                            }
                            composer.p(false);
                            composer.p(false);
                        }
                        // Closes the first cell. The two p(true) calls after the second section
                        // close that cell and then the top row.
                        composer.p(true);
                        kb2 secondCellModifier = nf3.a(base, 1.0f);
                        e30 secondCellPolicy = c30.a(arrangement, horizontalAlignment, composer, 0);
                        int secondCellKey = Long.hashCode(composer.T);
                        sw2 secondCellLocals = composer.l();
                        kb2 secondCellMaterialized = wn1.M(composer, secondCellModifier);
                        m60.b.getClass();
                        u70 secondCellFactory = l60.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(secondCellFactory);
                        } else {
                            composer.q0();
                        }
                        tv3.T(composer, l60.f, secondCellPolicy);
                        tv3.T(composer, l60.e, secondCellLocals);
                        tv3.O(composer, secondCellKey, l60.g);
                        tv3.R(composer, l60.h);
                        tv3.T(composer, l60.d, secondCellMaterialized);
                        vz second = (vz)this.secondSection.getValue();
                        if (second == null) {
                            composer.c0(-1292959601);
                            composer.p(false);
                        } else {
                            composer.c0(-1292959600);
                            wj0.a(0, color, composer, second.a);
                            composer.c0(235391088);
                            Iterator iterator = second.b.iterator();
                            while (iterator.hasNext()) {
                                // The other sections pass no modifier and flag 4 instead of a
                                // modifier with flag 0, so none of their items receive labelStyle.
                                wj0.f((xz)iterator.next(), color, null, composer, 0, 4);
                            }
                            composer.p(false);
                            composer.p(false);
                        }
                        composer.p(true);
                        composer.p(true);
                        ol0.f(composer, lq3.g(base, 24.0f));

                        mf3 middleRowPolicy = lf3.a(new ri(40.0f, true, new e4(2)), verticalAlignment, composer, 6);
                        int middleRowKey = Long.hashCode(composer.T);
                        sw2 middleRowLocals = composer.l();
                        kb2 middleRowMaterialized = wn1.M(composer, base);
                        m60.b.getClass();
                        u70 middleFactory = l60.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(middleFactory);
                        } else {
                            composer.q0();
                        }
                        gd middleSetPolicy = l60.f;
                        tv3.T(composer, middleSetPolicy, middleRowPolicy);
                        gd middleSetLocals = l60.e;
                        tv3.T(composer, middleSetLocals, middleRowLocals);
                        Integer middleKeyBoxed = middleRowKey;
                        gd middleSetKey = l60.g;
                        tv3.O(composer, middleKeyBoxed, middleSetKey);
                        k7 middleUpdateKey = l60.h;
                        tv3.R(composer, middleUpdateKey);
                        gd middleSetModifier = l60.d;
                        tv3.T(composer, middleSetModifier, middleRowMaterialized);
                        kb2 thirdCellModifier = nf3.a(base, 1.0f);
                        e30 thirdCellPolicy = c30.a(arrangement, horizontalAlignment, composer, 0);
                        int thirdCellKey = Long.hashCode(composer.T);
                        sw2 thirdCellLocals = composer.l();
                        kb2 thirdCellMaterialized = wn1.M(composer, thirdCellModifier);
                        composer.g0();
                        if (composer.S) {
                            composer.k(middleFactory);
                        } else {
                            composer.q0();
                        }
                        tv3.T(composer, middleSetPolicy, thirdCellPolicy);
                        tv3.T(composer, middleSetLocals, thirdCellLocals);
                        e33.t(thirdCellKey, composer, middleSetKey, composer, middleUpdateKey);
                        tv3.T(composer, middleSetModifier, thirdCellMaterialized);
                        vz third = (vz)this.thirdSection.getValue();
                        if (third == null) {
                            composer.c0(178420047);
                            composer.p(false);
                        } else {
                            composer.c0(178420048);
                            wj0.a(0, color, composer, third.a);
                            composer.c0(698496944);
                            Iterator iterator = third.b.iterator();
                            while (iterator.hasNext()) {
                                wj0.f((xz)iterator.next(), color, null, composer, 0, 4);
                            }
                            composer.p(false);
                            composer.p(false);
                        }
                        composer.p(true);
                        kb2 fourthCellModifier = nf3.a(base, 1.0f);
                        e30 fourthCellPolicy = c30.a(arrangement, horizontalAlignment, composer, 0);
                        int fourthCellKey = Long.hashCode(composer.T);
                        sw2 fourthCellLocals = composer.l();
                        kb2 fourthCellMaterialized = wn1.M(composer, fourthCellModifier);
                        m60.b.getClass();
                        u70 fourthCellFactory = l60.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(fourthCellFactory);
                        } else {
                            composer.q0();
                        }
                        tv3.T(composer, l60.f, fourthCellPolicy);
                        tv3.T(composer, l60.e, fourthCellLocals);
                        tv3.O(composer, fourthCellKey, l60.g);
                        tv3.R(composer, l60.h);
                        tv3.T(composer, l60.d, fourthCellMaterialized);
                        vz fourth = (vz)this.fourthSection.getValue();
                        if (fourth == null) {
                            composer.c0(-1169307880);
                            composer.p(false);
                        } else {
                            composer.c0(-1169307879);
                            wj0.a(0, color, composer, fourth.a);
                            composer.c0(-2115924793);
                            Iterator iterator = fourth.b.iterator();
                            while (iterator.hasNext()) {
                                wj0.f((xz)iterator.next(), color, null, composer, 0, 4);
                            }
                            composer.p(false);
                            composer.p(false);
                        }
                        composer.p(true);
                        composer.p(true);
                        ol0.f(composer, lq3.g(base, 24.0f));

                        mf3 lowerRowPolicy = lf3.a(new ri(40.0f, true, new e4(2)), verticalAlignment, composer, 6);
                        int lowerRowKey = Long.hashCode(composer.T);
                        sw2 lowerRowLocals = composer.l();
                        kb2 lowerRowMaterialized = wn1.M(composer, base);
                        m60.b.getClass();
                        u70 lowerFactory = l60.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(lowerFactory);
                        } else {
                            composer.q0();
                        }
                        gd lowerSetPolicy = l60.f;
                        tv3.T(composer, lowerSetPolicy, lowerRowPolicy);
                        gd lowerSetLocals = l60.e;
                        tv3.T(composer, lowerSetLocals, lowerRowLocals);
                        Integer lowerKeyBoxed = lowerRowKey;
                        gd lowerSetKey = l60.g;
                        tv3.O(composer, lowerKeyBoxed, lowerSetKey);
                        k7 lowerUpdateKey = l60.h;
                        tv3.R(composer, lowerUpdateKey);
                        gd lowerSetModifier = l60.d;
                        tv3.T(composer, lowerSetModifier, lowerRowMaterialized);
                        kb2 fifthCellModifier = nf3.a(base, 1.0f);
                        e30 fifthCellPolicy = c30.a(arrangement, horizontalAlignment, composer, 0);
                        int fifthCellKey = Long.hashCode(composer.T);
                        sw2 fifthCellLocals = composer.l();
                        kb2 fifthCellMaterialized = wn1.M(composer, fifthCellModifier);
                        composer.g0();
                        if (composer.S) {
                            composer.k(lowerFactory);
                        } else {
                            composer.q0();
                        }
                        tv3.T(composer, lowerSetPolicy, fifthCellPolicy);
                        tv3.T(composer, lowerSetLocals, fifthCellLocals);
                        e33.t(fifthCellKey, composer, lowerSetKey, composer, lowerUpdateKey);
                        tv3.T(composer, lowerSetModifier, fifthCellMaterialized);
                        vz fifth = (vz)this.fifthSection.getValue();
                        if (fifth == null) {
                            composer.c0(229465646);
                            composer.p(false);
                        } else {
                            composer.c0(229465647);
                            wj0.a(0, color, composer, fifth.a);
                            composer.c0(1531427569);
                            Iterator iterator = fifth.b.iterator();
                            while (iterator.hasNext()) {
                                wj0.f((xz)iterator.next(), color, null, composer, 0, 4);
                            }
                            composer.p(false);
                            composer.p(false);
                        }
                        composer.p(true);
                        kb2 sixthCellModifier = nf3.a(base, 1.0f);
                        e30 sixthCellPolicy = c30.a(arrangement, horizontalAlignment, composer, 0);
                        int sixthCellKey = Long.hashCode(composer.T);
                        sw2 sixthCellLocals = composer.l();
                        kb2 sixthCellMaterialized = wn1.M(composer, sixthCellModifier);
                        m60.b.getClass();
                        u70 sixthCellFactory = l60.b;
                        composer.g0();
                        if (composer.S) {
                            composer.k(sixthCellFactory);
                        } else {
                            composer.q0();
                        }
                        tv3.T(composer, l60.f, sixthCellPolicy);
                        tv3.T(composer, l60.e, sixthCellLocals);
                        tv3.O(composer, sixthCellKey, l60.g);
                        tv3.R(composer, l60.h);
                        tv3.T(composer, l60.d, sixthCellMaterialized);
                        vz sixth = (vz)this.sixthSection.getValue();
                        if (sixth == null) {
                            composer.c0(-1118263273);
                            composer.p(false);
                        } else {
                            composer.c0(-1118263272);
                            wj0.a(0, color, composer, sixth.a);
                            composer.c0(-1282994200);
                            Iterator iterator = sixth.b.iterator();
                            while (iterator.hasNext()) {
                                wj0.f((xz)iterator.next(), color, null, composer, 0, 4);
                            }
                            composer.p(false);
                            composer.p(false);
                        }
                        composer.p(true);
                        composer.p(true);
                        ol0.f(composer, lq3.g(base, 40.0f));
                        // Closes the scrolling column. The indicator is emitted after it, inside
                        // the outer box.
                        composer.p(true);
                        // Scroll position indicator, only shown when the content can scroll.
                        if (scrollMax.g() > 0) {
                            composer.c0(1286064072);
                            // Worked example: position 300 with maximum 1200 gives 0.25. The
                            // fraction runs from 0 at the top to 1 at the end.
                            float scrollFraction = (float)scrollState.a.g() / scrollMax.g();
                            pq endAlignment = ou.q;
                            vs4.b(xo.o(lq3.p(lq3.b(xs.a.a(base, endAlignment), 0.9f), 6.0f), l20.c(l20.f, 0.05f), ff3.a), null,
                                    xo.g0(629284039, new db1(scrollFraction, scrollState, color), composer), composer, 3072);
                            composer.p(false);
                        } else {
                            composer.c0(1287113484);
                            composer.p(false);
                        }
                        // p(true) closes the outer box, and p(false) closes the group opened with
                        // this branch's c0 key.
                        composer.p(true);
                        composer.p(false);
                    }
                    // The button row sits outside both branches, so the close button appears while
                    // loading and after loading.
                    kb2 buttonRowModifier = xo.b0(lq3.e(base, 1.0f), 0.0f, 24.0f, 0.0f, 0.0f, 13);
                    mf3 buttonRowPolicy = lf3.a(w82.f, verticalAlignment, composer, 6);
                    int buttonRowKey = Long.hashCode(composer.T);
                    sw2 buttonRowLocals = composer.l();
                    kb2 buttonRowMaterialized = wn1.M(composer, buttonRowModifier);
                    m60.b.getClass();
                    u70 buttonRowFactory = l60.b;
                    composer.g0();
                    if (composer.S) {
                        composer.k(buttonRowFactory);
                    } else {
                        composer.q0();
                    }
                    tv3.T(composer, l60.f, buttonRowPolicy);
                    tv3.T(composer, l60.e, buttonRowLocals);
                    tv3.O(composer, buttonRowKey, l60.g);
                    tv3.R(composer, l60.h);
                    tv3.T(composer, l60.d, buttonRowMaterialized);
                    long buttonTextSize = yy3.l(14);
                    ol0.e("Diagnose schließen", true, color, null, 45.0f, new nn0(200.0f), buttonTextSize, this.textStyle, composer, 1794102, 8);
                    // Closes the button row, then the outer column opened at the top of this
                    // branch.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.W();
                }
                return unit;
            }
            default: {
                r60 rawComposer = (r60)object;
                int changed = (Integer)object2;
                boolean active = (changed & 3) != 2;
                int forceBit = 1 & changed;
                z60 composer = (z60)rawComposer;
                if (composer.T(forceBit, active)) {
                    // Dialog frame hosting the body rendered by index 0.
                    iz3.a(lq3.b(lq3.e(hb2.a, 0.9f), 0.9f), ff3.b(20.0f), he0.K(4279374354L), 0.0f,
                            zb4.a(l20.c(l20.f, 0.1f), 1.0f),
                            xo.g0(-173909258, new DiagnosticsContent(this.hardwareVisible, this.contentColor, this.firstSection, this.labelStyle,
                                    this.secondSection, this.thirdSection, this.fourthSection, this.fifthSection, this.sixthSection, this.textStyle, 0), composer),
                            composer, 14156166, 56);
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }
}
