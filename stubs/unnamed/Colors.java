// Stands for Compose's colour, shape, border, Dp, TextUnit, FontWeight and Material3 typography values
// (Color, RoundedCornerShape/CircleShape/RectangleShape, BorderStroke, Dp, sp, FontWeight, TextStyle,
// Typography, LocalTypography). A colour is a long holding ARGB in its low 32 bits.
package unnamed;

import android.graphics.Typeface;

public final class Colors {
    public static final long WHITE = 0xFFFFFFFFL;
    public static final long BLACK = 0xFF000000L;
    public static final long TRANSPARENT = 0L;
    public static final long MUTED = 0xFF888888L;
    public static final long SUBTLE = 0xFFBBBBBBL;

    public static long withAlpha(long color, float alpha) {
        return ((long) Math.round(alpha * 255) << 24) | (color & 0xFFFFFFL);
    }

    static int argb(long color) {
        return (int) color;
    }
}

final class ColorUtils {
    /**
     * Compose's Color keeps the ARGB in the upper 32 bits of its packed value, with colour-space
     * bits below; here the ARGB stays in the low 32 bits.
     */
    static long color(long argb) {
        return argb & 0xFFFFFFFFL;
    }
}

/** A shape for backgrounds, borders and clips: rounded corners of radiusDp; a circle is fully rounded. */
interface Shape {
    float radiusDp();
}

final class RoundedShape implements Shape {
    final float radius;

    RoundedShape(float radius) {
        this.radius = radius;
    }

    public float radiusDp() {
        return radius;
    }
}

final class Shapes {
    /**
     * Compose's CircleShape is RoundedCornerShape(50%); here a fixed 10000 dp radius stands in for
     * it.
     */
    static final RoundedShape CIRCLE = new RoundedShape(10000F);

    static RoundedShape rounded(float dp) {
        return new RoundedShape(dp);
    }
}

final class BasicShapes {
    static final Shape RECTANGLE = new RoundedShape(0F);
}

final class StrokeStyle {
    final float width;
    final long color;

    StrokeStyle(float width, long color) {
        this.width = width;
        this.color = color;
    }
}

final class BorderUtils {
    static StrokeStyle borderStroke(long color, float width) {
        return new StrokeStyle(width, color);
    }
}

/** A boxed Dp. */
final class Dimension {
    final float value;

    Dimension(float value) {
        this.value = value;
    }
}

/** TextUnit packed as a long: 0 is unspecified, otherwise 1 in the high word and the sp float bits below. */
final class TextUnits {
    static long sp(int value) {
        return sp((double) value);
    }

    static long sp(double value) {
        return (1L << 32) | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    static boolean isSpecified(long unit) {
        return unit != 0L;
    }

    static float value(long unit) {
        return Float.intBitsToFloat((int) unit);
    }
}

final class FontWeightValue {
    public static final FontWeightValue BOLD = new FontWeightValue(700);
    public static final FontWeightValue SEMI_BOLD = new FontWeightValue(600);
    public static final FontWeightValue MEDIUM = new FontWeightValue(500);
    final int weight;

    FontWeightValue(int weight) {
        this.weight = weight;
    }

    Typeface typeface() {
        return Typeface.create(Typeface.DEFAULT, weight, false);
    }
}

final class TextStyleValue {
    final long fontSize;
    final FontWeightValue fontWeight;
    final long lineHeight;

    TextStyleValue(long fontSize, FontWeightValue fontWeight, long lineHeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.lineHeight = lineHeight;
    }
}

final class TypographyValues {
    public final TextStyleValue headlineStyle = new TextStyleValue(TextUnits.sp(24), null, TextUnits.sp(32));
    public final TextStyleValue titleStyle = new TextStyleValue(TextUnits.sp(22), null, TextUnits.sp(28));
    public final TextStyleValue subtitleStyle = new TextStyleValue(TextUnits.sp(16), FontWeightValue.MEDIUM, TextUnits.sp(24));
    public final TextStyleValue labelStyle = new TextStyleValue(TextUnits.sp(12), FontWeightValue.MEDIUM, TextUnits.sp(16));
}

final class TypographyLocals {
    public static final LocalKey localTypography = new LocalKey(TypographyValues::new);
}
