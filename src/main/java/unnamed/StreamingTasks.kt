/*
 * Backend loads that StreamingViewModel runs in coroutines. Each task goes through guarded, which
 * turns failures into an errorState message, and through loadList, which fetches page 1 of a list
 * and writes it into the state that stateFor picks by key. RefreshTask, ItemActionTask and
 * LookupTask are coroutine bodies. ProviderSourceFactory builds a fresh PagingSource on every call
 * for provider pages.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.example.jellyclient2025.api.MovieItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

// The coroutine bodies and the paging source factory StreamingViewModel starts. The trailing numbers
// only name the task.

/** The state that holds the backend list named by the key: a category, a user list or a lookup field. */
private fun StreamingViewModel.stateFor(key: String?): MutableStateStream<Any?>? = when (key) {
    "popular" -> popularState
    "top_rated" -> topRatedState
    "upcoming" -> upcomingState
    "now_playing" -> nowPlayingState
    "favorites" -> favoritesState
    "watchlist" -> watchlistState
    "genre" -> genreState
    "title" -> searchState
    "id" -> detailState
    else -> null
}

/** Loads the backend list named by the key (categories of the type, or both types when null) into its state. */
private suspend fun StreamingViewModel.loadList(key: String, type: String?) {
    // Only favorites and watchlist go through the user-list call. Every other key, the lookup keys
    // included, goes to the category call, and only page 1 is fetched.
    val page = if (key == "favorites" || key == "watchlist") api.getList(key, 1) else api.getCategory(key, type, 1)
    // An unknown key yields no state, so the fetched page is dropped. A null results field becomes
    // an empty list.
    stateFor(key)?.value = page.results.orEmpty()
}

/** Runs a backend call; a failure other than cancelling is written to errorState and reported as false. */
private suspend fun StreamingViewModel.guarded(block: suspend () -> Unit): Boolean = try {
    block()
    true
} catch (e: CancellationException) {
    // Cancellation is rethrown so that a cancelled job stops instead of being reported as a load
    // error.
    throw e
} catch (e: Exception) {
    errorState.value = listOf("Katalog konnte nicht geladen werden: ${e.message}")
    false
}

/**
 * Two bodies: `RefreshTask(vm, key, null, 1)` loads the one list named by the key;
 * `RefreshTask(null, vm, type)` refreshes every category list for the type, setting refreshingState
 * while it runs and lastUpdateMillis when it succeeds.
 */
class RefreshTask private constructor(val vm: StreamingViewModel, val key: String?, val type: String?) : suspend (CoroutineScope) -> Unit {
    constructor(vm: StreamingViewModel, key: String, continuation: Continuation<*>?, id: Int) : this(vm, key, null)
    constructor(continuation: Continuation<*>?, vm: StreamingViewModel, type: String) : this(vm, null, type)

    override suspend fun invoke(scope: CoroutineScope) {
        if (key != null) {
            // Single-list mode leaves refreshingState and lastUpdateMillis alone.
            vm.guarded { vm.loadList(key, null) }
            return
        }
        vm.refreshingState.value = true
        try {
            // All four categories run inside one guard. The first failure stops the rest, lists
            // already loaded keep their new values, and lastUpdateMillis stays unchanged.
            val done = vm.guarded { listOf("popular", "top_rated", "upcoming", "now_playing").forEach { vm.loadList(it, type) } }
            if (done) vm.lastUpdateMillis = System.currentTimeMillis()
        } finally {
            // Reset in finally, so the flag also clears on failure and on cancellation.
            vm.refreshingState.value = false
        }
    }
}

/** Adds (update) or removes the item on the backend list named by target, reloads that list, then calls onDone. */
class ItemActionTask(
    val itemId: String, val update: Boolean, val target: String?, val type: String, val vm: StreamingViewModel,
    val onDone: (() -> Unit)?, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val done = vm.guarded {
            // A null target throws at the non-null assertion inside the guard, so it ends as an
            // error message and onDone is skipped.
            if (update) vm.api.addToList(target!!, itemId, type) else vm.api.removeFromList(target!!, itemId, type)
            vm.loadList(target, null)
        }
        if (done) onDone?.invoke()
    }
}

/** One backend lookup of the items whose field `key` matches `value`, written into the state of that key. */
class LookupTask(val vm: StreamingViewModel, val value: String?, val key: String, continuation: Continuation<*>?, val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Keys without a state return before any backend call.
        val state = vm.stateFor(key) ?: return
        vm.guarded { state.value = vm.api.lookup(key, value, 1).results.orEmpty() }
    }
}

/** The paging source factory of a provider flow: backend pages of the items of the comma-separated providers. */
class ProviderSourceFactory(val id: Int, val vm: StreamingViewModel, val providers: String) : () -> PagingSource<Int, MovieItem> {
    override fun invoke() = object : PagingSource<Int, MovieItem>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieItem> = try {
            val page = params.key ?: 1
            val response = vm.api.getProviderItems(providers, page)
            val items = response.results.orEmpty()
            // Page 1 has no previous key, and the next key stops on an empty page or at
            // total_pages. With total_pages 3, page 2 gives keys 1 and 3, and page 3 gives 2 and
            // null.
            LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty() || page >= response.total_pages) null else page + 1)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

        override fun getRefreshKey(state: PagingState<Int, MovieItem>) =
            state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
    }
}
