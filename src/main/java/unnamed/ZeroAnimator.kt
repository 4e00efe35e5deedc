/*
 * Drives currentValue to zero over display frames using a float AnimationSpec. It calls
 * beforeFrame inside each frame callback and afterFrame after it returns. Only one run may be
 * active at a time: the check throws if animateToZero is called again before the previous call
 * returns.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(animationSpec: AnimationSpec<Float>) {
    val vectorizedSpec = animationSpec.vectorize(Float.VectorConverter)
    var isRunning = false
    var currentValue = 0f
    var lastAnimationTime = Long.MIN_VALUE
    var lastVelocity: AnimationVector1D = ZERO

    @OptIn(ExperimentalComposeApi::class)
    suspend fun animateToZero(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit) {
        check(!isRunning) { "animateToZero called while previous animation is running" }

        // Without a MotionDurationScale in the context, the scale defaults to 1.
        val scale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1.0f

        isRunning = true
        try {
            // The loop stops once the absolute value drops below 0.01. A value of exactly 0 skips
            // both the loop and the final frame and returns at once.
            while (abs(currentValue) >= 0.01f) {
                coroutineContext.monotonicFrameClock.withFrameNanos(FrameStep(this, scale, beforeFrame))
                afterFrame()
                // Animations are disabled: stop after one frame
                if (scale == 0.0f) break
            }

            // Snap whatever is left to zero in one last frame
            if (abs(currentValue) != 0f) {
                coroutineContext.monotonicFrameClock.withFrameNanos(FinalFrameStep(16, this, beforeFrame))
                afterFrame()
            }
        } finally {
            lastAnimationTime = Long.MIN_VALUE
            lastVelocity = ZERO
            isRunning = false
        }
    }

    companion object {
        val ZERO = AnimationVector1D(0f)
    }
}
