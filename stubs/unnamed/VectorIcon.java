// Stands for Compose's ImageVector, ImageVector.Builder, PathBuilder, PathNode, SolidColor and the
// Material Icon composable: path commands (SVG letters) are drawn into an android.graphics.Path by a
// Drawable tinted with the icon's colour, shown in an ImageView.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** One path command: an SVG letter (upper case absolute, lower case relative) and its numbers. */
class PathNode {
    final char command;
    final float[] args;

    PathNode(char command, float... args) {
        this.command = command;
        this.args = args;
    }
}

final class MoveNode extends PathNode {
    MoveNode(float x, float y) {
        super('M', x, y);
    }
}

final class LineNode extends PathNode {
    LineNode(float x, float y) {
        super('L', x, y);
    }
}

final class RelLineNode extends PathNode {
    RelLineNode(float dx, float dy) {
        super('l', dx, dy);
    }
}

final class RelVerticalNode extends PathNode {
    RelVerticalNode(float dy) {
        super('v', dy);
    }
}

final class CurveNode extends PathNode {
    CurveNode(float x1, float y1, float x2, float y2, float x3, float y3) {
        super('C', x1, y1, x2, y2, x3, y3);
    }
}

final class RelCurveNode extends PathNode {
    RelCurveNode(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }
}

final class CloseNode extends PathNode {
    static final CloseNode instance = new CloseNode();

    private CloseNode() {
        super('Z');
    }
}

/** PathBuilder: collects nodes; the constructor argument is a placeholder. */
final class PathCommands {
    final List<PathNode> nodes = new ArrayList<>();

    PathCommands(int unused) {
    }

    private PathCommands add(char command, float... args) {
        nodes.add(new PathNode(command, args));
        return this;
    }

    PathCommands moveTo(float x, float y) { return add('M', x, y); }
    PathCommands lineTo(float x, float y) { return add('L', x, y); }
    PathCommands lineRel(float dx, float dy) { return add('l', dx, dy); }
    PathCommands horizontalTo(float x) { return add('H', x); }
    PathCommands horizontalRel(float dx) { return add('h', dx); }
    PathCommands verticalTo(float y) { return add('V', y); }
    PathCommands verticalRel(float dy) { return add('v', dy); }
    PathCommands curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { return add('C', x1, y1, x2, y2, x3, y3); }
    PathCommands curveRel(float x1, float y1, float x2, float y2, float x3, float y3) { return add('c', x1, y1, x2, y2, x3, y3); }
    PathCommands smoothCurveTo(float x2, float y2, float x3, float y3) { return add('S', x2, y2, x3, y3); }
    PathCommands smoothCurveRel(float x2, float y2, float x3, float y3) { return add('s', x2, y2, x3, y3); }
    PathCommands close() { return add('Z'); }
}

final class SolidFill {
    final long color;

    SolidFill(long color) {
        this.color = color;
    }
}

/** An ImageVector: its name, default size in dp, viewport and filled paths. */
final class VectorIcon {
    final String name;
    final float width;
    final float height;
    final float viewportWidth;
    final float viewportHeight;
    final List<List<PathNode>> paths;

    VectorIcon(String name, float width, float height, float viewportWidth, float viewportHeight, List<List<PathNode>> paths) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.paths = paths;
    }

    /** The icon's paths in viewport units. */
    Path toPath() {
        Path path = new Path();
        for (List<PathNode> nodes : paths) {
            float x = 0, y = 0, startX = 0, startY = 0, ctrlX = 0, ctrlY = 0;
            for (PathNode node : nodes) {
                float[] a = node.args;
                boolean rel = Character.isLowerCase(node.command);
                float ox = rel ? x : 0, oy = rel ? y : 0;
                // Only the letters M, L, H, V, C and S, upper or lower case, are drawn; any other
                // letter, including the arc and quadratic commands that Compose's path parser
                // handles, falls to the default branch and closes the path.
                switch (Character.toUpperCase(node.command)) {
                    case 'M': path.moveTo(x = ox + a[0], y = oy + a[1]); startX = ctrlX = x; startY = ctrlY = y; break;
                    case 'L': path.lineTo(x = ox + a[0], y = oy + a[1]); ctrlX = x; ctrlY = y; break;
                    case 'H': path.lineTo(x = ox + a[0], y); ctrlX = x; ctrlY = y; break;
                    case 'V': path.lineTo(x, y = oy + a[0]); ctrlX = x; ctrlY = y; break;
                    case 'C':
                        path.cubicTo(ox + a[0], oy + a[1], ctrlX = ox + a[2], ctrlY = oy + a[3], x = ox + a[4], y = oy + a[5]);
                        break;
                    case 'S':
                        path.cubicTo(2 * x - ctrlX, 2 * y - ctrlY, ctrlX = ox + a[0], ctrlY = oy + a[1], x = ox + a[2], y = oy + a[3]);
                        break;
                    default: path.close(); x = ctrlX = startX; y = ctrlY = startY;
                }
            }
        }
        return path;
    }
}

/** ImageVector.Builder; addPath is the outlined call with every default but the fill. */
final class VectorBuilder {
    final String name;
    final float width;
    final float height;
    final float viewportWidth;
    final float viewportHeight;
    final List<List<PathNode>> paths = new ArrayList<>();

    /**
     * tint, blendMode, autoMirror and mask are dropped, so the built icon has no default tint and
     * is never mirrored in right-to-left layouts, unlike Compose's builder, which keeps them.
     */
    VectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int mask) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    static void addPath(VectorBuilder builder, List nodes, SolidFill fill) {
        // The fill is not stored, so every path is painted in the drawable's one colour, whereas
        // Compose keeps each path's own brush.
        builder.paths.add(new ArrayList<PathNode>(nodes));
    }

    VectorIcon build() {
        return new VectorIcon(name, width, height, viewportWidth, viewportHeight, paths);
    }
}

/** Draws a VectorIcon scaled to its bounds in one colour. */
final class VectorDrawable extends Drawable {
    final VectorIcon icon;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    VectorDrawable(VectorIcon icon, int color) {
        this.icon = icon;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        if (icon.paths.isEmpty()) {
            // A placeholder icon (no path data in the app) draws its word across its bounds.
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(getBounds().width() / (float) Math.max(3, icon.name.length()) * 1.6F);
            canvas.drawText(icon.name, getBounds().exactCenterX(), getBounds().exactCenterY() + paint.getTextSize() / 3F, paint);
            return;
        }
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        canvas.scale(getBounds().width() / icon.viewportWidth, getBounds().height() / icon.viewportHeight);
        canvas.drawPath(icon.toPath(), paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

final class IconViews {
    /** Icon: the vector in tint at its default size unless the modifier sizes it. */
    static void icon(VectorIcon icon, String contentDescription, UiModifier modifier, long tint, UiComposer composer, int changed) {
        UiComposerImpl ui = (UiComposerImpl) composer;
        ImageView view = ui.startView(ImageView.class);
        view.setImageDrawable(new VectorDrawable(icon, Colors.argb(tint)));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // A null description falls back to the icon's name here, whereas Compose's Icon then gives
        // the element no content description.
        view.setContentDescription(contentDescription != null ? contentDescription : icon.name);
        // Only icon.width is passed as the size and icon.height is never read, whereas Compose
        // sizes the icon by both default dimensions.
        ui.currentNode().modifier = SizeModifiers.size((modifier == null ? EmptyModifier.INSTANCE : modifier), icon.width);
        ui.endGroup(true);
    }
}
