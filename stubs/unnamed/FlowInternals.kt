// Stands for kotlinx.coroutines flow internals: the NULL sentinel (NullSurrogate.NULL),
// DistinctFlowImpl, AbortFlowException and the catching part of collectWhile.
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object NullSurrogate {
    @JvmField val NULL: Any = Any()
}

/** distinctUntilChanged(): passes upstream values through a kind 0 collector. */
class DistinctFlowImpl(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val previous = Ref.ObjectRef<Any?>()
        previous.element = NullSurrogate.NULL
        upstream.collect(MergedFlowCollector(this, previous, collector))
    }
}

/**
 * kotlinx's JVM AbortFlowException skips filling in its stack trace; this one fills it in as any
 * exception does.
 */
class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    fun checkOwnership(owner: Any) {
        if (this.owner !== owner) throw this
    }
}

/** Collects into [collector]; its own abort ends collection normally, any other is rethrown. */
suspend fun <T> Flow<T>.collectWhile(collector: FlowCollector<T>) {
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        e.checkOwnership(collector)
    }
}
