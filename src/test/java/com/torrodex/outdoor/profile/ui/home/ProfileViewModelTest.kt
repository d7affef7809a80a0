package com.torrodex.outdoor.profile.ui.home

import app.activity.UserActivityApi
import app.activity.UserActivityApiHolder
import app.data.connectedLogin
import app.data.onWorker
import app.dispatch4.MultiRoleHandler
import app.flow6.UserRepository
import app.network.RouteResultCallAdapterFactory
import app.network3.NetworkMonitor
import app.route.download.NoDownloads
import app.tagging.TaggingPlanDispatcher
import backend.LocalBackend
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import domain.StateHolderField
import download2.DownloadRepositoryImpl
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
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
import profile.SuccessState
import profile.api.ProfileApiHolder
import profile.api.ProfileService
import retrofit2.Retrofit
import steps.UserStepsManager

// The profile tab: a signed-in user's profile from GET /user/me/profile of the local backend
// reaches the view model's state as a loaded profile.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileViewModelTest {

    private val backend = LocalBackend()
    private val port = backend.start(0, File("stubs/backend/seed.json"))
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun signedInUserSeesTheirProfile() {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:$port/")
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RouteResultCallAdapterFactory())
            .build()
        val users = UserRepository(
            ProfileApiHolder { retrofit.create(ProfileService::class.java) },
            UserActivityApiHolder { retrofit.create(UserActivityApi::class.java) },
            object : StateHolderField {},
            DownloadRepositoryImpl(Dispatchers.IO, NoDownloads),
        )
        val plans = TaggingPlanDispatcher(emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet())
        val login = connectedLogin(context)
        // The view model reads the login state as it is built, and shares its state on the main thread.
        val viewModel = onWorker {
            ProfileViewModel(MultiRoleHandler(users), MultiRoleHandler(users), UserStepsManager(users),
                NetworkMonitor(context), login, plans)
        }!!
        val state = onWorker { runBlocking { viewModel._settingsState.first { it is SuccessState } } }

        val profile = (state as SuccessState).profileUi
        assertEquals("Camille", profile.firstName)
        assertEquals(Instant.parse("2023-04-02T09:00:00Z"), profile.memberSince)
        assertEquals("Weekend hiker", profile.biography)
    }
}
