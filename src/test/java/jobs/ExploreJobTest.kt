/*
 * Tests the explore screen end to end on HomeActivity, through GraphDriver and a local seed
 * backend. Most tests start the backend, then call exploreAround with ANNECY or a wider region; it
 * returns once a route matching the given text is listed and the camera rests on the place. From
 * there a test acts in one of two ways. It clicks Compose nodes by their merged text, or it finds
 * the MapView in the window's view tree and dispatches touch events at the screen pixel of a map
 * feature. A route sheet is recognised by the destination "/route/home" and its routeId argument.
 */
package jobs

import app.search.callbacks.GeoBounds
import app.search.callbacks.GeoPoint
import app.search.callbacks.LocationItem
import com.torrodex.quechuafinder.R
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.mapbox.geojson.Point
import com.mapbox.geojson.Feature
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl
import com.mapbox.maps.plugin.locationcomponent.location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Explore, given a place (handed back by the search as on a suggestion click), loads the backend's routes around it,
// lists them and marks them on the map, a route of the list or its marker tapped opens its sheet; with the backend unreachable, explore says it is offline.
// Routes close together on the map show as a cluster, which tapped zooms in on it.
// A device fix puts the user on the map and in the explore state; the recenter button moves the camera there and loads the routes around it.
// The camera moves to the chosen place (the explore machine's start, OnMapLoadedEffect).
@RunWith(RobolectricTestRunner::class)
class ExploreJobTest {

    /**
     * closeAll closes every driver the test opened, stops their seed backends and clears the app
     * prefs, so the next test starts on fresh process-wide state.
     */
    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun routesAroundThePlaceShowAndOpenTheirSheet() {
        val home = GraphDriver()
        home.useSeedBackend()
        home.exploreAround(ANNECY, "lakeside")
        // exploreAround has already waited for a text holding "lakeside" (case ignored), so first
        // finds the row's title here rather than throwing.
        val title = home.laidOutTexts().first { it.contains("lakeside", true) }
        // The place was used: it left the saved state.
        assertTrue(home.nav.currentBackStackEntry!!.savedStateHandle.get<LocationItem>("locationSearched") == null)
        // The search bar still names the place explored around.
        assertTrue(ANNECY.fullAddress in home.laidOutTexts())

        // clickOn clicks the topmost clickable node whose merged text contains the title.
        home.clickOn(title)
        home.until("route sheet") { home.route == "/route/home" }
        assertEquals("r-annecy-lakeside", home.nav.currentBackStackEntry!!.arguments!!.getString("routeId"))
    }

