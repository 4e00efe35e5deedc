// Stands for Compose's Modifier.pointerInput and its suspending pointer-input node: a View's touches become
// real androidx.compose.ui.input.pointer events (PointerEvent, PointerInputChange) handed, pass by pass
// (Initial outer to inner, Main inner to outer, Final outer to inner), to each PointerInputEventHandler
// running in its own coroutine, restarted when its key or handler changes and cancelled when the View leaves
// the window.
package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.AndroidViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import java.util.WeakHashMap
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine

object PointerModifiers {
    @JvmStatic
    fun pointerInput(modifier: UiModifier, key: Any?, handler: PointerInputEventHandler): UiModifier =
        modifier.then(UiModifier { spec -> spec.pointerInputs.add(PointerInput(key, handler)) })
}

/** One pointerInput element of a chain; attached to a View, it runs its handler until replaced. */
class PointerInput(val key: Any?, val handler: PointerInputEventHandler) {
    private class Running(val input: PointerInput, val scope: HandlerScope, val job: Job)

    private class Session(val view: View) {
        var running = listOf<Running>()
        val last = HashMap<Int, PointerInputChange>()

        fun update(inputs: List<PointerInput>) {
            running.drop(inputs.size).forEach { it.job.cancel() }
            running = inputs.mapIndexed { i, input ->
                val old = running.getOrNull(i)
                if (old != null && old.input.key == input.key && old.input.handler === input.handler) {
                    old
                } else {
                    old?.job?.cancel()
                    val scope = HandlerScope(view)
                    val job = CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
                        with(input.handler) { scope.invoke() }
                    }
                    Running(input, scope, job)
                }
            }
        }

        fun dispatch(motion: MotionEvent): Boolean {
            val ended = motion.actionMasked == MotionEvent.ACTION_UP || motion.actionMasked == MotionEvent.ACTION_CANCEL
            val changes = (0 until motion.pointerCount).map { i ->
                val id = motion.getPointerId(i)
                val up = ended || motion.actionMasked == MotionEvent.ACTION_POINTER_UP && motion.actionIndex == i
                val before = last[id]
                val position = Offset(motion.getX(i), motion.getY(i))
                // Every pointer is reported as Touch with no scroll delta and no historical
                // positions, whereas Compose maps the MotionEvent tool type and carries the
                // event's history.
                PointerInputChange(
                    PointerId(id.toLong()), motion.eventTime, position, !up, motion.getPressure(i),
                    before?.uptimeMillis ?: motion.eventTime, before?.position ?: position, before?.pressed ?: false,
                    false, PointerType.Touch, Offset.Zero,
                ).also { if (up) last.remove(id) else last[id] = it }
            }
            val event = PointerEvent(changes)
            for (pass in PointerEventPass.entries) {
                val order = if (pass == PointerEventPass.Main) running.asReversed() else running
                order.forEach { it.scope.deliver(event, pass) }
            }
            return true
        }
    }

    /** The handler's receiver: the View's size and configuration; its event scopes get the events as they arrive. */
    private class HandlerScope(val view: View) : PointerInputScope {
        private var events: Events? = null
        override val size get() = IntSize(view.width, view.height)
        /**
         * This is always zero here, while Compose derives it from the minimum touch target size
         * when the node is smaller than that.
         */
        override val extendedTouchPadding get() = Size.Zero
        override val viewConfiguration: ViewConfiguration =
            AndroidViewConfiguration(android.view.ViewConfiguration.get(view.context))
        override val density get() = view.resources.displayMetrics.density
        override val fontScale get() = view.resources.configuration.fontScale

        /** Runs block as its own restricted coroutine (empty context), as Compose does, until it returns. */
        override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R =
            suspendCancellableCoroutine { outer ->
                val scope = Events()
                events = scope
                outer.invokeOnCancellation { scope.waiting?.cancel(it) }
                block.startCoroutine(scope, Continuation(EmptyCoroutineContext) { result ->
                    events = null
                    outer.resumeWith(result)
                })
            }

        fun deliver(event: PointerEvent, pass: PointerEventPass) = events?.deliver(event, pass)

        inner class Events : AwaitPointerEventScope {
            var waiting: CancellableContinuation<PointerEvent>? = null
            private var waitingPass = PointerEventPass.Main
            override var currentEvent = PointerEvent(emptyList())
            override val size get() = this@HandlerScope.size
            override val extendedTouchPadding get() = Size.Zero
            override val viewConfiguration get() = this@HandlerScope.viewConfiguration
            override val density get() = this@HandlerScope.density
            override val fontScale get() = this@HandlerScope.fontScale

            override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent =
                suspendCancellableCoroutine { waiting = it; waitingPass = pass }

            fun deliver(event: PointerEvent, pass: PointerEventPass) {
                val continuation = waiting ?: return
                if (waitingPass != pass) return
                waiting = null
                currentEvent = event
                continuation.resume(event)
            }
        }
    }

    companion object {
        private val SESSIONS = WeakHashMap<View, Session>()

        /** Runs the chain's handlers on the View's touches; called each time the node's modifier is applied. */
        @JvmStatic
        @SuppressLint("ClickableViewAccessibility")
        fun attach(view: View, inputs: List<PointerInput>) {
            val session = SESSIONS.getOrPut(view) {
                Session(view).also { s ->
                    view.setOnTouchListener { _, motion -> s.dispatch(motion) }
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}

                        // A View only moved within the tree is back by then and keeps its handlers.
                        override fun onViewDetachedFromWindow(v: View) {
                            // Compose cancels the handler as soon as the node is detached; here
                            // the cancel waits one main-loop turn and is skipped if the View is
                            // attached again.
                            Handler(Looper.getMainLooper()).post { if (!v.isAttachedToWindow) s.update(emptyList()) }
                        }
                    })
                }
            }
            session.update(inputs)
        }
    }
}
