/*
 * View model holding one observable list of movie items, empty until something writes to it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.flow.MutableStateFlow

/** The library list the image prefetch reads when it prefetches for the favourites screen. */
class LibraryViewModel : ViewModel() {
    val items = MutableStateFlow<List<MovieItem>>(emptyList())
}
