/*
 * Helpers for image prefetching: a coroutine body that loads one URL through a given Coil
 * ImageLoader, and a flow wrapper that passes on only non-empty lists.
 */
package unnamed

import android.content.Context
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.ImageResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

// The pieces ImageUrlCollector starts. The trailing numbers only name them.

/** Fetches one image through the app's loader so it lands in its caches; a failure comes back as an ErrorResult. */
class ImagePrefetchTask(val context: Context, val url: String, val imageLoader: ImageLoader, val id: Int) :
    suspend (CoroutineScope) -> ImageResult {
    /**
     * Suspends until the request finishes; the result is only returned, so the caller decides what
     * to do with a failure.
     */
    override suspend fun invoke(scope: CoroutineScope) = imageLoader.execute(ImageRequest.Builder(context).data(url).build())
}

/** The lists of the flow that are not empty. */
class ListFlowFilter<T>(flow: Flow<List<T>>, val id: Int) : Flow<List<T>> by flow.filter({ it.isNotEmpty() })
