/*
 * Checks that TrackingViewModel, built over in-memory Room databases for the tracker and for
 * creations, shows a session started through SessionStarter in its tracking state, and that it
 * reads the restartSessionId argument from its SavedStateHandle. GpxExporter reads the tracker
 * database's DAOs. The same exporter both starts the session and backs the SessionInteractor
 * inside the view model, so the session the test starts and the state it watches go through one
 * database. The test starts a session first and builds the view model next. It then collects the
 * state on an IO coroutine and pumps the main looper until a state holding a session appears, or
 * until ten seconds pass.
 */
package com.torrodex.outdoor.create.ui.tracking

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.cache.store.GpxExporter
import app.cache.store.SessionStarter
import app.completion.sync.SolriZoScheduler
import app.config2.LocalConfig
import app.config2.PhotoLimitConfig
import app.context.ContextHolder
import app.dispatch4.MultiRoleHandler
import app.network3.NetworkMonitor
import app.session.SessionApi
import app.session4.SessionInteractor
import app.session4.TrackerInteractor
import app.sync.SolriZoRepository
import app.sync.TrackingController
import app.tagging.TaggingPlanDispatcher
import app.tracking.TrackingUiState
import app.tracking.input.SportSessionType
import app.tracking.input.StartSessionInput
import com.torrodex.outdoor.create.data.db.CreationDatabase
import com.torrodex.outdoor.lib.tracker.impl.db.TrackerDatabase
import app.provider.SessionWrapper
import app.trace.TraceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The tracking screen shows the contribution session being recorded.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackingViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the DAOs run on the Robolectric main looper as well as on IO
     * threads without Room rejecting the query.
     */
    private val tracker = Room.inMemoryDatabaseBuilder(context, TrackerDatabase::class.java).allowMainThreadQueries().build()
    private val creations = Room.inMemoryDatabaseBuilder(context, CreationDatabase::class.java).allowMainThreadQueries().build()
    private val exporter = GpxExporter(
        context, Dispatchers.IO, tracker.eventDao(), tracker.sessionDao2(), tracker.sessionDao(), ContextHolder(context)
    )

    /**
     * JUnit makes a new instance for each test, so closing both databases here means every test
     * starts with empty in-memory databases.
     */
    @After
    fun tearDown() {
        tracker.close()
        creations.close()
    }

    // Built as ViewModelProviderSwitch case 36 builds it.
    private fun viewModel(args: Map<String, Any?>): TrackingViewModel {
        val tagging = TaggingPlanDispatcher(
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet()
        )
        val controller = TrackingController(
            TrackerInteractor(app.cache.store.ContextHolder(context)), SessionInteractor(exporter), tagging, NetworkMonitor(context)
        )
        // Every lookup answers null, so the repository finds no remote session for any id.
        val noSessions = object : SessionApi {
            override suspend fun getSessionById(id: Long) = null
        }
        val repository = SolriZoRepository(context, creations.creationDataSource(), creations.completionPhotoDao(), noSessions, Dispatchers.IO)
        return TrackingViewModel(
            TraceStore(controller, tagging),
            androidx.activity.result.k_2(controller),
            SessionWrapper(controller),
            SolriZoScheduler(controller, repository),
            MultiRoleHandler(controller),
            tagging,
            PhotoLimitConfig(LocalConfig(context)),
            SavedStateHandle(args)
        )
    }

    @Test
    fun theRecordedContributionSessionReachesTheScreenState() {
        // Invoking the starter returns the new session's id, which is later compared with the id
        // of the session in the state.
        val sessionId = runBlocking { SessionStarter(exporter, StartSessionInput(SportSessionType("HIKING")))() }
        val viewModel = viewModel(mapOf("restartSessionId" to " "))
        // A blank restart id means there is nothing to restart.
        assertNull(viewModel.restartSessionId)

        var found: TrackingUiState? = null
        val scope = CoroutineScope(Dispatchers.IO)
        // The cast and null check skip states emitted before the tracker reports the session, and
        // only a state holding a session is stored.
        scope.launch { viewModel.trackingState.collect { val state = it as TrackingUiState; if (state.session != null) found = state } }
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper runs work the view model posts there, and the five-millisecond
        // sleep gives the IO collector time to store a state. The loop ends once a state is found
        // or the ten seconds run out.
        while (found == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // Cancelling the scope stops the collector, so `found` no longer changes while the
        // assertions read it.
        scope.cancel()
        val state = found ?: throw AssertionError("no session state")
        assertEquals(sessionId, state.session.sessionId)
        assertTrue(state.isTrackingStarted)
        // No location was ever recorded, so the started session holds no points.
        assertEquals(0, state.session.latLngs.size)
        // A numeric argument is parsed to a Long, so the string "12" gives 12L.
        assertEquals(12L, viewModel(mapOf("restartSessionId" to "12")).restartSessionId)
    }
}
