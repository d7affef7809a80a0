/*
 * Tests how GoToNavigationViewModel places a reported location against a two-point route passed as
 * an encoded geometry in its SavedStateHandle. A RouteListener in the eighth set of the
 * TaggingPlanDispatcher records each Proximity it receives, and the tests check that record along
 * with the screen state. stateAfter collects navigationState, reports the location through
 * RouteSearchReference, and pumps the main looper until a matching state appears or five seconds
 * pass. A location away from the route gives More300m with its distance. A location on the route
 * gives Less300m, whose download flag is false because the repository is built over NoDownloads.
 */
package com.torrodex.outdoor.gotonavigation.ui

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.anr2.ZoneIdConverter
import app.dispatch4.MultiRoleHandler
import app.gotonavigation.actions.GoToNavigationUiState
import app.gotonavigation.actions.Less300m
import app.gotonavigation.actions.More300m
import app.gotonavigation.actions.RouteSearchReference
import app.location6.GoToNavigationHandler
import app.map.search.LatLng
import app.notification.NotificationHelper
import app.route.download.NoDownloads
import app.tagging.TaggingPlanDispatcher
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import download2.DownloadRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routing.Proximity
import routing.RouteListener
import routing.RouteScreen

// Going to a route's start point: each location the screen reports is placed against the
// route; far from it, the screen shows the distance to the departure, near it, that it can start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoToNavigationViewModelTest {

    /**
     * The listener fills this list; it is a new list for each test instance.
     */
    private val tagged = mutableListOf<Proximity>()

    // A route heading east from its departure (45.0 N, 2.0 E) for about 1.6 km.
    private val geometry = PolylineUtils.encode(listOf(Point.fromLngLat(2.0, 45.0), Point.fromLngLat(2.02, 45.0)), 6)

    private fun viewModel(): GoToNavigationViewModel {
        val context = RuntimeEnvironment.getApplication()
        val tagging = object : RouteListener {
            // Each call appends an entry, so the asserted list shows both how many calls arrived
            // and which proximity each carried.
            override fun onRouteSelected(proximity: Proximity, screen: RouteScreen) { tagged += proximity }
            override fun onClose() = Unit
        }
        val dispatcher = TaggingPlanDispatcher(
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
            setOf(tagging), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
        )
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return GoToNavigationViewModel(
            MultiRoleHandler(null),
            ZoneIdConverter(16),
            GoToNavigationHandler(NotificationHelper(context, notifications, PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE))),
            DownloadRepositoryImpl(Dispatchers.IO, NoDownloads),
            dispatcher,
            SavedStateHandle(mapOf("routeId" to "r1", "geometry" to geometry, "from" to RouteScreen.ROUTE_SCREEN.name)),
        )
    }

    /** The first screen state [done] holds for, after [location] is reported (five seconds at most). */
    private fun GoToNavigationViewModel.stateAfter(location: LatLng, done: (GoToNavigationUiState) -> Boolean): GoToNavigationUiState? {
        val seen = mutableListOf<GoToNavigationUiState>()
        navigationState.onEach { synchronized(seen) { seen += it as GoToNavigationUiState } }.launchIn(viewModelScope)
        // The collector is launched before the location is reported, so the state produced for
        // that location is recorded.
        RouteSearchReference(this).invoke(location)
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && synchronized(seen) { seen.none(done) }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Returns the first matching state, or null if none matched within five seconds.
        return synchronized(seen) { seen.firstOrNull(done) }
    }

    @Test
    fun farFromTheRouteShowsTheDistanceToItsDeparture() {
        // About 1,112 m north of the departure.
        val state = viewModel().stateAfter(LatLng(45.01, 2.0)) { it.locationState is More300m }
        assertNotNull(state)

        // Both geometry points lie at 45.0 N, so the expected departure latitude is 45.0 whichever
        // point is taken.
        assertEquals(45.0, state!!.departure.latitude, 1e-9)
        // The two-metre tolerance absorbs rounding in the distance computation and in the
        // conversion to Double.
        assertEquals(1112.0, (state.locationState as More300m).distance.toDouble(), 2.0)
        assertEquals(listOf(Proximity.FAR), tagged)
    }

    @Test
    fun onTheRouteItCanStart() {
        // (45.0, 2.01) lies on the route halfway between its points, about 790 m east of the
        // departure. It therefore counts as near because it is on the route, not because it is
        // close to the departure.
        val state = viewModel().stateAfter(LatLng(45.0, 2.01)) { it.locationState is Less300m }
        assertNotNull(state)

        // The route is not downloaded.
        assertFalse((state!!.locationState as Less300m).isRouteDownload)
        // A single NEAR entry means the listener was called exactly once, for the near case.
        assertEquals(listOf(Proximity.NEAR), tagged)
    }
}
