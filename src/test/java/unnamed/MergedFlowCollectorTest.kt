/*
 * Exercises MergedFlowCollector, whose first constructor argument selects the behaviour of one
 * collector class. The kinds covered are dropping repeated values, take-while, first match, action
 * then forward, sharing commands, clearing text, interaction flags, press counting, paging hints
 * and retries, page presentation, ripple state layers and magnifier movement. Most tests emit
 * values straight into a collector and then inspect the objects it was given. Animating kinds run
 * under a fake frame clock, so they finish without real waiting.
 */
package unnamed

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.PagingData
import androidx.paging.LoadType.APPEND
import androidx.paging.LoadType.PREPEND
import androidx.paging.LoadType.REFRESH
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MergedFlowCollectorTest {
    /**
     * Each frame request increments time and reports 16 ms per frame. Awaited frames therefore
     * return at once, and the number of frames used stays visible through time.
     */
    private val clock = object : MonotonicFrameClock {
        var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L * ++time)
    }

    @Test
    fun operatorKinds() = runBlocking {
        // Only consecutive duplicates are dropped; null is treated as a value of its own.
        assertEquals(listOf(1, null, 2), DistinctFlowImpl(flowOf(1, 1, null, null, 2)).toList())
        val below3: suspend (Any?) -> Boolean = { (it as Int) < 3 }
        // Kind 2 forwards values while below3 holds and stops at the first value that fails. The
        // trailing 1 that comes after 3 is therefore never emitted.
        assertEquals(listOf(1, 2), flow<Any?> { flowOf(1, 2, 3, 1).collectWhile(MergedFlowCollector(2, below3, this)) }.toList())
        val found = Ref.ObjectRef<Any?>()
        val atLeast4: suspend (Any?) -> Boolean = { (it as Int) >= 4 }
        // Kind 3 stores a matching value in found. It ends as 4, the first match, and not as the
        // later 5.
        flowOf(1, 4, 5).collectWhile(MergedFlowCollector(3, found, atLeast4))
        assertEquals(4, found.element)
        val log = ArrayList<String>()
        val action: suspend (Any?) -> Unit = { log += "action $it" }
        // Kind 4 runs the action before passing each value downstream, as the interleaved log
        // shows.
        flowOf(1, 2).collect(MergedFlowCollector(4, action, FlowCollector<Any?> { log += "down $it" }))
        assertEquals(listOf("action 1", "down 1", "action 2", "down 2"), log)
        val commands = ArrayList<Any?>()
        // The counts 0, 1, 2, 0, 3 yield a single START downstream. Neither the drop back to 0 nor
        // the second positive count emits another command.
        flowOf(0, 1, 2, 0, 3).collect(MergedFlowCollector(11, Ref.BooleanRef(), FlowCollector<Any?> { commands += it }))
        assertEquals(listOf(SharingCommand.START), commands)
    }

    @Test
    fun clearsTextAndScrollsToStart() = runBlocking {
        val text = mutableStateOf("query")
        val list = ScrollTarget().apply { index = 7 }
        // Kind 1 ignores the emitted value. Any emission empties the text and moves the scroll
        // index back to 0.
        MergedFlowCollector(1, list, text).emit(Unit)
        assertEquals("", text.value)
        assertEquals(0, list.index)
    }

    @Test
    fun interactionFlagsAndPressCount() = runBlocking {
        val node = InteractionFlagsHolder()
        val flags = MergedFlowCollector(5, MutableObjectList<Any?>(), node)
        val press = PressInteraction.Press(Offset.Zero)
        val focus = FocusInteraction.Focus()
        for (i in listOf(press, HoverInteraction.Enter(), focus, FocusInteraction.Unfocus(focus))) flags.emit(i)
        // After a press, a hover enter, and a focus followed by its unfocus, the holder reads 6.
        // Releasing the press leaves only the hover active, and the value drops to 2.
        assertEquals(6, node.flags.intValue)
        flags.emit(PressInteraction.Release(press))
        assertEquals(2, node.flags.intValue)

        val count = Ref.IntRef()
        val thumb = ThumbNode()
        // Kind 12 counts presses that are still held. Two presses and one release leave a count of
        // 1, the thumb stays pressed, and its measure is invalidated only once rather than once
        // per press.
        val presses = MergedFlowCollector(12, count, thumb)
        val first = PressInteraction.Press(Offset.Zero)
        for (i in listOf(first, PressInteraction.Press(Offset.Zero), PressInteraction.Release(first))) presses.emit(i)
        assertEquals(1, count.element)
        assertTrue(thumb.isPressed)
        assertEquals(1, thumb.measureInvalidations)
    }

    @Test
    fun pagingSteps() = runBlocking {
        val loads = ArrayList<Pair<LoadType, ViewportHint?>>()
        // The fake snapshot logs every load with its type and hint. It answers REFRESH with the
        // given state and every other load type with NotLoading.
        fun snapshot(refreshResult: LoadState) = PageFetcherSnapshot { type, hint ->
            loads += type to hint
            if (type == REFRESH) refreshResult else LoadState.NotLoading(false)
        }
        val hint = ViewportHint()
        // Kind 6 unwraps the generational hint and issues one load of the collector's own type
        // with it.
        MergedFlowCollector(6, snapshot(LoadState.NotLoading(false)), APPEND).emit(GenerationalViewportHint(hint))
        assertEquals(listOf(APPEND to hint), loads)

        val error = LoadState.Error(RuntimeException("offline"))
        // The retry path runs twice, once with a refresh that succeeds and once with a refresh
        // that fails.
        for (refreshResult in listOf(LoadState.NotLoading(false), error)) {
            loads.clear()
            val snap = snapshot(refreshResult)
            val prependHint = ViewportHint()
            val appendHint = ViewportHint()
            // All load types start out in error, with remembered failed hints for PREPEND and
            // APPEND.
            for (type in LoadType.values()) snap.stateHolder.state.sourceLoadStates.set(type, error)
            snap.stateHolder.state.failedHintsByLoadType[PREPEND] = prependHint
            snap.stateHolder.state.failedHintsByLoadType[APPEND] = appendHint
            // Kind 7 retries REFRESH without a hint first, then PREPEND and APPEND with their
            // stored hints, and it does so whether or not the refresh succeeds.
            MergedFlowCollector(7, snap, this).emit(Unit)
            assertEquals(listOf(REFRESH to null, PREPEND to prependHint, APPEND to appendHint), loads)
            // The hint scope is set to the calling scope only after a successful refresh; after a
            // failed refresh it stays null.
            if (refreshResult === error) assertNull(snap.hintScope) else assertSame(this, snap.hintScope)
        }

        val presenter = PagingDataPresenter(Dispatchers.Default)
        val event = PageEvent("Insert")
        // Kind 8 hands each page event to the presenter unchanged.
        MergedFlowCollector(8, presenter, PagingData.empty<Any>()).emit(event)
        assertEquals(listOf(event), presenter.presented)
    }

    @Test
    fun rippleStateLayer() = runBlocking(clock) {
        val node = RippleNode(true) { "alpha" }
        // A fresh coroutineScope for each call makes ripple return only after everything the
        // collector launched has finished, so the assertions see final animation values.
        suspend fun ripple(vararg interactions: Interaction) = coroutineScope {
            val collector = MergedFlowCollector(9, node, this)
            for (i in interactions) collector.emit(i)
        }
        val press = PressInteraction.Press(Offset.Zero)
        // The press is handled while the node has a valid size. The release arrives after the size
        // has become invalid and stays in pendingInteractions.
        node.hasValidSize = true
        ripple(press)
        node.hasValidSize = false
        ripple(PressInteraction.Release(press))
        assertEquals(listOf(press), node.handledPresses)
        assertEquals(1, node.pendingInteractions.size)
        val hover = HoverInteraction.Enter()
        ripple(hover)
        // The alpha values follow the active interactions. Hover alone gives 0.08, adding focus
        // gives 0.1 and adding drag gives 0.16. Ending drag and focus returns the alpha to 0.08,
        // and ending the hover fades it to 0.
        assertEquals(0.08f, node.stateLayer!!.animatedAlpha.value)
        val focus = FocusInteraction.Focus()
        ripple(focus)
        assertEquals(0.1f, node.stateLayer!!.animatedAlpha.value)
        val drag = DragInteraction.Start()
        ripple(drag)
        assertEquals(0.16f, node.stateLayer!!.animatedAlpha.value)
        ripple(DragInteraction.Stop(drag), FocusInteraction.Unfocus(focus))
        assertEquals(0.08f, node.stateLayer!!.animatedAlpha.value)
        ripple(HoverInteraction.Exit(hover))
        assertEquals(0f, node.stateLayer!!.animatedAlpha.value)
        // Across this whole sequence the node's draw is invalidated only once.
        assertEquals(1, node.drawInvalidations)
    }

    @Test
    fun magnifierPosition() = runBlocking(clock) {
        // The animation starts at Offset.Unspecified.
        val position = Animatable(Offset.Unspecified, Offset.VectorConverter)
        suspend fun move(target: Offset) = coroutineScope { MergedFlowCollector(10, position, this).emit(target) }
        move(Offset(1f, 2f))
        assertEquals(Offset(1f, 2f), position.value)
        move(Offset(3f, 2f))
        assertEquals(Offset(3f, 2f), position.value)
        // Only the third move is checked to consume frames of the fake clock before it reaches its
        // target.
        val frames = clock.time
        move(Offset(5f, 9f))
        assertEquals(Offset(5f, 9f), position.value)
        assertTrue(clock.time > frames)
    }
}
