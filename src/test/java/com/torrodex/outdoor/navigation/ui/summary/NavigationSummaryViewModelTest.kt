/*
 * Records a route session with two snapshots through GpxExporter on an in-memory tracker database,
 * then builds NavigationSummaryViewModel over it and checks the summary it publishes. The test
 * collects the view model's state on an IO scope while the test thread pumps the main looper,
 * until a state that is no longer loading arrives. The route-download repository throws through
 * error() on any network use. The route was never downloaded, so the summary has no title.
 */
package com.torrodex.outdoor.navigation.ui.summary

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.analytics.AdjustEventTracker
import app.cache.store.GpxExporter
import app.cache.store.SessionSnapshotJob
import app.cache.store.SessionStarter
import app.context.ContextHolder
import app.dispatch2.DispatchDelegate
import app.map.search.LatLng
import app.navigation.summary.NavigationSummaryUiState
import app.route.download.RouteDownloadRepository
import app.routes.api.RouteApiModule
import app.session4.SessionInteractor
import app.tagging.TaggingPlanDispatcher
import app.tracking.input.CreateRecordInput
import app.tracking.input.RouteSessionType
import app.tracking.input.StartSessionInput
import com.torrodex.outdoor.lib.route.download.impl.db.RouteDownloadDatabase
import com.torrodex.outdoor.lib.tracker.impl.db.TrackerDatabase
import download2.DownloadRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The navigation summary shows the latest recorded route session with the points stored for it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationSummaryViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val trackerDb = Room.inMemoryDatabaseBuilder(context, TrackerDatabase::class.java).allowMainThreadQueries().build()
    private val routeDb = Room.inMemoryDatabaseBuilder(context, RouteDownloadDatabase::class.java).allowMainThreadQueries().build()
    private val exporter = GpxExporter(
        context, Dispatchers.IO, trackerDb.eventDao(), trackerDb.sessionDao2(), trackerDb.sessionDao(), ContextHolder(context),
    )
    private val tagging = TaggingPlanDispatcher(
        emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
        emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
    )
    /**
     * Wrapped in DownloadRepositoryImpl for the view model; its dispatcher and API throw if they
     * are used.
     */
    private val downloads = RouteDownloadRepository(
        context, Dispatchers.IO, routeDb.routeDownloadDao(), routeDb.lorreRenDatabaseHelper(), routeDb.lorreRenDao(),
        DispatchDelegate { error("no route file server in this test") },
        RouteApiModule { error("no route API in this test") }, AdjustEventTracker(context),
    )

    /**
     * Closed after each test, since each test instance opens its own two databases.
     */
    @After
    fun close() {
        trackerDb.close()
        routeDb.close()
    }

    @Test
    fun theSummaryShowsTheRecordedSessionWithItsPoints() {
        runBlocking {
            // Starts a session for route r1 and returns its id, which both snapshots below attach
            // to.
            val id = SessionStarter(exporter, StartSessionInput(RouteSessionType("r1")))()
            // The summary shows the first latitude and longitude pair of each input, so 45.10,
            // 5.70 here.
            SessionSnapshotJob(CreateRecordInput(id, 45.10, 5.70, 45.11, 5.71, 1.5f, 300, 4f, 1_000L), exporter)()
            SessionSnapshotJob(CreateRecordInput(id, 45.20, 5.80, 45.21, 5.81, 1.5f, 310, 4f, 2_000L), exporter)()
        }
        // Built as ViewModelProviderSwitch case 22 builds it.
        val model = NavigationSummaryViewModel(SessionInteractor(exporter), DownloadRepositoryImpl(Dispatchers.IO, downloads), tagging)

        var loaded: NavigationSummaryUiState? = null
        val scope = CoroutineScope(Dispatchers.IO)
        // Each non-loading state overwrites loaded; loading states are skipped.
        scope.launch { model._uiState.collect { if (!(it as NavigationSummaryUiState).loading) loaded = it } }
        // return@repeat only ends the current round, so once loaded is set the remaining rounds do
        // nothing; the wait is at most about 1000 × 10 ms.
        repeat(1000) {
            if (loaded != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        scope.cancel()

        // The !! fails the test if no loaded state arrived in time.
        val summary = loaded!!.navigationSummaryUiModel
        // The enhanced positions, oldest first; the route was never downloaded, so no title.
        assertEquals(listOf(45.10 to 5.70, 45.20 to 5.80), summary.records.map { (it as LatLng).latitude to it.longitude })
        assertEquals(null, summary.title)
    }
}
