// Stands for Paging internals the retry/hint/presenter collectors read: PageFetcherSnapshot
// with its state holder, state, load-state collection and hint handler (HintHandlerState with the
// last access hint), ViewportHint, GenerationalViewportHint, PageEvent, PagingDataPresenter.
// Loads go to the page source function it is given.
package unnamed

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class ViewportHint {
    class Access : ViewportHint()
}

class GenerationalViewportHint(@JvmField val hint: ViewportHint)

class HintHandlerState(@JvmField val lastAccessHint: Any?)

class PageFetcherSnapshot(private val load: suspend (LoadType, ViewportHint?) -> LoadState) {
    @JvmField val stateHolder = Holder()
    @JvmField val hintHandler = HintHandler()
    @JvmField var hintScope: CoroutineScope? = null

    class Holder {
        @JvmField val lock = Mutex()
        @JvmField val state = State()
    }

    class HintHandler {
        /**
         * This starts with an access hint already set, whereas Paging's HintHandler holds no last
         * access hint until the first one is processed.
         */
        @JvmField var state: Any? = HintHandlerState(ViewportHint.Access())
    }

    class State {
        @JvmField val sourceLoadStates = LoadStateCollection()
        @JvmField val failedHintsByLoadType = HashMap<LoadType, ViewportHint>()

        /** Holds no pages, so the paging state around [hint] is empty. */
        fun currentPagingState(hint: ViewportHint.Access?): PagingState<Any, Any> = PagingState(emptyList(), null, PagingConfig(20), 0)
    }

    class LoadStateCollection {
        private val states = HashMap<LoadType, LoadState>()
        fun get(loadType: LoadType): LoadState = states[loadType] ?: LoadState.NotLoading(false)
        fun set(loadType: LoadType, state: LoadState) { states[loadType] = state }
        fun snapshot() = LoadStates(get(LoadType.REFRESH), get(LoadType.PREPEND), get(LoadType.APPEND))
    }

    fun setLoading(state: State, loadType: LoadType) {
        state.sourceLoadStates.set(loadType, LoadState.Loading)
    }

    private suspend fun loadAndStore(loadType: LoadType, hint: ViewportHint?) {
        val result = load(loadType, hint)
        stateHolder.lock.withLock {
            stateHolder.state.sourceLoadStates.set(loadType, result)
            if (result is LoadState.Error && hint != null) stateHolder.state.failedHintsByLoadType[loadType] = hint
        }
    }

    companion object {
        @JvmStatic suspend fun doLoad(snapshot: PageFetcherSnapshot, loadType: LoadType, hint: GenerationalViewportHint) = snapshot.loadAndStore(loadType, hint.hint)

        @JvmStatic suspend fun retryLoadError(snapshot: PageFetcherSnapshot, loadType: LoadType, hint: ViewportHint?) {
            snapshot.stateHolder.lock.withLock { snapshot.stateHolder.state.failedHintsByLoadType.remove(loadType) }
            snapshot.loadAndStore(loadType, hint)
        }

        @JvmStatic fun startConsumingHints(snapshot: PageFetcherSnapshot, scope: CoroutineScope) {
            // This only keeps the scope, while Paging's own snapshot launches hint collectors in
            // it that start prepend and append loads.
            snapshot.hintScope = scope
        }
    }
}

class PageEvent(private val text: String) {
    override fun toString() = text
}

class PagingDataPresenter(@JvmField val mainContext: CoroutineContext) {
    @JvmField val presented = ArrayList<PageEvent>()
    @JvmField var data: PagingData<*>? = null
}
