// Stands for material-ripple internals: RippleNode (mb), StateLayer (ru), DefaultTweenSpec (we3.a),
// invalidateDraw (el0.E), and pa4(duration, easing, mask) = tween(duration, easing = easing).
package unnamed

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

class mb(@JvmField val k: Boolean, @JvmField val n: Function0<Any?>) {
    @JvmField var r = false
    @JvmField val s = MutableObjectList<PressInteraction>()
    @JvmField var o: ru? = null
    @JvmField val handledPresses = ArrayList<PressInteraction>()
    @JvmField var drawInvalidations = 0

    fun w0(interaction: PressInteraction) {
        handledPresses.add(interaction)
    }
}

class ru {
    @JvmField var a = false
    @JvmField var b: Any? = null
    lateinit var c: Animatable<Float, AnimationVector1D>
    @JvmField var d: Any? = null
    @JvmField var e: Interaction? = null
}

object we3 {
    @JvmField val a: TweenSpec<Float> = tween(15, easing = LinearEasing)
}

object el0 {
    @JvmStatic fun E(node: mb) {
        node.drawInvalidations++
    }
}

/** mask 2: the delay keeps its default. */
fun pa4(durationMillis: Int, easing: Easing, mask: Int): TweenSpec<Float> = tween(durationMillis, easing = easing)
