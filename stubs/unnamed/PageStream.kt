// Adapters for AndroidX Paging's Pager in the form StreamingViewModel calls it:
// `PagingSourceFactory(factory, null, 1)` is the suspending wrapper Pager puts around a plain paging
// source factory, and `PageStream(wrapper, config).flow` is `Pager(config) { factory() }.flow`.
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class PagingSourceFactory<K : Any, V : Any>(val factory: () -> PagingSource<K, V>, continuation: Continuation<*>?, id: Int)

class PageStream<K : Any, V : Any>(sourceFactory: PagingSourceFactory<K, V>, config: PagingConfig) {
    @JvmField
    val flow: Flow<PagingData<V>> = Pager(config, null, sourceFactory.factory).flow
}
