/*
 * Checks which images ImageUrlCollector fetches from the backend test server, depending on whether
 * it reads from the library list or from the home rows. Each test builds the view models, launches
 * the collector on the main scope and only then logs in, so the collector must cope with home data
 * that arrives after it starts. When the job completes, the test reads the fetched image file
 * names from the backend's request log.
 */
package unnamed

import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageUrlCollectorTest {
    private val servers = RunApp.servers(login = false)
    private val media = servers.first
    private val backend = servers.second
    private val app = RuntimeEnvironment.getApplication()
    private val session = UserSession(app)
    private val repository = JellyfinRepository(session)

    @After
    fun stop() {
        media.stop()
        backend.stop()
    }

    /**
     * Only requests containing /images/ are counted, and only their last path segment is kept.
     * Sorting the result makes the assertions independent of fetch order and of every other
     * backend request.
     */
    private fun prefetch(isFavoriteSource: Boolean, library: LibraryViewModel, home: HomeViewModel): List<String> {
        val job = MainScope().launch(block = ImageUrlCollector(app, isFavoriteSource, library, home))
        runBlocking { repository.login("anna", "pw1") }
        RunApp.until { job.isCompleted }
        return backend.requests.filter { "/images/" in it }.map { it.substringAfterLast('/') }.sorted()
    }

    @Test
    fun waitsForHomeRowsThenFetchesSixUpcomingPostersAndFourPopularBackdrops() {
        // t3 has no poster, t5 no image at all, t10 no backdrop
        assertEquals(listOf("p1", "p2", "b3", "p4", "p6", "b8", "b9", "p10", "b11").map { "$it.png" }.sorted(),
            prefetch(false, LibraryViewModel(), HomeViewModel(repository, session)))
    }

    @Test
    fun favoriteSourceFetchesFourBackdropsOfTheLibraryList() {
        val library = LibraryViewModel()
        // The list has six items with both posters and backdrops, yet only b1 to b4 are expected,
        // so the favorite source fetches backdrops only and stops at the first four.
        library.items.value = (1..6).map { MovieItem("$it", null, null, backend.url() + "images/p$it.png", backend.url() + "images/b$it.png") }
        assertEquals(listOf("b1.png", "b2.png", "b3.png", "b4.png"), prefetch(true, library, HomeViewModel(repository, session)))
    }
}
