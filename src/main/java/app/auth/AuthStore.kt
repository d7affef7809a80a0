package app.auth

import android.content.Context
import android.content.SharedPreferences
import net.openid.appauth.AuthState
import net.openid.appauth.TokenResponse
import org.json.JSONException

/**
 * Keeps the login SDK's OIDC state (tokens, last responses, last error) in SharedPreferences as
 * the JSON form of an AppAuth [AuthState]. Reads and writes are synchronized on the store, so a
 * read, change and write done under `synchronized(store)` is not interleaved with another one.
 */
class AuthStore(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private var current: AuthState? = null

    /** The stored state, or an empty one when nothing (or nothing readable) is stored. */
    @Synchronized
    fun read(): AuthState {
        current?.let { return it }
        val json = prefs.getString(KEY_STATE, null)
        val state = if (json == null) {
            AuthState()
        } else {
            try {
                AuthState.jsonDeserialize(json)
            } catch (e: JSONException) {
                AuthState()
            }
        }
        current = state
        return state
    }

    fun state(): AuthState = read()

    @Synchronized
    fun write(state: AuthState) {
        current = state
        prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).commit()
    }

    fun update(state: AuthState) = write(state)

    /** Adds a token response (or its error) to the stored state. */
    @Synchronized
    fun saveTokenResponse(response: TokenResponse) {
        val state = read()
        state.update(response, null)
        write(state)
    }

    private companion object {
        const val PREFS_NAME = "login_sdk_auth_state"
        const val KEY_STATE = "state"
    }
}
