/*
 * Tests the go-to-start screen, reached by navigating to a route string that carries a Uri-encoded
 * geometry and the starting city and address. Before building the GraphDriver, each test sets
 * device state on the application's shadows: permissions, the GPS provider, airplane mode, or a
 * package that handles geo intents. It then taps buttons and waits, with until, for a destination
 * pattern or a text. Fixes are fed through the GPS provider, which ShadowFusedLocations forwards
 * to the app. Activities the app launches are read back from the application or activity shadow.
 */
package jobs

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import com.torrodex.quechuafinder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The go-to-start screen shows the route's start point and, from the device's fixes, how far
// the user is from it (or that they are there); Start asks for the location
// permission, checks the GPS and then asks to lift the battery optimisation (its sheet); airplane
// mode opens the GPS sheet, a denied permission the permission sheet; the GPS-app button opens the
// start point in another app, or says there is none.
@RunWith(RobolectricTestRunner::class)
class GoToStartJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    /**
     * Uri.encode escapes the polyline's characters and the address's spaces and accents so they
     * survive as query values.
     */
    private val route = "/gotoNavigation/r-semnoz-loop?geometry=" + Uri.encode("_p~iF~ps|U_ulLnnqC") +
        "&from=ROUTE_SCREEN&startingLocationCity=Leschaux&startingLocationAddress=" + Uri.encode("Crêt de Châtillon car park")

    /**
     * A getter, so each use reads the current test's Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Both fine and coarse location are granted, before the driver launches the activity.
     */
    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Turns the GPS provider on or off in the location manager's shadow.
     */
    private fun gps(on: Boolean) =
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    @Test
    fun startPointShowsAndStartAsksForTheBatterySheet() {
        grantLocation()
        gps(true)
        val home = GraphDriver()
        home.go(route)
        // go navigated the full route string, but the current destination reports the graph's
        // pattern, here "/gotoNavigation/home".
        assertEquals("/gotoNavigation/home", home.route)
        home.until("start point") { "Leschaux" in home.laidOutTexts() && "Crêt de Châtillon car park" in home.laidOutTexts() }
        // The device's fixes: 0.01° south of the start (1112 m, far from the whole route), then at the start.
        fix(3.84, -12.02)
        // The worked number: 0.01° of latitude is about 111.2 km × 0.01 ≈ 1112 m, the value
        // formatted into the far text.
        home.until("distance to the start") { home.string(R.string.s3_go_to_start_far, 1112) in home.laidOutTexts() }
        // Moving the fix onto the start point switches the screen to the near text.
        fix(3.85, -12.02)
        home.until("at the start") { home.string(R.string.s3_go_to_start_near) in home.laidOutTexts() }

        home.clickOn("Start")
        // The destination is compared with its pattern, placeholder included, because the actual
        // routeId is only in the arguments, checked on the next line.
        home.until("battery sheet") { home.route == "/gotoNavigation/batteryOptimizedBottomSheet?routeId={routeId}" }
        assertEquals("r-semnoz-loop", home.nav.currentBackStackEntry!!.arguments!!.getString("routeId"))
    }

    private fun fix(lat: Double, lon: Double) {
        // Advances the main looper's clock by 1100 ms before each fix, keeping consecutive fixes
        // more than a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // one fix a second at most
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            accuracy = 5f
            time = System.currentTimeMillis()
            // The fix carries both the wall-clock time and the elapsed-realtime stamp, each taken
            // from the current clock.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    @Test
    fun batterySheetAsksTheSystemAndThenStartsTheNavigation() {
        grantLocation()
        gps(true)
        val home = GraphDriver()
        home.go(route)
        home.clickOn("Start")
        home.until("battery sheet") { home.route == "/gotoNavigation/batteryOptimizedBottomSheet?routeId={routeId}" }
        // clickExactly needs the whole merged text to equal the label, unlike clickOn, which only
        // needs the label to be contained.
        home.clickExactly(home.string(R.string.battery_optimization_bottom_sheet_button))
        // The sheet's button launched an activity for a result; the shadow holds its intent and
        // request code.
        val request = shadowOf(home.activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.intent.action)
        assertEquals("package:" + app.packageName, request.intent.dataString)
        // Hands RESULT_OK back to the activity as the system's answer, after which the app moves
        // on to live navigation.
        shadowOf(home.activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
        home.until("live navigation") { home.route?.startsWith("/navigation/") == true }
        assertEquals("r-semnoz-loop", home.nav.currentBackStackEntry!!.arguments!!.getString("routeId"))
    }

    @Test
    fun startInAirplaneModeOpensTheGpsSheet() {
        grantLocation()
        gps(false)
        // Airplane mode is switched on with GPS off, and this combination opens the GPS sheet.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        val home = GraphDriver()
        home.go(route)
        home.clickOn("Start")
        home.until("GPS sheet") { home.route == "/gotoNavigation/goToNavigationGpsBottomSheet" }
    }

    @Test
    fun deniedLocationPermissionOpensThePermissionSheet() {
        // No location permission is granted here, so Start has to request it.
        val home = GraphDriver()
        home.go(route)
        home.clickOn("Start")
        // The shadow records the permission request, so the test can answer it with the same
        // request code and permissions.
        val request = shadowOf(home.activity).lastRequestedPermission!!
        home.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        home.until("permission sheet") { home.route == "/gotoNavigation/permission-catchup" }
    }

    @Test
    fun gpsButtonOpensTheGpsSheet() {
        val home = GraphDriver()
        home.go(route)
        home.clickOn(app.getString(R.string.s3_gps_settings_open))
        home.until("GPS sheet") { home.route == "/gotoNavigation/goToNavigationGpsBottomSheet" }
        // The sheet's confirm button opens the location settings and closes the sheet.
        home.clickOn(app.getString(R.string.route_sheet_gps_settings_bottom_sheet_text_button_confirm))
        // The location settings intent is taken from the application's shadow, which records
        // activities started through it.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        home.until("sheet closed") { home.route == "/gotoNavigation/home" }
    }

    @Test
    fun gpsAppButtonOpensTheStartPointInAnotherApp() {
        // Registers a fake activity that accepts ACTION_VIEW with the DEFAULT category on the geo
        // scheme, so the app's geo intent resolves to it.
        val maps = ComponentName("org.example.maps", "org.example.maps.MapActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("geo")
        })
        val home = GraphDriver()
        home.go(route)
        home.clickOn("Open in a GPS app")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The geo URI carries the route's start as latitude,longitude, both as the position and as
        // the query.
        assertEquals("geo:3.85,-12.02?q=3.85,-12.02", started.data.toString())
        // After handing off to the other app, the screen leaves the go-to-start destination.
        home.until("back from the go-to-start screen") { home.route != "/gotoNavigation/home" }
    }

    @Test
    fun gpsAppButtonWithNoGpsAppSaysSo() {
        val home = GraphDriver()
        home.go(route)
        home.clickOn("Open in a GPS app")
        val message = home.string(R.string.go_to_navigation_error_nothing_external_gps)
        home.until("no GPS app message") { message in home.laidOutTexts() }
        // With no activity registered for geo intents, nothing is started and the message shows
        // instead.
        assertTrue(shadowOf(app).nextStartedActivity == null)
    }
}
