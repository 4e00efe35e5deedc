/*
 * Coroutine bodies that each do one step when launched: hand paging data to a presenter, or drive
 * an Animatable to a target. Every block holds its inputs in fields and does its work in invoke,
 * and none keeps state of its own between runs.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.paging.PagingData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands a page event and its paging data to the presenter (run on the presenter's context). */
class PagingSuspendBlock(
    private val event: PageEvent,
    private val presenter: PagingDataPresenter,
    private val data: PagingData<*>,
    completion: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The data is stored before the event is appended, so anything reading presented finds the
        // matching data already set.
        presenter.data = data
        presenter.presented.add(event)
    }
}

/** Animates the state layer's alpha to the target. */
class StateLayerAnimation(
    private val layer: StateLayer,
    private val targetAlpha: Float,
    private val spec: AnimationSpec<Float>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // animateTo suspends until the alpha reaches the target or the animation is cancelled, for
        // example by a later animateTo on the same Animatable.
        layer.animatedAlpha.animateTo(targetAlpha, spec)
    }
}

/** Kind 18: animates the state layer's alpha back to 0. */
class MergedSuspendBlock(
    private val layer: StateLayer,
    private val spec: AnimationSpec<Float>,
    completion: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        layer.animatedAlpha.animateTo(0.0f, spec)
    }
}

/** Animates the position to the packed target offset. */
class AnimatableSuspendBlock(
    private val animatable: Animatable<Offset, AnimationVector2D>,
    private val target: Long,
    completion: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // target is an Offset in its packed Long form, holding both coordinates; Offset(target)
        // turns it back before animating.
        animatable.animateTo(Offset(target))
    }
}
