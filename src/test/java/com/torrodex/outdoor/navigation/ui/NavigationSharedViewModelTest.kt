/*
 * Checks that NavigationSharedViewModel.startSync() stops the route session under way, using
 * in-memory tracker and route-download databases. One GpxExporter over the tracker DAOs is shared
 * by SessionStarter, SessionInteractor and NavigationManager, so a session started in the test is
 * the one the view model ends. The route-download repository gets a file dispatcher and a route
 * API that throw through error(), so any network use fails the test. After startSync(),
 * idleUntil() pumps the main looper until the expected state appears. The manager runs its work
 * there on Dispatchers.Main.
 */
package com.torrodex.outdoor.navigation.ui

import android.app.Application
import android.media.AudioManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.analytics.AdjustEventTracker
import app.cache.store.GpxExporter
import app.cache.store.SessionStarter
import app.context.ContextHolder
import app.dispatch2.DispatchDelegate
import app.navigation.RepositoryBundle
import app.navigation.session.NavigationSession
import app.navigation8.ActivitySyncScheduler
import app.navigation8.NavigationManager
import app.prompt.EndPromptType
import app.route.download.RouteDownloadRepository
import app.routes.api.RouteApiModule
import app.session4.SessionInteractor
import app.tagging.TaggingPlanDispatcher
import app.tracking.input.RouteSessionType
import app.tracking.input.StartSessionInput
import com.torrodex.outdoor.lib.route.download.impl.db.RouteDownloadDatabase
import com.torrodex.outdoor.lib.tracker.impl.db.TrackerDatabase
import download2.DownloadRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reporting.ReporterRegistry

// The end of a navigation: the shared view model stops the navigation session under way in the
// tracker database and keeps its id for the end screens.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationSharedViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the assertions read the tracker database from the test thread.
     */
    private val trackerDb = Room.inMemoryDatabaseBuilder(context, TrackerDatabase::class.java).allowMainThreadQueries().build()
    private val routeDb = Room.inMemoryDatabaseBuilder(context, RouteDownloadDatabase::class.java).allowMainThreadQueries().build()
    private val exporter = GpxExporter(
        context, Dispatchers.IO, trackerDb.eventDao(), trackerDb.sessionDao2(), trackerDb.sessionDao(), ContextHolder(context),
    )
    private val sessions = SessionInteractor(exporter)
    private val tagging = TaggingPlanDispatcher(
        emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
        emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
    )
    /**
     * Passed twice to NavigationManager and wrapped again in DownloadRepositoryImpl for the view
     * model, so all of them share this one database.
     */
    private val downloads = RouteDownloadRepository(
        context, Dispatchers.IO, routeDb.routeDownloadDao(), routeDb.lorreRenDatabaseHelper(), routeDb.lorreRenDao(),
        DispatchDelegate { error("no route file server in this test") },
        RouteApiModule { error("no route API in this test") }, AdjustEventTracker(context),
    )

    private fun viewModel(): NavigationSharedViewModel {
        // The manager runs on Dispatchers.Main, so its work only advances while idleUntil pumps
        // the main looper; the !! fails if no AudioManager is available.
        val manager = NavigationManager(
            context, NavigationSession(context), sessions, tagging, downloads, downloads,
            ReporterRegistry(emptySet(), emptySet()), context.getSystemService(AudioManager::class.java)!!, Dispatchers.Main,
        )
        // routeId "r1" is the route of the session that the first test starts.
        return NavigationSharedViewModel(
            SavedStateHandle(mapOf("routeId" to "r1")), sessions,
            RepositoryBundle(ActivitySyncScheduler(context), manager), DownloadRepositoryImpl(Dispatchers.IO, downloads), tagging,
        )
    }

    // Runs the main looper until [done] holds (the view model's coroutines run there, the
    // database work on its own threads).
    private fun idleUntil(done: () -> Boolean) {
        // At most 500 rounds with 10 ms sleeps; a timeout returns silently and leaves the
        // assertions to fail.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun endingTheNavigationStopsTheSessionUnderWay() {
        // The starter returns the new session id, which the view model must keep.
        val sessionId = runBlocking { SessionStarter(exporter, StartSessionInput(RouteSessionType("r1")))() }
        val model = viewModel()

        model.startSync(EndPromptType.MANUAL_END_PROMPT)
        // Waits for both effects: the id is kept and the exporter has no route session left.
        idleUntil { model.pendingSessionId != null && runBlocking { exporter.getRouteSession() } == null }

        assertEquals(sessionId, model.pendingSessionId)
        assertFalse(runBlocking { trackerDb.sessionDao2().getLatestSession()!!.isActive() })
    }

    @Test
    fun withoutAnySessionNothingIsStoppedAndNoIdIsKept() {
        val model = viewModel()

        model.startSync(EndPromptType.AUTOMATIC_END_PROMPT)
        // With a check that never holds, all 500 rounds run, which gives the view model its full
        // time before the test checks that nothing happened.
        idleUntil { false }

        assertNull(model.pendingSessionId)
        // startSync() created no session, so the table is still empty.
        assertNull(runBlocking { trackerDb.sessionDao2().getLatestSession() })
    }
}
