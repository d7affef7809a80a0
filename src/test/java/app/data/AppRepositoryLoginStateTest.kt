package app.data

import android.net.Uri
import app.auth.AuthStore
import app.auth.callback.AuthListener
import app.auth2.AuthManager
import app.auth2.LoginViewModel2
import app.login2.LogoutUseCase
import app.routes.data.RouteDataSource
import app.connection.ConnectionStatus
import jobs.signedInState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import signin.LocalSignIn
import kotlin.concurrent.thread

// The login status the app reads through AppRepository: the login view model starts from the
// stored OIDC state, and the repository's flow reports it as CONNECTED or DISCONNECTED.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppRepositoryLoginStateTest {

    @After
    fun stop() = stopKoin()

    private fun repository(store: AuthStore): AppRepository {
        val app = RuntimeEnvironment.getApplication()
        stopKoin() // the Application may have started Koin in this process
        startKoin {
            modules(module {
                single { store }
                single { LoginViewModel2(app) }
                single { AuthManager(app, store, RouteDataSource(null), AuthorizationService(app)) }
            })
        }
        return AppRepository(app)
    }

    // The view model is built on the main thread, so the status is read on a worker while the
    // main looper runs.
    private fun firstStatus(repository: AppRepository): ConnectionStatus? =
        onWorker { runBlocking { repository.getHandler().first() } }

    @Test
    fun emptyStoreIsDisconnected() {
        val store = AuthStore(RuntimeEnvironment.getApplication())
        assertEquals(ConnectionStatus.DISCONNECTED, firstStatus(repository(store)))
    }

    @Test
    fun storedTokensAreConnected() {
        val store = AuthStore(RuntimeEnvironment.getApplication())
        val configuration = AuthorizationServiceConfiguration(
            Uri.parse("http://127.0.0.1/connect/authorize"), Uri.parse("http://127.0.0.1/connect/token"))
        val request = TokenRequest.Builder(configuration, "client")
            .setGrantType("authorization_code")
            .setAuthorizationCode("code")
            .setRedirectUri(Uri.parse("app://login"))
            .build()
        store.saveTokenResponse(
            TokenResponse.Builder(request).setTokenType("Bearer").setAccessToken("access")
                .setIdToken("id").setRefreshToken("refresh").build())
        assertEquals(ConnectionStatus.CONNECTED, firstStatus(repository(store)))
    }

    // Logout against the local sign-in stand-in: the access token is revoked there, the stored
    // state is dropped and the status turns DISCONNECTED.
    @Test
    fun logoutRevokesTheTokenAndDisconnects() {
        val signIn = LocalSignIn.start(0)
        // Set by the Application at start.
        authconfig.AuthSettings.authClientId = "client"
        try {
            val state = signedInState(signIn)
            val store = AuthStore(RuntimeEnvironment.getApplication())
            store.write(state)
            val repository = repository(store)
            assertEquals(ConnectionStatus.CONNECTED, firstStatus(repository))
            assertTrue(signIn.isActive(state.accessToken!!))

            var dismissed = false
            val listener = object : AuthListener {
                override fun onCancel() = Unit
                override fun onDismiss3() { dismissed = true }
                override fun onTokenReceived(str: String) = Unit
                override fun showMessage(str: String, str2: String) = Unit
            }
            val status = onWorker { runBlocking { LogoutUseCase(repository, listener).logout() } }
            assertEquals(ConnectionStatus.DISCONNECTED, status)
            assertTrue(dismissed)
            assertFalse(signIn.isActive(state.accessToken!!))
            assertFalse(store.read().isAuthorized)
        } finally {
            signIn.stop()
        }
    }
}
