// Stands for Compose node internals: the interaction flags holder (a02), Material3 ThumbNode (w54),
// requireLayoutNode(node).invalidateMeasurements() (vs4.L(node).E()), and the scroll target that
// gv1.i(target, index) moves.
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class a02 {
    @JvmField val b: MutableIntState = mutableIntStateOf(0)
}

class w54 {
    @JvmField var m = false
    @JvmField var measureInvalidations = 0

    fun E() {
        measureInvalidations++
    }
}

object vs4 {
    /** The thumb node is its own layout node here. */
    @JvmStatic fun L(node: w54): w54 = node
}

class gv1 {
    @JvmField var index = -1

    companion object {
        @JvmStatic fun i(target: gv1, index: Int) {
            target.index = index
        }
    }
}
