package app.data

import app.auth.AuthStore
import app.auth.result.LogoutResult
import app.auth2.AuthManager
import app.json.ErrorMapper
import net.openid.appauth.AuthState
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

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

    /** Posts [token] to the revocation endpoint; a 2xx answer calls [onSuccess], anything else [onError]. */
    fun revokeToken(token: String, accessToken: Boolean, onSuccess: (Response?) -> Unit, onError: (Throwable) -> Unit) {
        val state: AuthState = tokenStorage.read()
        val endpoint = state.authorizationServiceConfiguration?.discoveryDoc?.docJson?.optString("revocation_endpoint")
        if (endpoint.isNullOrEmpty()) {
            onError(Throwable("no revocation endpoint"))
            return
        }
        val body = FormBody.Builder()
            .add("token", token)
            .add("token_type_hint", if (accessToken) "access_token" else "refresh_token")
            .add("client_id", authconfig.AuthSettings.authClientId)
            .build()
        client.newCall(Request.Builder().url(endpoint).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = onError(e)

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) onSuccess(it) else onError(Throwable("revocation failed: HTTP ${it.code}"))
                }
            }
        })
    }

    private companion object {
        val client = OkHttpClient()
    }
}
