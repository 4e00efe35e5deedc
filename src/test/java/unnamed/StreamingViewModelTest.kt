/*
 * Exercises StreamingViewModel against the backend server started by RunApp, with no login.
 * backend.requests records each request line, so tests assert both the filled states and how many
 * calls, and which ones, were sent. The tested paths are the category refresh with its throttle, a
 * single named load, a paged provider flow read through a bare PagingDataPresenter, list changes
 * and lookups.
 */
package unnamed

import android.os.Looper
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamingViewModelTest {
    /**
     * Fresh servers for every test instance; stop() shuts both down after each test.
     */
    private val servers = RunApp.servers(login = false)
    private val backend = servers.second
    private val vm = StreamingViewModel()

    @After
    fun stop() {
        servers.first.stop()
        backend.stop()
    }

    /**
     * The state must hold a List of MovieItem; anything else fails the cast.
     */
    private fun ids(state: MutableStateStream<*>) = (state.value as List<*>).map { (it as MovieItem).id }

    @Test
    fun refreshFillsCategoryListsThenSkipsWithinThreeSecondsUnlessForced() {
        // One refresh sends four requests and fills upcoming t1–t7, popular t8–t12, top rated
        // t13–t16 and now playing t17–t20.
        vm.loadIfNeeded(false, "movie")
        RunApp.until { vm.lastUpdateMillis > 0 && vm.refreshingState.value == false }
        assertEquals((1..7).map { "t$it" }, ids(vm.upcomingState))
        assertEquals((8..12).map { "t$it" }, ids(vm.popularState))
        assertEquals((13..16).map { "t$it" }, ids(vm.topRatedState))
        assertEquals((17..20).map { "t$it" }, ids(vm.nowPlayingState))
        assertEquals(4, backend.requests.size)
        vm.loadIfNeeded(false, "movie")
        // Only idles without waiting, because a repeated unforced call must send nothing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, backend.requests.size)
        // Forcing the refresh sends the four requests again, for eight in total.
        vm.loadIfNeeded(true, "movie")
        RunApp.until { backend.requests.size == 8 && vm.refreshingState.value == false }
    }

    @Test
    fun requestLoadFillsOnlyTheNamedList() {
        // A named load gives popular seven items, ending with t21 and t22; it leaves the other
        // lists empty and lastUpdateMillis at 0.
        vm.requestLoad("popular")
        RunApp.until { ids(vm.popularState).isNotEmpty() }
        assertEquals(listOf("t8", "t9", "t10", "t11", "t12", "t21", "t22"), ids(vm.popularState))
        assertEquals(listOf<String>(), ids(vm.upcomingState))
        assertEquals(0L, vm.lastUpdateMillis)
    }

    @Test
    fun providerFlowPagesThroughTheNamedProviders() {
        // Events are ignored; the presenter only holds the paged items so size, indexing and
        // snapshot can be read.
        val presenter = object : PagingDataPresenter<MovieItem>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<MovieItem>) {}
        }
        val scope = MainScope()
        @Suppress("UNCHECKED_CAST")
        scope.launch { vm.amazonFlow.collectLatest { presenter.collectFrom(it as PagingData<MovieItem>) } }
        // The first page brings 20 items; reading index 19 triggers page 2, which adds 2 more, and
        // exactly two GET requests are sent.
        RunApp.until { presenter.size == 20 }
        presenter[19]
        RunApp.until { presenter.size == 22 }
        // Cancelled before the asserts so no further page is requested.
        scope.cancel()
        assertEquals((1..22).map { "t$it" }, presenter.snapshot().items.map { it.id })
        assertEquals(listOf(1, 2).map { "GET /providers?names=Amazon%2CPrime%2CMGM&page=$it" }, backend.requests)
    }

    @Test
    fun itemActionChangesTheBackendListThenCallsBack() {
        var calls = 0
        // Adding t2 gives t1 and t2, so the backend list already held t1. With a last argument of
        // 0 the POST carries type=series, and with 24 the DELETE carries type=item.
        StreamingViewModel.launchItemAction(vm, "favorites", "t2", true, { calls++ }, 0)
        RunApp.until { calls == 1 }
        assertEquals(listOf("t1", "t2"), ids(vm.favoritesState))
        StreamingViewModel.launchItemAction(vm, "favorites", "t1", false, { calls++ }, 24)
        RunApp.until { ids(vm.favoritesState) == listOf("t2") }
        // The removal leaves the callback count at 1.
        assertEquals(1, calls)
        assertEquals(listOf("POST /lists/favorites/t2?type=series", "DELETE /lists/favorites/t1?type=item"),
            backend.requests.filter { !it.startsWith("GET") })
        // An unknown list fills errorState and does not call back.
        StreamingViewModel.launchItemAction(vm, "nolist", "t1", true, { calls++ }, 8)
        RunApp.until { (vm.errorState.value as List<*>).isNotEmpty() }
        assertEquals(1, calls)
        // A null item id throws at once, before anything is launched.
        assertThrows(NullPointerException::class.java) { StreamingViewModel.launchItemAction(vm, "favorites", null, true, null, 24) }
    }

    @Test
    fun lookupFillsTheStateOfItsKeyAndClearStateKeepsTheNamedOnes() {
        StreamingViewModel.launchLookup(vm, "genre", "Drama")
        vm.requestLoad("upcoming")
        RunApp.until { ids(vm.genreState).isNotEmpty() && ids(vm.upcomingState).isNotEmpty() }
        // The Drama lookup returns every third id, from t3 to t24.
        assertEquals(listOf("t3", "t6", "t9", "t12", "t15", "t18", "t21", "t24"), ids(vm.genreState))
        // The lookup state is emptied, while the upcoming list keeps its items.
        vm.clearState()
        assertEquals(listOf<String>(), ids(vm.genreState))
        assertEquals((1..7).map { "t$it" }, ids(vm.upcomingState))
    }
}
