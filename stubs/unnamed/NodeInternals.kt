// Stands for Compose node internals: the interaction flags holder, Material3 ThumbNode,
// requireLayoutNode(node).invalidateMeasurements(), and the scroll target that
// ScrollTarget.scrollTo(target, index) moves.
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class InteractionFlagsHolder {
    @JvmField val flags: MutableIntState = mutableIntStateOf(0)
}

class ThumbNode {
    @JvmField var isPressed = false
    @JvmField var measureInvalidations = 0

    /**
     * This only counts calls, while a real layout node's invalidateMeasurements schedules a
     * remeasure.
     */
    fun invalidateMeasurements() {
        measureInvalidations++
    }
}

object LayoutNodes {
    /** The thumb node is its own layout node here. */
    @JvmStatic fun requireLayoutNode(node: ThumbNode): ThumbNode = node
}

class ScrollTarget {
    @JvmField var index = -1

    companion object {
        @JvmStatic fun scrollTo(target: ScrollTarget, index: Int) {
            target.index = index
        }
    }
}
