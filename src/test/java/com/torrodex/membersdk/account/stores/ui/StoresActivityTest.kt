/*
 * Runs the store locator against a local member backend, with the member SDK set up first through
 * androidx.startup. One test types a place, which the ParisGeocoder shadow turns into coordinates.
 * It then calls searchAt directly with a radius and reads the framing reported through a
 * ResultHandler. The other test walks through the location permission: a refusal shows an error,
 * then a granted permission and a simulated GPS location list the stores around that point. Store
 * rows are read by the tags storeName0 to storeName2 and storeDistance0.
 */
package com.torrodex.membersdk.account.stores.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.lifecycleScope
import androidx.startup.AppInitializer
import backend.LocalBackend
import com.google.android.gms.maps.model.LatLng
import com.torrodex.membersdk.common.startup.MemberSDKInitializer
import com.torrodex.membersdk.semanticsNodes
import handler.ResultHandler
import memberapi.MemberApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import com.torrodex.membersdk.waitFor
import com.torrodex.membersdk.click
import com.torrodex.membersdk.setText
import android.location.Address
import android.location.Geocoder
import java.util.Locale
import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import com.torrodex.membersdk.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

// The store locator lists the stores, and a search around the place typed (or a point) lists the nearest first with
// their distance (within a radius when given) and frames the point and the nearest store.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoresActivityTest {
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    @Config(shadows = [ParisGeocoder::class])
    fun listsTheStoresAndSearchesAroundThePlaceTyped() {
        val app = RuntimeEnvironment.getApplication()
        // The activity needs the SDK set up, and each test has its own Application, so the
        // initializer runs here.
        AppInitializer.getInstance(app).initializeComponent(MemberSDKInitializer::class.java)
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val activity = Robolectric.buildActivity(StoresActivity::class.java, Intent(app, StoresActivity::class.java)).setup().get()
        waitFor { node(activity, "storeName2") != null }
        assertEquals(listOf("Lille Centre", "Paris Madeleine", "Lyon Part-Dieu"), names(activity))
        // No distance is shown until there is a search point.
        assertNull(node(activity, "storeDistance0"))

        // The shadow geocoder answers only "Paris", with 48.8566, 2.3522.
        setText(activity, "storesSearchField", "Paris")
        click(activity, "storesSearch")
        waitFor { node(activity, "storeDistance0") != null }
        assertEquals(listOf("Paris Madeleine", "Lille Centre", "Lyon Part-Dieu"), names(activity))
        // 2.6 km is the distance from 48.8566, 2.3522 to 48.8712, 2.3240, the other point the
        // bounds must hold below. That is about 1.62 km north and 2.06 km east-west, about 2.63
        // km, shown to one decimal.
        assertEquals("2.6 km away", text(node(activity, "storeDistance0")!!))

        val callback = ResultHandler()
        // The 10_000f radius leaves only Paris Madeleine, which is checked below.
        activity.searchAt(activity.lifecycleScope, 48.8566, 2.3522, 10_000f, callback)
        // The list shrinking to one row shows that the search has been applied.
        waitFor { node(activity, "storeName1") == null }
        assertEquals(listOf("Paris Madeleine"), names(activity))
        assertTrue(callback.centeredOnSearch.value)
        assertTrue(callback.bounds.value!!.contains(LatLng(48.8566, 2.3522)))
        assertTrue(callback.bounds.value!!.contains(LatLng(48.8712, 2.3240)))
    }

    @Test
    fun listsTheStoresAroundTheDevicesLastFixOnceTheLocationIsAllowed() {
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.getInstance(app).initializeComponent(MemberSDKInitializer::class.java)
        MemberApi.baseUrl = "http://127.0.0.1:${backend.start(0, File("stubs/backend/seed.json"))}/api/v1/member"
        val activity = Robolectric.buildActivity(StoresActivity::class.java, Intent(app, StoresActivity::class.java)).setup().get()
        // Without the permission the button asks for it; the user refuses.
        click(activity, "storesAroundMe")
        // Robolectric shows no dialog; it records the request, which is answered by hand on the
        // next line.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // Delivers the refusal with the same request code, as the system would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor { node(activity, "storesError") != null }
        assertEquals(app.getString(R.string.error_location_name_not_found), text(node(activity, "storesError")!!))

        // Allowed, with a fix near Lyon: the stores around it, nearest first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // Enables GPS and gives it a last location near Lyon for the screen to read.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.7640; longitude = 4.8357 })
        // With the permission now granted, the same button lists the stores around the location.
        click(activity, "storesAroundMe")
        waitFor { node(activity, "storeDistance0") != null }
        // Lyon is nearest; Paris Madeleine comes before Lille Centre by distance from this point.
        assertEquals(listOf("Lyon Part-Dieu", "Paris Madeleine", "Lille Centre"), names(activity))
        assertEquals("1.7 km away", text(node(activity, "storeDistance0")!!))
        // The successful search clears the error from the earlier refusal.
        assertNull(node(activity, "storesError"))
    }

    /**
     * Reads up to three rows in order and skips missing tags, so a shorter list gives a shorter
     * result.
     */
    private fun names(activity: Activity): List<String> =
        (0 until 3).mapNotNull { node(activity, "storeName$it")?.let(::text) }

    private fun text(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)!!.joinToString("") { it.text }

    /**
     * Returns the first node with the tag, or null when there is none.
     */
    private fun node(activity: Activity, tag: String): SemanticsNode? =
        semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
}

/** The platform geocoder of the test device (Robolectric's answers nothing for a new instance): it knows Paris. */
@Implements(Geocoder::class)
class ParisGeocoder {
    /**
     * Answers through the listener form of getFromLocationName and calls back before returning.
     * Only the exact name "Paris" gets one address; any other name gets an empty list.
     */
    @Implementation
    fun getFromLocationName(name: String, max: Int, listener: Geocoder.GeocodeListener) = listener.onGeocode(
        if (name != "Paris") mutableListOf() else mutableListOf(Address(Locale.FRANCE).apply { latitude = 48.8566; longitude = 2.3522 })
    )
}
