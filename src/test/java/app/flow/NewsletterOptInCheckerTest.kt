package app.flow

import app.route.download.NoDownloads
import account.dto.NewsletterSubscriptionDto
import account.dto.NewsletterSubscriptionStatusDto
import android.net.Uri
import app.activity.UserActivityApiHolder
import app.auth.AuthStore
import app.auth2.AuthManager
import app.auth2.LoginViewModel2
import app.config2.ConfigProviderAdapter
import app.config2.LocalConfig
import app.data.AppRepository
import app.data.onWorker
import app.flow6.UserRepository
import app.network.RouteResultCallAdapterFactory
import app.prefs3.SettingsRepository
import app.prefs3.dataStore
import androidx.datastore.preferences.core.edit
import app.prefs3.SurveyPromptState
import app.routes.data.RouteDataSource
import backend.LocalBackend
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import domain.StateHolderField
import download2.DownloadRepositoryImpl
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.api.ProfileApiHolder
import profile.api.ProfileService
import retrofit2.Retrofit

// The home screen's newsletter catch-up check: a signed-in user who was asked to opt in and whose
// settings on the backend say UNSUBSCRIBED is offered the newsletter sheet again.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsletterOptInCheckerTest {

    private val backend = LocalBackend()
    private val port = backend.start(0, File("stubs/backend/seed.json"))
    private val context = RuntimeEnvironment.getApplication()
    private val api = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:$port/")
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(RouteResultCallAdapterFactory())
        .build()
        .create(ProfileService::class.java)


    @After
    fun stop() {
        backend.stop()
        stopKoin()
        // The "app_prefs" DataStore is one instance per process: leave it empty for the next test.
        runBlocking { context.dataStore.edit { it.clear() } }
    }

    // The login state is CONNECTED: tokens are stored before the login view model is built.
    private fun connectedLogin(): AppRepository {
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

    private fun checker(): NewsletterOptInChecker {
        val users = UserRepository(
            ProfileApiHolder { api }, UserActivityApiHolder { error("not used") }, object : StateHolderField {},
            DownloadRepositoryImpl(Dispatchers.IO, NoDownloads),
        )
        return NewsletterOptInChecker(SettingsRepository(context), users, connectedLogin(), ConfigProviderAdapter(LocalConfig(context)))
    }

    // The login view model is built on the main thread, so the check runs on a worker while the
    // main looper runs.
    private fun catchUpNeeded(checker: NewsletterOptInChecker): Boolean? =
        onWorker { runBlocking { checker.isNewsletterCatchUpNeeded() } }

    @Test
    fun unsubscribedUserAskedToOptInIsCaughtUp() {
        runBlocking { SettingsRepository(context).saveChoice(SurveyPromptState.ASK_TO_OPTIN) }
        assertEquals(true, catchUpNeeded(checker()))
    }

    @Test
    fun subscribedUserIsNotAskedAgain() {
        runBlocking {
            SettingsRepository(context).saveChoice(SurveyPromptState.ASK_TO_OPTIN)
            api.updateNewsletterSubscription(NewsletterSubscriptionDto(NewsletterSubscriptionStatusDto.SUBSCRIBED))
        }
        assertEquals(false, catchUpNeeded(checker()))
    }
}
