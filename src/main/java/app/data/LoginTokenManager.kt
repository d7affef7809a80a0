package app.data

import app.auth.AuthStore
import app.auth.result.LogoutResult
import app.auth2.AuthManager
import app.json.ErrorMapper
import net.openid.appauth.AuthState
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * The login client's token side for a logout: the stored OIDC state, its removal, and the
 * revocation of a token at the sign-in service (the revocation endpoint of the stored discovery
 * document).
 */
class LoginTokenManager(private val authManager: AuthManager) {

    val tokenStorage: AuthStore = authManager.authStore

    /** The logout waiting for the revocation answer. */
    var pendingLogoutCallback: ((LogoutResult) -> Unit)? = null

    fun clearTokens() {
        authManager.clearSession()
    }

    fun errorResult(message: String): LogoutResult =
        LogoutResult(ErrorMapper.toAuthException(Throwable(message)))

    /**
     * Posts [token] to the revocation endpoint through the platform's connections, as the login's
     * own token calls go (AppAuth's connection builder): a 2xx answer calls [onSuccess], anything
     * else [onError].
     */
    fun revokeToken(token: String, accessToken: Boolean, onSuccess: (Any?) -> Unit, onError: (Throwable) -> Unit) {
        val state: AuthState = tokenStorage.read()
        val endpoint = state.authorizationServiceConfiguration?.discoveryDoc?.docJson?.optString("revocation_endpoint")
        if (endpoint.isNullOrEmpty()) {
            onError(Throwable("no revocation endpoint"))
            return
        }
        val body = mapOf(
            "token" to token,
            "token_type_hint" to if (accessToken) "access_token" else "refresh_token",
            "client_id" to authconfig.AuthSettings.authClientId,
        ).entries.joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }
        thread {
            try {
                val connection = URL(endpoint).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(body.toByteArray()) }
                val code = connection.responseCode
                connection.disconnect()
                if (code in 200..299) onSuccess(null) else onError(Throwable("revocation failed: HTTP $code"))
            } catch (e: IOException) {
                onError(e)
            }
        }
    }
}
