package app.data

import android.net.Uri
import android.os.Looper
import app.auth.AuthStore
import app.auth2.LoginViewModel2
import app.connection.ConnectionStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicReference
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
        startKoin { modules(module { single { store }; single { LoginViewModel2(app) } }) }
        return AppRepository(app)
    }

    // The view model is built on the main thread, so the status is read on a worker while the
    // main looper runs.
    private fun firstStatus(repository: AppRepository): ConnectionStatus? {
        val status = AtomicReference<ConnectionStatus>()
        thread { status.set(runBlocking { repository.getHandler().first() }) }
        val deadline = System.currentTimeMillis() + 10_000
        while (status.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return status.get()
    }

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
}
