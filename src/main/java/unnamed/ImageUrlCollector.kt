/*
 * Collects up to ten image URLs and runs an ImagePrefetchTask for each one with Coil's singleton
 * image loader, as a suspend function object launched with a scope. For the home source it takes
 * the first 6 upcoming items, preferring the poster, then the first 4 popular items, preferring
 * the backdrop. For the favorite source it takes only the first 4 library items. Each list is the
 * first value its ListFlowFilter lets through, so the call suspends until one arrives.
 */
package unnamed

import android.content.Context
import coil3.SingletonImageLoader
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

class ImageUrlCollector(
    private val context: Context,
    private val isFavoriteSource: Boolean,
    private val libraryViewModel: LibraryViewModel,
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val imageLoader = SingletonImageLoader.get(context)
        val urls = ArrayList<String>()

        if (!isFavoriteSource) {
            val upcoming: List<MovieItem> = ListFlowFilter(viewModel.upcomingState, 1).first()
            upcoming.take(6).forEach {
                val url = it.poster_url ?: it.backdrop_url
                if (url != null && url.isNotBlank()) {
                    urls.add(url)
                }
            }
            val popular: List<MovieItem> = ListFlowFilter(viewModel.popularState, 2).first()
            popular.take(4).forEach {
                val url = it.backdrop_url ?: it.poster_url
                if (url != null && url.isNotBlank()) {
                    urls.add(url)
                }
            }
        } else {
            val source: List<MovieItem> = ListFlowFilter(libraryViewModel.items, 0).first()
            source.take(4).forEach {
                val url = it.backdrop_url ?: it.poster_url
                if (url != null && url.isNotBlank()) {
                    urls.add(url)
                }
            }
        }

        // Null or blank URLs are skipped, and duplicates are kept. The call returns only after
        // every task finishes, and awaitAll rethrows the first failure.
        if (urls.isNotEmpty()) {
            val jobs = urls.map { url ->
                scope.async(block = ImagePrefetchTask(context, url, imageLoader, 3))
            }
            jobs.awaitAll()
        }
    }
}
