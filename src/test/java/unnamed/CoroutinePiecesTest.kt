/*
 * Robolectric tests of small coroutine pieces: a rendezvous channel holder, a coroutine body that
 * returns the main Choreographer, a snap to a value on AnimatedValue, and a suspend function
 * resumed through a raw continuation.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutinePiecesTest {
    @Test
    fun channelHolderCloseWakesAWaitingReceiver() = runBlocking {
        val holder = ChannelHolder()
        holder.close() // rendezvous: with nobody waiting, the signal is dropped
        assertTrue(holder.channel.tryReceive().isFailure)
        // Under runBlocking the async body starts only at the yield, so the receiver is already
        // suspended in receive when close sends.
        val received = async { holder.channel.receive() }
        yield()
        holder.close()
        assertEquals(Unit, received.await())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun choreographerCoroutineVariants() {
        val body = ChoreographerCoroutine(2, 0, null) as suspend CoroutineScope.() -> Any?
        assertSame(Choreographer.getInstance(), runBlocking(block = body))
        val other = ChoreographerCoroutine(2, 7, null)
        val done = Continuation<Any?>(EmptyCoroutineContext) {}
        // create on the variant-2 body gives a fresh ChoreographerCoroutine whose variant reads 4.
        assertEquals(4, (other.create(null, done) as ChoreographerCoroutine).variant)
        assertEquals(Unit, other.invoke(FlowCollector<Any?> { }, done))
    }

    @Test
    fun setValueStopsTheAnimationAndSnapsToTheClampedValue() {
        val animated = AnimatedValue(0f, 0f, 1f)
        animated.animateTo(0.8f)
        animated.doFrame(0.5f)
        // Animating from 0 toward 0.8 and running a 0.5 frame leaves the value at 0.4.
        assertEquals(0.4f, animated.animationState.valueState.value)
        // 5 is clamped to 1, as the assertion below shows. The later frame must not move the
        // value, because the snap stopped the animation.
        assertEquals(Unit, SetValueCoroutine(animated, 5f, null).invoke(null))
        animated.doFrame(0.5f)
        assertEquals(listOf(1f, 1f, false),
            listOf(animated.animationState.valueState.value, animated.targetState.value, animated.isRunning))
    }

    @Test
    fun suspendContinuationReentersItsOwner() {
        val progress = runBlocking {
            withTimeout(5_000) {
                // The test's own continuation goes straight to ProgressAnimation.animate without
                // interception. withTimeout fails the test after 5 s if it never resumes.
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    ProgressAnimation.animate(ProgressAnimation(), SavedAnimatable(), SavedCursor(), 0.25f, 1f, it)
                }
            }
        }
        assertEquals(0.75f, progress)
    }
}
