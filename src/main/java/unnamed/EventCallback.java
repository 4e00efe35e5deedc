/*
 * Callback taking a Compose DrawScope and one untyped parameter object.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public interface EventCallback {
    void onEvent(DrawScope drawScope, Object params);
}
