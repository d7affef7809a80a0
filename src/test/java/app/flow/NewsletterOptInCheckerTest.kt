package app.flow

import app.route.download.NoDownloads
import account.dto.NewsletterSubscriptionDto
import account.dto.NewsletterSubscriptionStatusDto
import app.activity.UserActivityApiHolder
import app.config2.ConfigProviderAdapter
import app.config2.LocalConfig
import app.data.connectedLogin
import app.data.onWorker
import app.flow6.UserRepository
import app.network.RouteResultCallAdapterFactory
import app.prefs3.SettingsRepository
import app.prefs3.dataStore
import androidx.datastore.preferences.core.edit
import app.prefs3.SurveyPromptState
import backend.LocalBackend
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import domain.StateHolderField
import download2.DownloadRepositoryImpl
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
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

    private fun checker(): NewsletterOptInChecker {
        val users = UserRepository(
            ProfileApiHolder { api }, UserActivityApiHolder { error("not used") }, object : StateHolderField {},
            DownloadRepositoryImpl(Dispatchers.IO, NoDownloads),
        )
        return NewsletterOptInChecker(SettingsRepository(context), users, connectedLogin(context), ConfigProviderAdapter(LocalConfig(context)))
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
