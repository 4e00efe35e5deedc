// Stands for the Material3/foundation widgets the screens call (Text, Spacer, HorizontalDivider, Surface,
// LinearProgressIndicator, CircularProgressIndicator, and the Switch and Button the app's own rows use),
// each drawn as a plain Android View placed by the composer.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class TextWidgets {
    /**
     * Text; defaultMask bits use Compose's parameter positions: 2 color, 4 fontSize, 6 fontWeight,
     * 8 letterSpacing, 11 lineHeight, 17 style. overflow, softWrap, maxLines and minLines are always defaulted.
     */
    static void text(String text, UiModifier modifier, long color, long fontSize, FontWeightValue fontWeight, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            TextStyleValue style, UiComposer composer, int changed, int changed1, int defaultMask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        TextView view = ui.startView(TextView.class);
        TextStyleValue base = (defaultMask & (1 << 17)) != 0 || style == null ? new TextStyleValue(TextUnits.sp(14), null, 0L) : style;
        long size = (defaultMask & (1 << 4)) == 0 && TextUnits.isSpecified(fontSize) ? fontSize : base.fontSize;
        FontWeightValue weight = (defaultMask & (1 << 6)) == 0 && fontWeight != null ? fontWeight : base.fontWeight;
        long height = (defaultMask & (1 << 11)) == 0 && TextUnits.isSpecified(lineHeight) ? lineHeight : base.lineHeight;
        // textDecoration and onTextLayout are ignored as well, so no underline or strike-through
        // is drawn and the callback never runs.
        view.setText(text);
        // A defaulted colour is always white here, whereas Compose takes the style's colour and,
        // failing that, the local content colour.
        view.setTextColor(Colors.argb((defaultMask & 4) != 0 ? Colors.WHITE : color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextUnits.value(size));
        view.setTypeface(weight == null ? null : weight.typeface());
        view.setLetterSpacing((defaultMask & (1 << 8)) == 0 && TextUnits.isSpecified(letterSpacing) ? TextUnits.value(letterSpacing) / TextUnits.value(size) : 0F);
        if (TextUnits.isSpecified(height)) {
            view.setLineHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TextUnits.value(height), view.getResources().getDisplayMetrics())));
        }
        ui.currentNode().modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        ui.endGroup(true);
    }
}

final class Spacers {
    static void spacer(UiComposer composer, UiModifier modifier) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        ui.startView(Space.class);
        ui.currentNode().modifier = modifier;
        ui.endGroup(true);
    }
}

final class Dividers {
    static void divider(UiModifier modifier, float thickness, long color, UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        ui.startView(View.class).setBackgroundColor(Colors.argb(color));
        ui.currentNode().modifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1F), thickness);
        ui.endGroup(true);
    }
}

final class Surfaces {
    /** Surface: mask bit 0 means the modifier is defaulted. The content runs in a box of the shape's colour. */
    static void surface(UiModifier modifier, Shape shape, long color, float elevation, StrokeStyle border, Function2 content, UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        UiModifier base = (mask & 1) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        // elevation is ignored, so no shadow or tonal tint is drawn, and unlike Compose's Surface
        // no content colour is passed down to the children.
        UiModifier drawn = MiscUtils.clip(ModifierExtras.background(base, color, shape), shape);
        UiModifier framed = border == null ? drawn : LayoutUtils.border(drawn, border.width, border.color, shape);
        Layouts.box(ui, framed, Alignments.ALIGN_TOP_START, () -> content.invoke(ui, 0));
    }

    /** Clickable Surface: mask bit 2 means enabled is defaulted (true); contentColor, elevation and interactionSource are unused. */
    static void clickableSurface(Function0 onClick, UiModifier modifier, boolean enabled, Shape shape, long color, long contentColor, float elevation,
            StrokeStyle border, Object interactionSource, Function2 content, UiComposer composer, int changed, int mask) {
        boolean on = (mask & 4) != 0 || enabled;
        surface(on ? ModifierOps.clickable(modifier, onClick) : modifier, shape, color, elevation, border, content, composer, changed, 0);
    }
}

final class LinearProgressView extends ProgressBar {
    public LinearProgressView(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(1000);
    }
}

final class ProgressBars {
    /** LinearProgressIndicator with a progress supplier, clamped to 0..1. */
    static void linearProgress(Function0 progress, UiModifier modifier, long color, long trackColor, int strokeCap, float gapSize, Object stopIndicator,
            UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        LinearProgressView view = ui.startView(LinearProgressView.class);
        float value = ((Number) progress.invoke()).floatValue();
        // The bar has 1000 steps, so progress is rounded to the nearest 0.001, and strokeCap,
        // gapSize and stopIndicator are ignored.
        view.setProgress(Math.round(Math.max(0F, Math.min(1F, value)) * 1000));
        view.setProgressTintList(ColorStateList.valueOf(Colors.argb(color)));
        view.setProgressBackgroundTintList(ColorStateList.valueOf(Colors.argb(trackColor)));
        ui.currentNode().modifier = modifier;
        ui.endGroup(true);
    }

    /** Indeterminate CircularProgressIndicator. */
    static void circularProgress(UiModifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gap, UiComposer composer, int changed, int mask) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        ProgressBar view = ui.startView(ProgressBar.class);
        // strokeWidth, trackColor, strokeCap and gap are ignored, so the platform spinner keeps
        // its own stroke and draws no track.
        view.setIndeterminate(true);
        view.setIndeterminateTintList(ColorStateList.valueOf(Colors.argb(color)));
        ui.currentNode().modifier = modifier;
        ui.endGroup(true);
    }
}

/** Material Switch (display only: the row around it takes the click) and a filled Button, for the app's own rows. */
final class MaterialWidgets {
    static void switchToggle(UiComposerImpl ui, boolean checked, long accent, UiModifier modifier) {
        Switch view = ui.startView(Switch.class);
        view.setChecked(checked);
        view.setFocusable(false);
        view.setClickable(false);
        view.setThumbTintList(ColorStateList.valueOf(Colors.argb(checked ? accent : Colors.MUTED)));
        ui.currentNode().modifier = modifier;
        ui.endGroup(true);
    }

    static void button(UiComposerImpl ui, String text, long color, Function0 onClick, UiModifier modifier) {
        Button view = ui.startView(Button.class);
        view.setText(text);
        view.setAllCaps(false);
        view.setBackgroundTintList(ColorStateList.valueOf(Colors.argb(color)));
        view.setTextColor(Colors.argb(Colors.WHITE));
        view.setOnClickListener(v -> onClick.invoke());
        ui.currentNode().modifier = modifier;
        ui.endGroup(true);
    }
}
