/*
 * Keeps the logged-in user's id, token and name in private SharedPreferences and exposes a login
 * flag as a flow. The flag starts from whether a token is stored and turns true on save.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The logged-in user of the media server (id, token, name), kept in SharedPreferences. The server's
 * base URL is the system property `media.url` (ending in "/").
 */
class UserSession(context: Context) {
    private val prefs = context.getSharedPreferences("user_session", Context.MODE_PRIVATE)
    /**
     * Works because prefs is initialized on the line before. It is read only once, at
     * construction.
     */
    private val loggedIn = MutableStateFlow(getToken() != null)
    val isLoggedIn: Flow<Boolean> = loggedIn

    fun getUserId(): String? = prefs.getString("user_id", null)

    /** The `api_key` of streams. */
    fun getToken(): String? = prefs.getString("token", null)

    fun getUserName(): String? = prefs.getString("user_name", null)

    fun getServerUrl(): String = System.getProperty("media.url").orEmpty()

    fun save(userId: String, token: String, userName: String?) {
        // apply updates the in-memory preferences at once, so the getters see the new values right
        // away. A null userName removes that key.
        prefs.edit().putString("user_id", userId).putString("token", token).putString("user_name", userName).apply()
        loggedIn.value = true
    }
}
