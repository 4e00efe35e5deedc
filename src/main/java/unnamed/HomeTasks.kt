/*
 * Coroutine bodies for HomeViewModel. They fetch from the media server repository or the backend
 * API, write the results into the view model's state flows, and write any failure into its error
 * state as a German message. Each catches cancellation on its own and rethrows it, so cancelling
 * the view model's scope never shows up as an error. The view model's timestamp and last-search
 * fields carry state from one run to the next.
 */
package unnamed

import com.example.jellyclient2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// The coroutine bodies HomeViewModel launches. The trailing numbers only name the task, except
// UserListTask's kind: 1 loads the favourites, 0 the watchlist.

/** Once logged in: starts favourites and watchlist, fills the home rows from the backend, clears loading. */
class HomeStartupTask(val vm: HomeViewModel, val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Suspends until the session first reports logged in; nothing is loaded before that.
            vm.session.isLoggedIn.first { it }
            // Without a user id nothing is loaded, but the finally block still clears the loading
            // flag.
            if (vm.safeUserId().isEmpty()) return
            vm.loadFavorites(false)
            vm.loadWatchlist(false)
            // The four rows are fetched one after the other, all from page 1; if one fetch fails,
            // the rows before it keep their new lists and the rest keep their old ones.
            val api = BackendRetrofitClient.api
            vm._upcomingState.value = api.getCategory("upcoming", null, 1).results.orEmpty()
            vm._popularState.value = api.getCategory("popular", null, 1).results.orEmpty()
            vm.topRatedState.value = api.getCategory("top_rated", null, 1).results.orEmpty()
            vm.nowPlayingState.value = api.getCategory("now_playing", null, 1).results.orEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            vm._errorState.value = "Startseite konnte nicht geladen werden: ${e.message}"
        } finally {
            // Runs on every exit, including the early return and cancellation, so loading never
            // stays on.
            vm._isLoading.value = false
        }
    }
}

/** Loads the favourites (kind 1) or the watchlist (kind 0); a failed load keeps the old list. */
class UserListTask(val uid: String, val vm: HomeViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 1 loads the watchlist.
        if (kind == 1) {
            val result = vm.repository.getFavoriteItems(uid, "Movie,Series")
            // null means the repository call failed; the current list and its load time stay
            // unchanged.
            if (result == null) {
                vm._errorState.value = "Favoriten konnten nicht geladen werden"
                return
            }
            vm._favoritesState.value = result.items ?: emptyList()
            // Wall-clock ms of the last successful load.
            vm.lastFavoritesLoad = System.currentTimeMillis()
            println("✅ Favorites loaded (${vm._favoritesState.value.size})")
        } else {
            val result = vm.repository.getWatchlist(uid)
            if (result == null) {
                vm._errorState.value = "Merkliste konnte nicht geladen werden"
                return
            }
            vm.watchlistState.value = result.items ?: emptyList()
            vm.lastWatchlistLoad = System.currentTimeMillis()
        }
    }
}

/**
 * Searches the catalogue's titles and keeps the items of the type (blank: all); a blank query clears,
 * a repeat of the last query and type is skipped.
 */
class SearchTask(val vm: HomeViewModel, val query: String, val type: String, val id: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (query.isBlank()) {
            vm._searchState.value = emptyList()
            vm.lastSearchKey = null
            vm.lastSearchType = null
            return
        }
        // Same query and type as the last successful search: nothing is fetched and the shown
        // results stay.
        if (query == vm.lastSearchKey && type == vm.lastSearchType) return
        val found = try {
            BackendRetrofitClient.api.lookup("title", query, 1).results.orEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The last key is not updated on failure, so repeating the same search fetches again.
            vm._errorState.value = "Suche fehlgeschlagen: ${e.message}"
            return
        }
        // The type is compared ignoring case, e.g. type "movie" keeps items of type "Movie".
        vm._searchState.value = found.filter { type.isBlank() || it.type.equals(type, ignoreCase = true) }
        vm.lastSearchKey = query
        vm.lastSearchType = type
    }
}

/** Stores the position (ticks) of an item on the media server. */
class ProgressTask(val vm: HomeViewModel, val itemId: String, val position: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!vm.repository.reportProgress(vm.safeUserId(), itemId, position)) {
            vm._errorState.value = "Fortschritt konnte nicht gespeichert werden"
        }
    }
}

/** Marks or unmarks a favourite; answers onResult(success, isFavoriteNow) and reloads the favourites. */
class ToggleFavoriteTask(
    val uid: String,
    val itemId: String,
    val makeFavorite: Boolean,
    val vm: HomeViewModel,
    val onResult: (Boolean, Boolean) -> Unit,
    val item: JellyfinItemDetailFull,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (vm.repository.setFavorite(uid, itemId, makeFavorite)) {
            // Updates the passed item in place so its screen can show the new state without a
            // reload; does nothing when userData is null.
            item.userData?.isFavorite = makeFavorite
            onResult(true, makeFavorite)
            vm.loadFavorites(true)
        } else {
            vm._errorState.value = "Favorit konnte nicht geändert werden"
            // On failure the second value is the unchanged state, the opposite of what was
            // requested.
            onResult(false, !makeFavorite)
        }
    }
}
