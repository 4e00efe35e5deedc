// Stands for material-ripple internals: RippleNode, StateLayer, DefaultTweenSpec and invalidateDraw.
package unnamed

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

class RippleNode(@JvmField val bounded: Boolean, @JvmField val rippleAlpha: Function0<Any?>) {
    @JvmField var hasValidSize = false
    @JvmField val pendingInteractions = MutableObjectList<PressInteraction>()
    @JvmField var stateLayer: StateLayer? = null
    @JvmField val handledPresses = ArrayList<PressInteraction>()
    @JvmField var drawInvalidations = 0

    /**
     * Only appends to handledPresses; material-ripple's RippleNode adds a ripple on a press and
     * removes it on a release or cancel.
     */
    fun handlePressInteraction(interaction: PressInteraction) {
        handledPresses.add(interaction)
    }
}

class StateLayer {
    @JvmField var bounded = false
    @JvmField var rippleAlpha: Any? = null
    lateinit var animatedAlpha: Animatable<Float, AnimationVector1D>
    @JvmField var interactions: Any? = null
    @JvmField var currentInteraction: Interaction? = null
}

object RippleAnimations {
    @JvmField val DefaultTweenSpec: TweenSpec<Float> = tween(15, easing = LinearEasing)
}

object DrawNodes {
    @JvmStatic fun invalidateDraw(node: RippleNode) {
        node.drawInvalidations++
    }
}
