/*
 * Implements one FlowCollector whose emit chooses among thirteen behaviours by the integer kind.
 * The two untyped fields first and second are cast to whatever that branch needs. Some branches
 * are flow operators: kind 0 drops repeated values, kind 2 forwards while a predicate holds, kind
 * 3 captures the first match and kind 4 runs a side action. Others react to Compose interactions
 * for flags, ripples and a thumb, or drive a paging snapshot's loads and retries. Kind 11 turns
 * subscription counts into a single START command.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.os.Build
import android.util.Log
import java.io.Serializable
import java.util.ArrayList
import java.util.Objects
import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import androidx.paging.PagingData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Any mismatch between kind and the runtime types of first and second surfaces as a
 * ClassCastException inside emit, not at construction.
 */
class MergedFlowCollector(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : FlowCollector<Any?> {

    /**
     * Kind 0 collector: previous becomes first and holds the last forwarded value, downstream
     * becomes second.
     */
    constructor(owner: DistinctFlowImpl, previous: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) : this(0, previous, downstream)

    /**
     * Argument order differs from the primary constructor; first and second are swapped into place
     * here.
     */
    constructor(second: Any?, first: Serializable, kind: Int) : this(kind, first, second)

    // Emite START uma única vez, no primeiro assinante
    suspend fun onSubscriptionCount(count: Int) {
        // Counts of zero or below do nothing, and no STOP is ever emitted here. The shared
        // BooleanRef keeps later rises from emitting START again.
        if (count > 0) {
            val started = first as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (second as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    // Tenta de novo cada tipo de carga cujo estado atual é de erro
    suspend fun retryFailed() {
        // Requires first to be a PageFetcherSnapshot and second to be the CoroutineScope that
        // startConsumingHints will use.
        val snapshot = first as PageFetcherSnapshot
        val holder = snapshot.stateHolder
        val lock = holder.lock
        // The lock is held while copying the source load states, so all three are read from the
        // same state.
        lock.lock()
        val loadStates: LoadStates
        try {
            val state = holder.state
            loadStates = state.sourceLoadStates.snapshot()
            state.currentPagingState((snapshot.hintHandler.state as HintHandlerState).lastAccessHint as ViewportHint.Access)
        } finally {
            lock.unlock(null)
        }
        val scope = second as CoroutineScope
        // Each check uses the copy taken above, not the state after earlier retries. A failed
        // REFRESH retry therefore does not stop PREPEND or APPEND from being retried, in that
        // order.
        if (loadStates.refresh is LoadState.Error) {
            retryLoad(snapshot, scope, LoadType.REFRESH)
        }
        if (loadStates.prepend is LoadState.Error) {
            retryLoad(snapshot, scope, LoadType.PREPEND)
        }
        if (loadStates.append is LoadState.Error) {
            retryLoad(snapshot, scope, LoadType.APPEND)
        }
    }

    private suspend fun retryLoad(snapshot: PageFetcherSnapshot, scope: CoroutineScope, loadType: LoadType) {
        val holder = snapshot.stateHolder
        val lock = holder.lock
        // The type is marked loading under the lock before its failed hint is read.
        lock.lock()
        try {
            snapshot.setLoading(holder.state, loadType)
        } finally {
            lock.unlock(null)
        }
        // REFRESH is always retried with a null failed hint; the other types read their stored
        // hint under the lock.
        val hint: ViewportHint? = when (loadType) {
            LoadType.REFRESH -> null
            else -> {
                val current = snapshot.stateHolder
                val currentLock = current.lock
                currentLock.lock()
                try {
                    current.state.failedHintsByLoadType[loadType]
                } finally {
                    currentLock.unlock(null)
                }
            }
        }
        // Runs outside the lock; the hint is null for REFRESH and may also be null for the other
        // types if none was stored.
        PageFetcherSnapshot.retryLoadError(snapshot, loadType, hint)
        // The refresh state is read again after the retry because retryLoadError may have changed
        // it.
        if (loadType == LoadType.REFRESH) {
            val current = snapshot.stateHolder
            val currentLock = current.lock
            currentLock.lock()
            val refreshState: LoadState
            try {
                refreshState = current.state.sourceLoadStates.get(LoadType.REFRESH)
            } finally {
                currentLock.unlock(null)
            }
            // startConsumingHints runs only when the refresh state is no longer an error after the
            // retry.
            if (refreshState !is LoadState.Error) {
                PageFetcherSnapshot.startConsumingHints(snapshot, scope)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        // Each branch below casts first, second and value to the types its kind expects.
        when (kind) {
            0 -> {
                val previous = first as Ref.ObjectRef<Any?>
                val previousValue = previous.element
                // The NullSurrogate.NULL start marker lets the first value through whatever it
                // equals. For the sequence a, a, b, only a and b reach downstream, compared with
                // equals.
                if (previousValue === NullSurrogate.NULL || previousValue != value) {
                    previous.element = value
                    (second as FlowCollector<Any?>).emit(value)
                }
            }
            // The value is ignored: every emission clears the text to "" and scrolls the target to
            // index 0.
            1 -> {
                (second as MutableState<String>).value = ""
                ScrollTarget.scrollTo(first as ScrollTarget, 0)
            }
            2 -> {
                val predicate = first as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (second as FlowCollector<Any?>).emit(value)
                } else {
                    // The exception carries this collector as its owner. The first value failing
                    // the predicate ends collection and is not forwarded.
                    throw AbortFlowException(this)
                }
            }
            3 -> {
                val predicate = second as suspend (Any?) -> Boolean
                // Non-matching values are dropped silently; the first match is stored in the
                // ObjectRef and collection stops.
                if (predicate(value)) {
                    (first as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            4 -> {
                val downstream = second as FlowCollector<Any?>
                val action = first as suspend (Any?) -> Unit
                // If action throws, the value is never forwarded downstream.
                action(value)
                downstream.emit(value)
            }
            5 -> {
                val interaction = value as Interaction
                val node = second as InteractionFlagsHolder
                val interactions = first as MutableObjectList<Any?>
                // Start interactions are added, and each end removes its matching start. Any other
                // interaction leaves the list as is, but the flags are still recomputed.
                if (interaction !is HoverInteraction.Enter && interaction !is FocusInteraction.Focus && interaction !is PressInteraction.Press) {
                    if (interaction is HoverInteraction.Exit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusInteraction.Unfocus) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is PressInteraction.Release) {
                        interactions.remove(interaction.press)
                    } else if (interaction is PressInteraction.Cancel) {
                        interactions.remove(interaction.press)
                    }
                } else {
                    interactions.add(interaction)
                }
                // Reads the backing array directly; only indices below _size hold live entries.
                val content = interactions.content
                val size = interactions._size
                // bits: 1 = foco, 2 = hover, 4 = pressionado
                var flags = 0
                // Flags are rebuilt from the whole list each time. With a Press and a Hover Enter
                // active they are 6; after the Release only 2 remains.
                for (index in 0 until size) {
                    val item = content[index] as Interaction
                    if (item is HoverInteraction.Enter) {
                        flags = flags or 2
                    } else if (item is FocusInteraction.Focus) {
                        flags = flags or 1
                    } else if (item is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                node.flags.intValue = flags
            }
            6 -> {
                PageFetcherSnapshot.doLoad(first as PageFetcherSnapshot, second as LoadType, value as GenerationalViewportHint)
            }
            7 -> {
                // The emitted value is ignored; every emission triggers a retry pass.
                retryFailed()
            }
            8 -> {
                val event = value as PageEvent
                // This runs only when the Paging tag is loggable at the verbose level.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    Objects.toString(event)
                }
                val presenter = first as PagingDataPresenter
                val data = second as PagingData<*>
                // withContext suspends this emit until the block finishes on the presenter's main
                // context, so events are applied one at a time in arrival order.
                withContext(presenter.mainContext, PagingSuspendBlock(event, presenter, data, null, 1))
            }
            9 -> {
                val interaction = value as Interaction
                val node = first as RippleNode
                if (interaction is PressInteraction) {
                    // Presses go to handlePressInteraction when the node has a valid size, and otherwise wait
                    // in its pending interactions.
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    val scope = second as CoroutineScope
                    var stateLayer = node.stateLayer
                    var alpha = 0.0f
                    // The state layer is created lazily with alpha 0 on the first non-press
                    // interaction, and a redraw is requested.
                    if (stateLayer == null) {
                        stateLayer = StateLayer()
                        stateLayer.bounded = node.bounded
                        stateLayer.rippleAlpha = node.rippleAlpha
                        stateLayer.animatedAlpha = Animatable(0.0f)
                        stateLayer.interactions = ArrayList<Any?>()
                        DrawNodes.invalidateDraw(node)
                        node.stateLayer = stateLayer
                    }
                    val interactions = stateLayer.interactions as ArrayList<Any?>
                    // Interactions other than hover, focus and drag leave the state layer
                    // unchanged.
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    // The most recently added interaction still active decides the target alpha;
                    // null means none remain.
                    val newInteraction = interactions.lastOrNull() as Interaction?
                    if (stateLayer.currentInteraction != newInteraction) {
                        if (newInteraction != null) {
                            (stateLayer.rippleAlpha as Function0<*>).invoke()
                            val isHover = newInteraction is HoverInteraction.Enter
                            if (isHover) {
                                // Target alpha: hover 0.08, focus 0.1, drag 0.16.
                                alpha = 0.08f
                            } else if (newInteraction is FocusInteraction.Focus) {
                                alpha = 0.1f
                            } else if (newInteraction is DragInteraction.Start) {
                                alpha = 0.16f
                            }
                            // Hover keeps the default tween; focus and drag use a 45 ms linear
                            // tween.
                            var spec = RippleAnimations.DefaultTweenSpec
                            if (!isHover) {
                                if (newInteraction is FocusInteraction.Focus) {
                                    spec = tween(45, easing = LinearEasing)
                                } else if (newInteraction is DragInteraction.Start) {
                                    spec = tween(45, easing = LinearEasing)
                                }
                            }
                            // The animation is launched in scope, so emit returns without waiting
                            // for it.
                            scope.launch(block = StateLayerAnimation(stateLayer, alpha, spec, null))
                        } else {
                            val previous = stateLayer.currentInteraction
                            var spec = RippleAnimations.DefaultTweenSpec
                            // This only picks the 150 ms linear fade when the previous interaction
                            // was a drag start; hover or focus fall back to the default tween.
                            if (previous !is HoverInteraction.Enter && previous !is FocusInteraction.Focus && previous is DragInteraction.Start) {
                                spec = tween(150, easing = LinearEasing)
                            }
                            scope.launch(block = MergedSuspendBlock(stateLayer, spec, null, 18))
                        }
                        // Recorded so that a repeat of the same winning interaction launches no
                        // new animation.
                        stateLayer.currentInteraction = newInteraction
                    }
                }
            }
            10 -> {
                val target = (value as Offset).packedValue
                val animatable = first as Animatable<Offset, AnimationVector2D>
                // 9205357640488583168 marca uma posição não especificada
                if ((animatable.value.packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (target and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits((animatable.value.packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and target).toInt())
                ) {
                    (second as CoroutineScope).launch(block = AnimatableSuspendBlock(animatable, target, null, 1))
                } else {
                    animatable.snapTo(Offset(target))
                }
            }
            11 -> {
                // Forwards the count as an Int to onSubscriptionCount.
                onSubscriptionCount((value as Number).toInt())
            }
            else -> {
                val interaction = value as Interaction
                val pressCount = first as Ref.IntRef
                if (interaction is PressInteraction.Press) {
                    // Press adds one and Release or Cancel subtract one. After two presses and one
                    // release the count is 1, so the thumb stays pressed.
                    pressCount.element++
                } else if (interaction is PressInteraction.Release) {
                    pressCount.element--
                } else if (interaction is PressInteraction.Cancel) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = second as ThumbNode
                // The node is updated and invalidateMeasurements is called only when the pressed state flips.
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    LayoutNodes.requireLayoutNode(node).invalidateMeasurements()
                }
            }
        }
    }
}
