/*
 * Robolectric tests of HomeViewModel against the two servers from RunApp.servers, the first as
 * media server and the second as backend, with a real UserSession and JellyfinRepository. They
 * cover startup before and after login, the reload guard, search, favourites, progress, a user
 * switch and server failures.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val servers = RunApp.servers(login = false)
    private val media = servers.first
    private val backend = servers.second
    private val session = UserSession(RuntimeEnvironment.getApplication())
    private val repository = JellyfinRepository(session)

    @After
    fun stop() {
        media.stop()
        backend.stop()
    }

    /**
     * Counts media-server requests whose text contains part.
     */
    private fun requests(part: String) = media.requests.count { part in it }

    /**
     * Logs in as anna and returns a view model only once its startup loads are done, so tests
     * start from filled lists.
     */
    private fun loggedIn(): HomeViewModel {
        runBlocking { repository.login("anna", "pw1") }
        return HomeViewModel(repository, session).also { vm ->
            RunApp.until { !vm.isLoading.value && vm.favoritesState.value.isNotEmpty() && vm.watchlistState.value.isNotEmpty() }
        }
    }

    @Test
    fun startupWaitsForLoginThenFillsRowsAndClearsLoading() {
        val vm = HomeViewModel(repository, session)
        shadowOf(Looper.getMainLooper()).idle()
        // Before login the model stays loading and sends nothing to the backend.
        assertTrue(vm.isLoading.value && backend.requests.isEmpty())
        runBlocking { repository.login("anna", "pw1") }
        RunApp.until { !vm.isLoading.value && vm.favoritesState.value.isNotEmpty() && vm.watchlistState.value.isNotEmpty() }
        assertEquals((1..7).map { "t$it" }, vm.upcomingState.value.map { it.id })
        assertEquals(listOf("t8", "t9", "t10", "t11", "t12", "t21", "t22"), vm.popularState.value.map { it.id })
        assertEquals(listOf("t13", "t14", "t15", "t16"), vm.topRatedState.value.map { it.id })
        assertEquals(listOf("Der Hafen", "Hafenlichter"), vm.favoritesState.value.map { it.name })
        assertEquals(listOf("Nordwind"), vm.watchlistState.value.map { it.name })
    }

    @Test
    fun listLoadsAreRefusedInsideTheGuardWindowAndWhileRunning() {
        val vm = loggedIn()
        vm.loadFavorites(false)
        vm.loadWatchlist(false)
        shadowOf(Looper.getMainLooper()).idle()
        // The startup load was the only one, since both unforced loads fell inside the guard
        // window.
        assertEquals(1, requests("/favorites"))
        assertEquals(1, requests("/watchlist"))
        // Moving the last load 5000 ms back lets an unforced load through.
        vm.lastFavoritesLoad -= 5000
        vm.loadFavorites(false)
        val running = vm.favoritesJob
        vm.loadFavorites(true)
        // A forced load while one is running keeps the running job.
        assertSame(running, vm.favoritesJob)
        vm.loadWatchlist(true)
        RunApp.until { requests("/favorites") == 2 && requests("/watchlist") == 2 && vm.favoritesJob?.isActive == false }
        // Once that job has ended, a forced load starts a new one, which makes the third favorites
        // request.
        vm.loadFavorites(true)
        assertNotSame(running, vm.favoritesJob)
        RunApp.until { requests("/favorites") == 3 }
    }

    @Test
    fun searchKeepsTheCatalogueTitlesOfTheTypeSkipsTheRepeatAndClearsOnBlank() {
        val vm = loggedIn()
        vm.startSearch("UR", "Movie")
        // Matching ignores case: "UR" finds Aurora and Sturm.
        RunApp.until { vm.searchState.value.map { it.title } == listOf("Aurora", "Sturm") }
        vm.startSearch("UR", "Movie")
        // Repeating the same term and type starts no new work, so the job is already complete.
        assertTrue(vm.searchJob!!.isCompleted)
        vm.startSearch("a", "series")
        RunApp.until { vm.searchState.value.map { it.title } == listOf("Vulkan", "Wald") }
        // A blank term empties the results.
        vm.startSearch(" ", "")
        RunApp.until { vm.searchState.value.isEmpty() }
    }

    @Test
    fun toggleFavoriteMarksOnTheServerAnswersAndReloads() {
        val vm = loggedIn()
        val item = runBlocking { repository.getItemDetail("u1", "m3") }!!
        var answer: Pair<Boolean, Boolean>? = null
        vm.toggleFavorite(item) { ok, favorite -> answer = ok to favorite }
        RunApp.until { answer != null && vm.favoritesState.value.any { it.id == "m3" } }
        // The callback gets success and the new favourite flag, and the reload puts m3 into the
        // list.
        assertEquals(true to true, answer)
        assertEquals(true, runBlocking { repository.getItemDetail("u1", "m3") }!!.userData!!.isFavorite)
    }

    @Test
    fun progressIsStoredOnTheServer() {
        val vm = loggedIn()
        vm.reportProgress(12_340_000L, "m1")
        // The server stores the position under the user and the item, as u1/m1.
        RunApp.until { media.progress["u1/m1"] == 12_340_000L }
    }

    @Test
    fun aUserSwitchClearsEveryStateAndStopsTheOldUsersLoads() {
        val vm = loggedIn()
        vm.startSearch("a", "")
        RunApp.until { vm.searchState.value.isNotEmpty() }
        vm.loadFavorites(true)
        runBlocking { repository.login("ben", "pw2") }
        vm.loadFavorites(false)
        val lists = listOf(vm.favoritesState, vm.watchlistState, vm.searchState, vm.upcomingState, vm.popularState, vm.topRatedState, vm.nowPlayingState)
        // Checked right after the switch: every list is empty, and the watchlist load time and
        // last search key are reset.
        assertTrue(lists.all { it.value.isEmpty() } && vm.lastWatchlistLoad == 0L && vm.lastSearchKey == null)
        RunApp.until { vm.favoritesJob?.isActive == false }
        // Only ben's favourite remains, so anna's forced load did not land after the switch.
        assertEquals(listOf("Stadt der Wölfe"), vm.favoritesState.value.map { it.name })
    }

    @Test
    fun withNobodyLoggedInTheServerRefusesTheLoadAndTheToggle() {
        val vm = HomeViewModel(repository, session)
        // The detail is fetched by user id directly, without a login.
        val item = runBlocking { repository.getItemDetail("u1", "m3") }!!
        var answer: Boolean? = null
        vm.loadFavorites(true)
        RunApp.until { vm.errorState.value != null }
        assertEquals("Favoriten konnten nicht geladen werden", vm.errorState.value)
        vm.toggleFavorite(item) { ok, _ -> answer = ok }
        RunApp.until { answer != null }
        // The toggle reports failure through the callback.
        assertEquals(false, answer)
    }

    @Test
    fun aServerErrorKeepsTheOldListAndSetsTheError() {
        val vm = loggedIn()
        media.stop()
        vm.loadFavorites(true)
        RunApp.until { vm.errorState.value != null }
        assertEquals("Favoriten konnten nicht geladen werden", vm.errorState.value)
        // The failed reload leaves the favourites from login in place.
        assertEquals(listOf("m1", "m2"), vm.favoritesState.value.map { it.id })
    }
}