    @Test
    fun chosenPlaceCentresTheMap() {
        val home = GraphDriver()
        home.useSeedBackend()
        home.exploreAround(ANNECY, "lakeside")
        // Breadth-first walk of the view tree: each element of the sequence is one level, starting
        // from the decor view, and the next level is the children of that level's ViewGroups;
        // ifEmpty { null } ends the sequence at the first level with no children.
        val map = generateSequence(listOf<View>(home.activity.window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<MapView>().first().getMapboxMap()
        // A tolerance of 0.05° on each axis; ANNECY's centre, 45.8992 and 6.1294, is within it
        // (6.1294 − 6.12 = 0.0094).
        home.until("camera on the place") { map.getCameraState().center.let { Math.abs(it.latitude() - 45.9) < 0.05 && Math.abs(it.longitude() - 6.12) < 0.05 } }
    }

    @Test
    fun routeMarkersOnTheMapOpenTheirSheet() {
        val home = GraphDriver()
        home.useSeedBackend()
        home.exploreAround(ANNECY, "lakeside")
        val map = generateSequence(listOf<View>(home.activity.window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<MapView>().first()
        // A function rather than a value, so each poll re-reads the style's "cluster_source"; it
        // stays null until the style, the source and a feature with ROUTE_ID "r-annecy-lakeside"
        // all exist.
        fun marker() = (map.getMapboxMap().getStyle()?.findSource("cluster_source") as GeoJsonSource?)?.features
            ?.firstOrNull { it.getStringProperty("ROUTE_ID") == "r-annecy-lakeside" }
        home.until("markers") { marker() != null }
        // Converts the marker's geographic Point to the screen pixel the tap must land on.
        val at = map.getMapboxMap().pixelForCoordinate(marker()!!.geometry() as Point)
        // A press and a release at the same pixel, both at event time 0, so the map receives a tap
        // on the marker.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x.toFloat(), at.y.toFloat(), 0))
        home.until("route sheet") { home.route == "/route/home" }
        assertEquals("r-annecy-lakeside", home.nav.currentBackStackEntry!!.arguments!!.getString("routeId"))
    }

    @Test
    fun clusterTappedZoomsInOnIt() {
        val home = GraphDriver()
        home.useSeedBackend()
        // The region's bounds, about 0.7° by 1.2°, are far wider than ANNECY's, so the camera
        // frames it from farther out; the test needs that framing to find routes shown as a
        // cluster.
        home.exploreAround(LocationItem("Haute-Savoie, France", GeoBounds(GeoPoint(45.68, 5.8), GeoPoint(46.41, 7.04)), "region", GeoPoint(45.9, 6.13)), "lakeside")
        val view = generateSequence(listOf<View>(home.activity.window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<MapView>().first()
        val map = view.getMapboxMap()
        var cluster: Feature? = null
        // A screen box from −10000 to 10000 px on both axes covers the whole view, so the query
        // returns every rendered feature of the layer.
        val all = RenderedQueryGeometry(ScreenBox(ScreenCoordinate(-1e4, -1e4), ScreenCoordinate(1e4, 1e4)))
        // The query answers through its callback, which stores the first feature of
        // "clustered_text_layer"; until repeats the query until that feature is set.
        home.until("a cluster") { map.queryRenderedFeatures(all, RenderedQueryOptions(listOf("clustered_text_layer"), null)) { cluster = it.value?.firstOrNull()?.feature }; cluster != null }
        // The zoom is read before the tap, so the check below can only pass if the tap zooms in.
        val zoom = map.getCameraState().zoom
        val at = map.pixelForCoordinate(cluster!!.geometry() as Point)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x.toFloat(), at.y.toFloat(), 0))
        home.until("zoomed in on the cluster") { map.getCameraState().zoom > zoom }
        // The new camera centre must match the cluster's latitude within 1e-6°, so the zoom is
        // centred on the cluster.
        assertEquals((cluster!!.geometry() as Point).latitude(), map.getCameraState().center.latitude(), 1e-6)
    }

    @Test
    fun deviceFixAndRecenterLoadRoutesAroundTheUser() {
        locationPermissionAsked()
        val home = GraphDriver()
        val app = home.activity.application
        // The permission is granted and the GPS provider is enabled before explore opens.
        // ShadowFusedLocations feeds GPS-provider fixes to the app's fused location clients.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = app.getSystemService(LocationManager::class.java)
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        home.useSeedBackend()
        home.go("/explore/home")
        val map = generateSequence(listOf<View>(home.activity.window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<MapView>().first()
        // The fix is placed at ANNECY's centre with 5 m accuracy and the current time.
        // simulateLocation delivers it to the GPS listeners that the fused-location shadow
        // registered.
        shadowOf(gps).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.8992; longitude = 6.1294; accuracy = 5f; time = System.currentTimeMillis() })
        home.until("recenter button") { home.string(R.string.map_recenter) in home.laidOutTexts() }
        // The cast to LocationComponentPluginImpl exposes lastLocation, which shows the fix
        // reached the map's location component.
        assertEquals(45.8992, (map.location as LocationComponentPluginImpl).lastLocation!!.latitude(), 1e-6)
        // A fix alone loads no routes; only the recenter tap below does.
        assertTrue(home.laidOutTexts().none { it.contains("lakeside", true) })

        home.clickOn(home.string(R.string.map_recenter))
        home.until("routes around the user") { home.laidOutTexts().any { it.contains("lakeside", true) } }
        // The camera moved onto the fix's longitude, within 1e-6°.
        assertEquals(6.1294, map.getMapboxMap().getCameraState().center.longitude(), 1e-6)
    }

    @Test
    fun unreachableBackendShowsOffline() {
        locationPermissionAsked()
        val home = GraphDriver()
        home.useSeedBackend()
        // The backend is stopped after useSeedBackend pointed the app at it, so every request to
        // it fails.
        home.seedBackend!!.stop()
        home.go("/explore/home")
        home.until("offline message") { home.string(R.string.default_offline_message) in home.laidOutTexts() }
        // Nothing matching "lakeside" may be listed while offline.
        assertTrue(home.laidOutTexts().none { it.contains("lakeside", true) })
    }
}

/** The searched place of the explore tests: Annecy, around the seed backend's lakeside routes. */
internal val ANNECY = LocationItem(
    "Annecy, Haute-Savoie, France",
    GeoBounds(GeoPoint(45.8535, 6.0627), GeoPoint(45.9469, 6.1857)),
    "place",
    GeoPoint(45.8992, 6.1294),
)
