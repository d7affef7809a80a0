package com.torrodex.outdoor.profile.ui.home

import account.dto.PutFirstnameDto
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import app.auth.AuthStore
import net.openid.appauth.AuthState
import org.koin.core.context.GlobalContext
import profile.IdleState
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.ProfileRefreshEffect
import profile.SuccessState
import profile.api.ProfileApiHolder
import profile.api.ProfileService
import retrofit2.Retrofit
import steps.UserStepsManager
import ui.model.ProfileUi

// The profile tab: a signed-in user's profile from GET /user/me/profile of the local backend
// reaches the view model's state as a loaded profile, and is loaded again after an edit.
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

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:$port/")
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(RouteResultCallAdapterFactory())
        .build()

    private fun viewModel(signedIn: Boolean = true): ProfileViewModel {
        val users = UserRepository(
            ProfileApiHolder { retrofit.create(ProfileService::class.java) },
            UserActivityApiHolder { retrofit.create(UserActivityApi::class.java) },
            object : StateHolderField {},
            DownloadRepositoryImpl(Dispatchers.IO, NoDownloads),
        )
        val plans = TaggingPlanDispatcher(emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet())
        val login = connectedLogin(context)
        if (!signedIn) GlobalContext.get().get<AuthStore>().write(AuthState())
        // The view model reads the login state as it is built, so it is built on a worker.
        return onWorker {
            ProfileViewModel(MultiRoleHandler(users), MultiRoleHandler(users), UserStepsManager(users),
                NetworkMonitor(context), login, plans)
        }!!
    }

    // The state is shared on the main thread, so it is read on a worker while the main looper runs.
    private fun loadedProfile(viewModel: ProfileViewModel, firstName: String): ProfileUi? =
        (onWorker { runBlocking { viewModel._settingsState.first { (it as? SuccessState)?.profileUi?.firstName == firstName } } }
            as SuccessState?)?.profileUi

    @Test
    fun signedInUserSeesTheirProfile() {
        val profile = loadedProfile(viewModel(), "Camille")!!
        assertEquals(Instant.parse("2023-04-02T09:00:00Z"), profile.memberSince)
        assertEquals("Weekend hiker", profile.biography)
    }

    // Back from editing the profile (loaded is set), the screen's refresh effect loads it again.
    @Test
    fun refreshAfterEditingLoadsTheNewName() {
        val viewModel = viewModel()
        loadedProfile(viewModel, "Camille")!!
        runBlocking { retrofit.create(ProfileService::class.java).updateFirstName(PutFirstnameDto("Maëlle")) }
        viewModel.loaded = true
        @Suppress("UNCHECKED_CAST")
        runBlocking { (ProfileRefreshEffect(viewModel, null) as suspend (CoroutineScope) -> Unit).invoke(this) }
        assertEquals("Maëlle", loadedProfile(viewModel, "Maëlle")?.firstName)
        assertFalse(viewModel.loaded)
    }

    // Signed out, the profile stays on its idle state (the screen's login offer), never loading.
    @Test
    fun signedOutUserIsOfferedTheLogin() {
        val viewModel = viewModel(signedIn = false)
        val seen = onWorker { runBlocking { withTimeoutOrNull(3_000) { viewModel._settingsState.first { it !is IdleState } } ?: IdleState.instance } }
        assertSame(IdleState.instance, seen)
    }
}
