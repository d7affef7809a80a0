package app.auth2

import android.net.Uri
import app.auth.AuthStore
import app.data.onWorker
import app.routes.data.RouteDataSource
import authconfig.AuthSettings
import javax.net.ssl.HttpsURLConnection
import jobs.signedInState
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import signin.LocalSignIn

// The login's token rule (AuthManager.getRefreshedToken): the stored access token serves until a
// minute before it expires, then (or when forced) the refresh token buys new tokens at the sign-in
// server, which are stored; without a refresh token the session ends.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenRefreshRuleTest {

    private val context = RuntimeEnvironment.getApplication()
    private val signIn = LocalSignIn.start(0)
    // The login's OIDC library talks https only.
    private val tls = signIn.serveTls()
    private val plain = HttpsURLConnection.getDefaultSSLSocketFactory()
    private val store = AuthStore(context)

    init {
        HttpsURLConnection.setDefaultSSLSocketFactory(signIn.tlsSocketFactory())
        // Set by the Application at start.
        AuthSettings.authClientId = "client"
    }

    @After
    fun stop() {
        HttpsURLConnection.setDefaultSSLSocketFactory(plain)
        signIn.stop()
        store.write(AuthState())
    }

    /** A sign-in's tokens at the stand-in, stored with an access token that expires in [seconds]. */
    private fun signedIn(seconds: Long, refresh: Boolean = true): AuthState {
        val tokens = signedInState(signIn)
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$tls/connect/authorize"), Uri.parse("$tls/connect/token"))
        val request = TokenRequest.Builder(configuration, "client").setGrantType("authorization_code")
            .setAuthorizationCode("code").setRedirectUri(Uri.parse("app://login")).build()
        return AuthState(configuration).apply {
            update(TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken(tokens.accessToken).setIdToken(tokens.idToken)
                .setRefreshToken(tokens.refreshToken.takeIf { refresh })
                .setAccessTokenExpirationTime(System.currentTimeMillis() + seconds * 1000).build(), null)
        }
    }

    /** The token getRefreshedToken gives over [state] stored, or what it threw. */
    private fun refreshed(state: AuthState, force: Boolean): Any? {
        store.write(state)
        val manager = AuthManager(context, store, RouteDataSource(null), AuthorizationService(context))
        return onWorker { runBlocking { runCatching { manager.getRefreshedToken(force).token }.let { it.getOrNull() ?: it.exceptionOrNull() } } }
    }

    @Test
    fun storedTokenServesUntilAMinuteBeforeItsExpiryOrAForcedRefresh() {
        val fresh = signedIn(3600)
        assertEquals(fresh.accessToken, refreshed(fresh, false))

        for ((state, force) in listOf(signedIn(30) to false, signedIn(3600) to true)) {
            val old = state.accessToken
            val renewed = refreshed(state, force) as String
            assertNotEquals(old, renewed)
            assertTrue(signIn.isActive(renewed))
            assertEquals(renewed, store.read().accessToken)
        }
    }

    @Test
    fun withoutARefreshTokenTheSessionEnds() {
        assertTrue(refreshed(signedIn(30, refresh = false), false) is Throwable)
        assertFalse(store.read().isAuthorized)
    }
}
