/*
 * Per-frame callbacks that run a ZeroAnimator's value down to zero. FrameStep restarts the spec
 * from currentValue with the carried velocity on each frame and advances it by the time since the
 * previous frame; FinalFrameStep drops the rest. Both pass the amount used up to beforeFrame.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import kotlin.math.roundToLong

/** One frame of [ZeroAnimator.animateToZero]: moves currentValue along the spec towards zero. */
class FrameStep(
    private val animator: ZeroAnimator,
    private val scale: Float,
    private val beforeFrame: (Float) -> Unit
) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        // On the first frame the start time is that frame, so the first step has play time 0 and a
        // delta of 0.
        if (animator.lastAnimationTime == Long.MIN_VALUE) animator.lastAnimationTime = frameTime
        val current = AnimationVector1D(animator.currentValue)
        // A scale of 0 plays the whole duration at once, so the value lands on zero in one frame;
        // otherwise elapsed nanos are stretched by scale, e.g. 16 000 000 ns at scale 2 become 8
        // 000 000 ns.
        val playTime = if (scale == 0.0f) {
            animator.vectorizedSpec.getDurationNanos(current, ZeroAnimator.ZERO, animator.lastVelocity)
        } else {
            ((frameTime - animator.lastAnimationTime) / scale).roundToLong()
        }
        val newValue = animator.vectorizedSpec.getValueFromNanos(playTime, current, ZeroAnimator.ZERO, animator.lastVelocity).value
        animator.lastVelocity = animator.vectorizedSpec.getVelocityFromNanos(playTime, current, ZeroAnimator.ZERO, animator.lastVelocity)
        animator.lastAnimationTime = frameTime
        // delta is what this frame used up, e.g. going from 100 to 80 gives 20.
        val delta = animator.currentValue - newValue
        animator.currentValue = newValue
        beforeFrame(delta)
    }
}

/** The last frame: consumes whatever is left. */
class FinalFrameStep(
    kind: Int,
    private val animator: ZeroAnimator,
    private val beforeFrame: (Float) -> Unit
) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        val delta = animator.currentValue
        animator.currentValue = 0.0f
        beforeFrame(delta)
    }
}
