package unnamed

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.servers.BackendServer
import unnamed.servers.MediaServer

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val media = MediaServer().start(0) as MediaServer
    private val backend = BackendServer().start(0) as BackendServer
    private val session = UserSession(RuntimeEnvironment.getApplication())
    private val repository = JellyfinRepository(session)

    init {
        System.setProperty("media.url", media.url())
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun stop() {
        media.stop()
        backend.stop()
    }

    private fun until(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    private fun requests(part: String) = media.requests.count { part in it }

    private fun loggedIn(): HomeViewModel {
        runBlocking { repository.login("anna", "pw1") }
        return HomeViewModel(repository, session).also { vm ->
            until { !vm.isLoading.value && vm.favoritesState.value.isNotEmpty() && vm.watchlistState.value.isNotEmpty() }
        }
    }

    @Test
    fun startupWaitsForLoginThenFillsRowsAndClearsLoading() {
        val vm = HomeViewModel(repository, session)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.isLoading.value && backend.requests.isEmpty())
        runBlocking { repository.login("anna", "pw1") }
        until { !vm.isLoading.value && vm.favoritesState.value.isNotEmpty() && vm.watchlistState.value.isNotEmpty() }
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
        assertEquals(1, requests("/favorites"))
        assertEquals(1, requests("/watchlist"))
        vm.lastFavoritesLoad -= 5000
        vm.loadFavorites(false)
        val running = vm.favoritesJob
        vm.loadFavorites(true)
        assertSame(running, vm.favoritesJob)
        vm.loadWatchlist(true)
        until { requests("/favorites") == 2 && requests("/watchlist") == 2 && vm.favoritesJob?.isActive == false }
        vm.loadFavorites(true)
        assertNotSame(running, vm.favoritesJob)
        until { requests("/favorites") == 3 }
    }

    @Test
    fun searchFillsSkipsTheRepeatAndClearsOnBlank() {
        val vm = loggedIn()
        vm.startSearch("hafen", "Movie")
        until { vm.searchState.value.map { it.name } == listOf("Der Hafen", "Sommerhafen") }
        vm.startSearch("hafen", "Movie")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, requests("/items?"))
        vm.startSearch(" ", "Movie")
        until { vm.searchState.value.isEmpty() }
    }

    @Test
    fun toggleFavoriteMarksOnTheServerAnswersAndReloads() {
        val vm = loggedIn()
        val item = runBlocking { repository.getItemDetail("u1", "m3") }!!
        var answer: Pair<Boolean, Boolean>? = null
        vm.toggleFavorite(item) { ok, favorite -> answer = ok to favorite }
        until { answer != null && vm.favoritesState.value.any { it.id == "m3" } }
        assertEquals(true to true, answer)
        assertEquals(true, runBlocking { repository.getItemDetail("u1", "m3") }!!.userData!!.isFavorite)
    }

    @Test
    fun progressIsStoredOnTheServer() {
        val vm = loggedIn()
        vm.reportProgress(12_340_000L, "m1")
        until { media.progress["u1/m1"] == 12_340_000L }
    }

    @Test
    fun userSwitchClearsEveryStateAndAnEmptyIdIsRefused() {
        val vm = loggedIn()
        vm.startSearch("hafen", "")
        until { vm.searchState.value.isNotEmpty() }
        runBlocking { repository.login("ben", "pw2") }
        assertEquals("u2", vm.currentUserId())
        val lists = listOf(vm.favoritesState, vm.watchlistState, vm.searchState, vm.upcomingState, vm.popularState,
            vm.topRatedState, vm.nowPlayingState)
        assertTrue(lists.all { it.value.isEmpty() } && vm.lastFavoritesLoad == 0L && vm.lastSearchKey == null)
        session.logout()
        val job = vm.favoritesJob
        vm.loadFavorites(true)
        assertSame(job, vm.favoritesJob)
    }

    @Test
    fun aServerErrorKeepsTheOldListAndSetsTheError() {
        val vm = loggedIn()
        media.stop()
        vm.loadFavorites(true)
        until { vm.errorState.value != null }
        assertEquals("Favoriten konnten nicht geladen werden", vm.errorState.value)
        assertEquals(listOf("m1", "m2"), vm.favoritesState.value.map { it.id })
    }
}
