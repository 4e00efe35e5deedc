// Stands for Paging internals the retry/hint/presenter collectors read: PageFetcherSnapshot (bs2)
// with its state holder, state, load-state collection and hint handler (pm, oo4 = last access hint),
// ViewportHint (qo4), GenerationalViewportHint (i81), PageEvent (lr2), PagingDataPresenter (sx1),
// PagingData (ht2). Loads go to the page source function it is given.
package unnamed

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class qo4

class oo4 : qo4()

class i81(@JvmField val hint: qo4)

class pm(@JvmField val m: Any?)

class bs2(private val load: suspend (LoadType, qo4?) -> LoadState) {
    @JvmField val h = Holder()
    @JvmField val e = HintHandler()
    @JvmField var hintScope: CoroutineScope? = null

    class Holder {
        @JvmField val a = Mutex()
        @JvmField val b = State()
    }

    class HintHandler {
        @JvmField var k: Any? = pm(oo4())
    }

    class State {
        @JvmField val l = LoadStateCollection()
        @JvmField val k = HashMap<LoadType, qo4>()

        /** Holds no pages, so the paging state around [hint] is empty. */
        fun a(hint: oo4?): PagingState<Any, Any> = PagingState(emptyList(), null, PagingConfig(20), 0)
    }

    class LoadStateCollection {
        private val states = HashMap<LoadType, LoadState>()
        fun r(loadType: LoadType): LoadState = states[loadType] ?: LoadState.NotLoading(false)
        fun set(loadType: LoadType, state: LoadState) { states[loadType] = state }
        fun d0() = LoadStates(r(LoadType.REFRESH), r(LoadType.PREPEND), r(LoadType.APPEND))
    }

    fun k(state: State, loadType: LoadType) {
        state.l.set(loadType, LoadState.Loading)
    }

    private suspend fun doLoad(loadType: LoadType, hint: qo4?) {
        val result = load(loadType, hint)
        h.a.withLock {
            h.b.l.set(loadType, result)
            if (result is LoadState.Error && hint != null) h.b.k[loadType] = hint
        }
    }

    companion object {
        @JvmStatic suspend fun b(snapshot: bs2, loadType: LoadType, hint: i81) = snapshot.doLoad(loadType, hint.hint)

        @JvmStatic suspend fun c(snapshot: bs2, loadType: LoadType, hint: qo4?) {
            snapshot.h.a.withLock { snapshot.h.b.k.remove(loadType) }
            snapshot.doLoad(loadType, hint)
        }

        @JvmStatic fun d(snapshot: bs2, scope: CoroutineScope) {
            snapshot.hintScope = scope
        }
    }
}

class lr2(private val text: String) {
    override fun toString() = text
}

class ht2

class sx1(@JvmField val a: CoroutineContext) {
    @JvmField val presented = ArrayList<lr2>()
    @JvmField var data: ht2? = null
}
