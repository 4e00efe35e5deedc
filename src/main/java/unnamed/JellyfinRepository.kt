/*
 * Every public call goes through call, which builds or reuses the Retrofit client for the
 * session's current server URL, runs one API method with it as receiver, and turns any exception
 * other than cancellation into a logged null. Callers therefore test for null or false instead of
 * catching; only login writes to the session.
 */
package unnamed

import android.util.Log
import com.example.jellyclient2025.api.ItemsResult
import com.example.jellyclient2025.api.JellyfinApi
import com.example.jellyclient2025.api.JellyfinItemDetailFull
import kotlinx.coroutines.CancellationException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The media server's calls. Each answers null (or false) on any HTTP or IO failure, and logs it. */
class JellyfinRepository(val session: UserSession) {
    /**
     * The client together with the URL it was built for; it is rebuilt when the session's server
     * URL changes.
     */
    private var client: Pair<String, JellyfinApi>? = null

    private fun api(): JellyfinApi {
        val url = session.getServerUrl()
        client?.let { if (it.first == url) return it.second }
        // Retrofit requires the base URL to end with '/'; the session's URL is used as stored.
        return Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
            .create(JellyfinApi::class.java).also { client = url to it }
    }

    private suspend fun <T> call(what: String, block: suspend JellyfinApi.() -> T): T? = try {
        api().block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("JellyfinRepository", "$what failed: $e")
        null
    }

    /** Logs in and keeps the user in the session; false when refused or unreachable. */
    suspend fun login(username: String, password: String): Boolean {
        val result = call("login") { login(username, password) } ?: return false
        // A result without a user id or token returns false and saves nothing.
        session.save(result.userId ?: return false, result.accessToken ?: return false, result.userName)
        return true
    }

    suspend fun getItems(userId: String, type: String, query: String): ItemsResult? =
        call("getItems") { getItems(userId, type, query) }

    /** types: the item types to include, comma-separated, blank for all. */
    suspend fun getFavoriteItems(userId: String, types: String): ItemsResult? =
        call("getFavoriteItems") { getFavoriteItems(userId, types) }

    suspend fun getWatchlist(userId: String): ItemsResult? = call("getWatchlist") { getWatchlist(userId) }

    suspend fun fetchServiceItems(userId: String, keyword: String): ItemsResult? =
        call("fetchServiceItems") { getServiceItems(userId, keyword) }

    suspend fun getItemDetail(userId: String, itemId: String): JellyfinItemDetailFull? =
        call("getItemDetail") { getItemDetail(userId, itemId) }

    /**
     * True whenever the call returned a value, whichever of the two endpoints was used.
     */
    suspend fun setFavorite(userId: String, itemId: String, favorite: Boolean): Boolean =
        call("setFavorite") { if (favorite) markFavorite(userId, itemId) else unmarkFavorite(userId, itemId) } != null

    /**
     * True only when a response arrived and reports a 2xx status; a failed call is false too.
     */
    suspend fun reportProgress(userId: String, itemId: String, positionTicks: Long): Boolean =
        call("reportProgress") { reportProgress(userId, itemId, positionTicks) }?.isSuccessful == true
}
