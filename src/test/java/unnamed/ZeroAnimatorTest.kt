/*
 * Runs ZeroAnimator on runBlocking with a fake MonotonicFrameClock, so frames arrive without any
 * UI. One test checks that a spring moves the value to zero and refuses a second start while
 * running; the other checks that animations scaled to zero finish in one frame.
 */
package unnamed

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ZeroAnimatorTest {
    /**
     * Each frame yields to let other coroutines run, then reports the frame time: frame n is at n
     * times 16 ms.
     */
    private val clock = object : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            yield()
            return onFrame(16_000_000L * ++time)
        }
    }

    @Test
    fun animatesToZeroOnFramesAndRefusesSecondCall() = runBlocking(clock) {
        val animator = ZeroAnimator(spring())
        animator.currentValue = 50f
        var consumed = 0f
        var frames = 0
        val job = launch { animator.animateToZero({ consumed += it }, { frames++ }) }
        // Lets the launched job start so the animator already counts as running.
        yield()
        assertTrue(animator.isRunning)
        val refused = runCatching { animator.animateToZero({}, {}) }.exceptionOrNull()
        assertTrue(refused is IllegalStateException)
        job.join()
        assertEquals(0f, animator.currentValue)
        // The deltas passed to the first lambda add up to the whole 50 travelled.
        assertEquals(50f, consumed, 0.0001f)
        assertTrue(frames > 3)
        assertFalse(animator.isRunning)
        // Long.MIN_VALUE is the frame time after the animation ends.
        assertEquals(Long.MIN_VALUE, animator.lastAnimationTime)
    }

    @Test
    fun oneFrameWhenAnimationsAreOff() = runBlocking(clock) {
        val animator = ZeroAnimator(tween(300))
        animator.currentValue = -20f
        var frames = 0
        // A scale factor of 0 turns animations off, so the value jumps to zero in a single frame.
        withContext(object : MotionDurationScale { override val scaleFactor = 0f }) {
            animator.animateToZero({}, { frames++ })
        }
        assertEquals(1, frames)
        assertEquals(0f, animator.currentValue)
    }
}
