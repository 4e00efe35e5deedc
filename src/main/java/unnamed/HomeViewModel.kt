/*
 * Holds the home screen's lists, error, paging and loading flags as StateFlows and launches the
 * coroutines that fill them in viewModelScope. Every public entry point first resolves the user
 * through currentUserId. That call wipes all lists and cancels the tracked jobs when the signed-in
 * user differs from the cached one. It then launches a task object that receives this view model.
 * Search, favorites and watchlist keep a Job handle, so a new request can cancel or skip one still
 * running. The suspend helpers forward to the repository and turn a null response into an empty
 * list.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.jellyclient2025.api.JellyfinItem
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel(val repository: JellyfinRepository, val session: UserSession) : ViewModel() {
    var searchJob: Job? = null
    /**
     * Last user id seen by currentUserId. It starts as null, so the first non-empty id always
     * triggers clearState. It is volatile so a write on one thread is visible to reads on others.
     */
    @Volatile
    var cachedUserId: String? = null
    var lastSearchKey: String? = null
    var lastSearchType: String? = null
    var favoritesJob: Job? = null
    var lastFavoritesLoad = 0L
    var watchlistJob: Job? = null
    var lastWatchlistLoad = 0L
    val _popularState = MutableStateFlow<List<MovieItem>>(emptyList())
    val popularState: StateFlow<List<MovieItem>> = _popularState
    /**
     * Mirrors the session's login flow. The upstream stays collected for 5 s after the last
     * subscriber leaves, and the cached value never expires. It reads false until the session
     * emits.
     */
    val isLoggedIn = session.isLoggedIn.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), false)
    val topRatedState = MutableStateFlow<List<MovieItem>>(emptyList())
    val nowPlayingState = MutableStateFlow<List<MovieItem>>(emptyList())
    val _searchState = MutableStateFlow<List<MovieItem>>(emptyList())
    val searchState: StateFlow<List<MovieItem>> = _searchState
    val _genreState = MutableStateFlow<List<MovieItem>>(emptyList())
    val genreState: StateFlow<List<MovieItem>> = _genreState
    val _favoritesState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val favoritesState: StateFlow<List<JellyfinItem>> = _favoritesState
    val watchlistState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val continueState = MutableStateFlow<List<MovieItem>>(emptyList())
    val detailState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val _ratingState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val ratingState: StateFlow<List<JellyfinItem>> = _ratingState
    val _upcomingState = MutableStateFlow<List<MovieItem>>(emptyList())
    val upcomingState: StateFlow<List<MovieItem>> = _upcomingState
    val _providerState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val providerState: StateFlow<List<JellyfinItem>> = _providerState
    val _errorState = MutableStateFlow<String?>(null)
    val errorState: StateFlow<String?> = _errorState
    val castState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val similarState = MutableStateFlow<List<MovieItem>>(emptyList())
    val reviewState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading
    val _pageState = MutableStateFlow(0)
    val pageState: StateFlow<Int> = _pageState
    val _refreshingState = MutableStateFlow(false)
    val refreshingState: StateFlow<Boolean> = _refreshingState

    init {
        viewModelScope.launch(block = HomeStartupTask(this, 10))
    }

    /**
     * Cancels the tracked jobs first, then resets every list, the error, the search keys and the
     * load timestamps to their start values. The zeroed timestamps let the next favorites or
     * watchlist load pass its debounce at once.
     */
    fun clearState() {
        searchJob?.cancel()
        favoritesJob?.cancel()
        watchlistJob?.cancel()
        _providerState.value = emptyList()
        _upcomingState.value = emptyList()
        _popularState.value = emptyList()
        continueState.value = emptyList()
        watchlistState.value = emptyList()
        detailState.value = emptyList()
        _ratingState.value = emptyList()
        castState.value = emptyList()
        similarState.value = emptyList()
        _providerState.value = emptyList()
        reviewState.value = emptyList()
        _errorState.value = null
        topRatedState.value = emptyList()
        nowPlayingState.value = emptyList()
        _searchState.value = emptyList()
        _genreState.value = emptyList()
        _favoritesState.value = emptyList()
        lastSearchKey = null
        lastSearchType = null
        lastFavoritesLoad = 0L
        lastWatchlistLoad = 0L
    }

    fun currentUserId(): String {
        val id = session.getUserId().orEmpty()
        // With no stored id it returns an empty string without touching the cache, so the loaded
        // lists stay as they are.
        if (id.isEmpty()) {
            Log.e("HomeViewModel", "UserContext Error: No userId found in preferences.")
            return ""
        }
        // A different user invalidates everything loaded so far
        if (cachedUserId != id) {
            cachedUserId = id
            clearState()
        }
        return id
    }

    /**
     * Behaves like currentUserId, but any exception becomes an empty string, which is then passed
     * to the repository unchanged.
     */
    fun safeUserId(): String = try {
        currentUserId()
    } catch (e: Exception) {
        ""
    }

    suspend fun fetchServiceItems(keyword: String): Any? =
        repository.fetchServiceItems(safeUserId(), keyword)

    suspend fun loadItems(type: String, query: String): List<JellyfinItem> =
        repository.getItems(safeUserId(), type, query)?.items ?: emptyList()

    suspend fun loadFavoritesItems(types: String): List<JellyfinItem> =
        repository.getFavoriteItems(safeUserId(), types)?.items ?: emptyList()

    fun loadFavorites(force: Boolean) {
        // Resolving the id may clear all state if the user changed. That also cancels favoritesJob
        // and zeroes lastFavoritesLoad, so the checks below then let the load through.
        val uid = try {
            currentUserId()
        } catch (e: Exception) {
            return
        }
        val now = System.currentTimeMillis()
        if (favoritesJob?.isActive == true) {
            println("⚠️ Favorites load skipped: Already running.")
            return
        }
        // Example: with force false and the last load 2,000 ms ago, 2000 < 5000 and the call
        // returns. force bypasses only this check, never the running-job check.
        if (!force && now - lastFavoritesLoad < 5000L) {
            println("⚠️ Favorites load skipped: Debounced.")
            return
        }
        println("🧪 Start Loading Favorites for $uid")
        favoritesJob = viewModelScope.launch(block = UserListTask(uid, this, 1))
    }

    fun loadWatchlist(force: Boolean) {
        val uid = try {
            currentUserId()
        } catch (e: Exception) {
            return
        }
        val now = System.currentTimeMillis()
        val job = watchlistJob
        // && binds tighter than ||. The call returns if a watchlist job is still active, or if it
        // is not forced and the last load was under 3 s ago.
        if (job != null && job.isActive || !force && now - lastWatchlistLoad < 3000L) return
        watchlistJob = viewModelScope.launch(block = UserListTask(uid, this, 0))
    }

    fun startSearch(query: String, type: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(block = SearchTask(this, query, type, 11))
    }

    fun reportProgress(position: Long, itemId: String) {
        viewModelScope.launch(block = ProgressTask(this, itemId, position))
    }

    fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    fun toggleFavorite(item: JellyfinItemDetailFull, onResult: (Boolean, Boolean) -> Unit) {
        val uid = try {
            currentUserId()
        } catch (e: Exception) {
            return
        }
        val id = item.id ?: return
        // Requests the opposite of the current flag. Missing user data counts as not favorite, so
        // the request is to add it. The method returns silently when the item has no id or the
        // user id can't be resolved.
        val makeFavorite = !(item.userData?.isFavorite ?: false)
        viewModelScope.launch(block = ToggleFavoriteTask(uid, id, makeFavorite, this, onResult, item))
    }

}
