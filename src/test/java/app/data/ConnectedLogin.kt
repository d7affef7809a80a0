package app.data

import android.app.Application
import android.net.Uri
import android.os.Looper
import app.auth.AuthStore
import app.auth2.AuthManager
import app.auth2.LoginViewModel2
import app.routes.data.RouteDataSource
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * The app's login with OIDC tokens stored before the login view model is built, so its status is
 * CONNECTED. Koin is started here as the start-up task does; the test stops it.
 */
fun connectedLogin(context: Application): AppRepository {
    val store = AuthStore(context)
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
    stopKoin() // the Application may have started Koin in this process
    startKoin {
        modules(module {
            single { store }
            single { LoginViewModel2(context) }
            single { AuthManager(context, store, RouteDataSource(null), AuthorizationService(context)) }
        })
    }
    return AppRepository(context)
}

/**
 * Runs [work] on a worker while the main looper runs (the login view model is built on the main
 * thread, so the first read of the login state must not block it); null after 10 s without an answer.
 */
fun <T> onWorker(work: () -> T): T? {
    val result = AtomicReference<T>()
    thread { result.set(work()) }
    val deadline = System.currentTimeMillis() + 10_000
    while (result.get() == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return result.get()
}
