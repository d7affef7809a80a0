/*
 * Manages the OAuth session kept in AuthStore: it reads identity from the route API, refreshes
 * tokens through AppAuth's AuthorizationService, and reports login results through callbacks.
 * Identity calls and token refresh first check that the stored state is authorized. If a token is
 * missing or empty, the session is cleared before the error is thrown. Token refresh runs under a
 * mutex and reuses the stored token response unless a refresh is forced or the access token is
 * close to expiry. Both the suspending and callback refresh paths build their request with
 * createTokenRequest.
 */
package app.auth2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import net.openid.appauth.AuthState
import android.text.TextUtils
import app.auth.AuthStore
import app.json.GeneralErrorException
import app.json.WrappedAuthException
import app.json.ErrorMapper
import net.openid.appauth.Preconditions
import authconfig.AuthSettings as OAuthHelpers
import app.parcel.Anonymous
import app.parcel.Authorized
import app.parcel.IdentityPatchModel
import app.parcel.Connected
import app.routes.data.RouteDataContract
import app.routes.data.RouteDataSource
import app.singleton.createAuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AuthManager(
    private val context: Context,
    @JvmField val authStore: AuthStore,
    private val apiService: RouteDataContract,
    @JvmField val tokenRepository: AuthorizationService
) {

    private val pendingResult = AtomicReference<Any>()

    lateinit var onTokenError: (WrappedAuthException) -> Unit
    /**
     * Must be assigned before completeLogin runs, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var onLoginComplete: (Authorized?, WrappedAuthException?) -> Unit

    lateinit var onLogoutComplete: (app.auth.result.LogoutResult) -> Unit

    /**
     * Serialises getRefreshedToken, so concurrent callers wait in turn instead of sending parallel
     * refresh requests with the same refresh token.
     */
    private val mutex = Mutex()

    var busy = false
        set(value) {
            field = value
        }

    /**
     * Calls the identity endpoint only while authorized, then combines the response with the three
     * stored tokens into a Connected.
     */
    suspend fun getIdentity(): Connected {
        val loggedIn = authStore.state().isAuthorized
        return if (loggedIn) {
            val response = (apiService as RouteDataSource).routeApi.getIdentity()
            val access = authStore.state().accessToken
            val refresh = authStore.state().refreshToken
            val idToken = authStore.state().idToken
            if (!access.isNullOrEmpty() && !refresh.isNullOrEmpty() && !idToken.isNullOrEmpty()) {
                response.createAuthState(access, refresh, idToken)
            } else {
                // Even after a successful API call, a missing or empty token clears the stored
                // session before the exception is thrown.
                throw failureWith("access or refresh or id Token is null").anonymousCause!!
            }
        } else {
            // Not being authorized throws code 1 and leaves the stored session untouched.
            throw GeneralErrorException(1, Throwable("Need to be authorized to call getIdentity"))
        }
    }

    /**
     * Mirrors getIdentity, but sends the patch model to the update endpoint and applies the same
     * token checks.
     */
    suspend fun updateIdentity(request: IdentityPatchModel): Connected {
        val loggedIn = authStore.state().isAuthorized
        return if (loggedIn) {
            val response = (apiService as RouteDataSource).routeApi.updateIdentity(request)
            val access = authStore.state().accessToken
            val refresh = authStore.state().refreshToken
            val idToken = authStore.state().idToken
            if (!access.isNullOrEmpty() && !refresh.isNullOrEmpty() && !idToken.isNullOrEmpty()) {
                response.createAuthState(access, refresh, idToken)
            } else {
                throw failureWith("access or refresh or id token is null or empty").anonymousCause!!
            }
        } else {
            throw GeneralErrorException(1, Throwable("Need to be authorized to call updateIdentity"))
        }
    }

    /**
     * This takes the auth from the storage and attempts to get a new access/id token.
     */
    suspend fun getRefreshedToken(
        forceRefresh: Boolean
    ): Authorized {
        mutex.withLock {
            // Both checks read the stored state again each time. A null access token counts as not
            // authorized and produces the code 1 error below.
            return if (authStore.state().isAuthorized && authStore.state().accessToken != null) {
                val storedRefreshToken: String? = authStore.state().refreshToken
                // An empty stored refresh token clears the session before throwing, so later calls
                // fail the authorization check.
                if (storedRefreshToken.isNullOrEmpty()) {
                    throw failureWith("refreshed token is null or empty").anonymousCause!!
                }
                // This may return the stored response without any network call; see refreshToken.
                val tokenResponse: TokenResponse = refreshToken(
                    storedRefreshToken,
                    forceRefresh
                )
                val access: String? = tokenResponse.accessToken
                val idToken: String? = tokenResponse.idToken
                // Only the access and ID tokens from the response are checked. If either is empty,
                // the session is cleared.
                if (!access.isNullOrEmpty() && !idToken.isNullOrEmpty()) {
                    Authorized(access, idToken, null)
                } else {
                    throw failureWith("access or id token is null or empty").anonymousCause!!
                }
            } else {
                throw GeneralErrorException(1, Throwable("Need to be authorized to call getRefreshedToken"))
            }
        }
    }

    // Clears the session and returns the error wrapped in an anonymous state
    private fun failureWith(errorMsg: String): Anonymous {
        clearSession()
        return Anonymous(
            GeneralErrorException(
                Throwable(errorMsg),
                true
            )
        )
    }

    // Resets the stored auth state
    fun clearSession() {
        authStore.update(AuthState())
    }

    /**
     * Bridges AppAuth's callback API into a suspend call. The continuation resumes directly with
     * the stored response, or it is handed to the callback that performs the network request.
     */
    private suspend fun refreshToken(refreshToken: String?, forceRefresh: Boolean): TokenResponse {
        return suspendCancellableCoroutine { cont ->
            val storedResponse = authStore.state().lastTokenResponse

            // Reuse the stored token response unless a refresh is forced or the access token expires within a minute
            if (!forceRefresh) {
                val state = authStore.state()
                var expiresAt: Long? = null
                if (state.authorizationException == null) {
                    val lastTokenResponse = state.lastTokenResponse
                    if (lastTokenResponse != null && lastTokenResponse.accessToken != null) {
                        // Expiry comes from the last token response when it has an access token,
                        // and otherwise from the last authorization response. If neither has one,
                        // or the state holds an authorization exception, expiresAt stays null.
                        expiresAt = lastTokenResponse.accessTokenExpirationTime
                    } else {
                        val lastAuthResponse = state.lastAuthorizationResponse
                        if (lastAuthResponse != null && lastAuthResponse.accessToken != null) {
                            expiresAt = lastAuthResponse.accessTokenExpirationTime
                        }
                    }
                }
                // For example, with now at 1,000,000 ms, an expiry at 1,030,000 falls inside the
                // 60,000 ms window and triggers a refresh. An expiry at 1,100,000 reuses the
                // stored response. A null expiry also reuses it, provided a stored response
                // exists.
                if ((expiresAt == null || expiresAt > System.currentTimeMillis() + 60000) && storedResponse != null) {
                    cont.resume(storedResponse)
                    return@suspendCancellableCoroutine
                }
            }

            // Reached when the refresh is forced, the token expires within a minute, or there is
            // no stored response to reuse.
            val refreshTokenRequest = createTokenRequest(refreshToken)

            if (refreshTokenRequest != null) {
                val callback = ContinuationResumeCallback(
                    this,
                    cont
                )
                tokenRepository.performTokenRequest(refreshTokenRequest, callback)
            } else {
                // With no service configuration there is no request to send, so the suspended
                // caller fails instead of hanging.
                cont.resumeWithException(Throwable("Token request is null"))
            }
        }
    }

    /**
     * A callback version of the refresh. It always sends a request: it has no mutex and no expiry
     * check. Both outcomes come back through onSuccess or onError.
     */
    fun requestTokenAsync(
        refreshToken: String?,
        refreshAccessToken: Boolean?,
        onSuccess: (TokenResponse) -> Unit,
        onError: (WrappedAuthException) -> Unit
    ) {
        val refreshTokenRequest = createTokenRequest(refreshToken)

        if (refreshTokenRequest != null) {
            val callback = TokenRefreshCallback(
                this,
                onSuccess,
                refreshAccessToken,
                refreshToken,
                onError
            )
            tokenRepository.performTokenRequest(refreshTokenRequest, callback)
        } else {
            onError(ErrorMapper.toAuthException(Throwable("Invalid token request")))
        }
    }

    /**
     * Takes the service configuration from the request behind the last authorization response, and
     * falls back to the configuration stored in the state. It returns null when neither exists.
     */
    fun createTokenRequest(refreshToken: String?): TokenRequest? {
        val state = authStore.state()
        val lastAuthResponse = state.lastAuthorizationResponse
        val credentials: AuthorizationServiceConfiguration? = if (lastAuthResponse != null) {
            lastAuthResponse.request.configuration
        } else {
            state.authorizationServiceConfiguration
        }
        return credentials?.let {
            val builder = TokenRequest.Builder(it, OAuthHelpers.authClientId)
            builder.setAdditionalParameters(
                mapOf("loginSdkVersion" to "4.0.5"))
            Preconditions.checkNotEmpty("refresh_token", "grantType cannot be null or empty")
            builder.setGrantType("refresh_token")
            if (refreshToken != null) {
                // A null refresh token is allowed. An empty one fails this precondition and throws
                // before any request is built.
                Preconditions.checkNotEmpty(refreshToken, "refresh token cannot be empty if defined")
            }
            builder.setRefreshToken(refreshToken)
            // The refresh request carries no scope
            if (TextUtils.isEmpty(null)) {
                builder.setScope(null)
            } else {
                builder.setScope(null)
            }
            builder.build()
        }
    }

    /**
     * Reports the login outcome through onLoginComplete exactly once: either the passed error, or
     * an Authorized built from the stored tokens.
     */
    fun completeLogin(authorizationException: WrappedAuthException?) {
        if (authorizationException != null) {
            onLoginComplete.invoke(null, authorizationException)
            return
        }
        val access = authStore.state().accessToken
        val idToken = authStore.state().idToken
        if (!access.isNullOrEmpty() && !idToken.isNullOrEmpty()) {
            onLoginComplete.invoke(Authorized(access, idToken, null), null)
        } else {
            // runCatching turns the exception thrown after clearing the session into a mapped
            // error passed to the callback, so completeLogin itself does not throw.
            runCatching {
                throw failureWith("access or id token is null").anonymousCause!!
            }.onFailure {
                onLoginComplete.invoke(null, ErrorMapper.toAuthException(it))
            }
        }
    }

    /**
     * Android 12 (API level S) and later require an explicit mutability flag on a PendingIntent.
     * Older versions get no flags.
     */
    fun createPendingIntent(intent: Intent): PendingIntent {
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }
        return PendingIntent.getActivity(context, 0, intent, flags)
    }

}
