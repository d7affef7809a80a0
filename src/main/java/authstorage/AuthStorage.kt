package authstorage

import net.openid.appauth.AuthState
import org.json.JSONException
import storage.PreferencesStorage

/** The member's OIDC state (an AppAuth AuthState as JSON) in [storage]. */
class AuthStorage(private val storage: PreferencesStorage) {
    /** The stored state, or null when none (or none readable) is stored. */
    fun readAuthState(): AuthState? {
        val json = storage.getString(KEY_AUTH_STATE) ?: return null
        return try {
            AuthState.jsonDeserialize(json)
        } catch (e: JSONException) {
            null
        }
    }

    companion object {
        const val KEY_AUTH_STATE = "authState"
    }
}
