/*
 * Runs the partner connection screen with a PARTNER_ID extra. Before each test,
 * MemberSDKInitializer is run explicitly through AppInitializer, and a LocalBackend is started
 * with MemberApi pointed at it. The success path waits for the WebView to load the authorize URL
 * and records the connection at the backend. It then calls the WebView client's onPageFinished
 * with the connected URL, as the partner page would. The failure path expects the screen to close
 * with RESULT_CANCELED, carrying the backend's error and description as extras.
 */
package com.torrodex.membersdk.account.sports.partners.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.webkit.WebView
import backend.LocalBackend
import androidx.startup.AppInitializer
import com.torrodex.membersdk.common.startup.MemberSDKInitializer
import memberapi.MemberApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import com.torrodex.membersdk.waitFor

// The partner connection screen opens the partner's sign-in page the member backend hands out,
// closes with RESULT_OK once the connection is recorded, and with the backend's error when refused.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartnerConnectionActivityTest {
    private val backend = LocalBackend()
    /**
     * Kept so the tests can build the exact URLs the backend serves on this run.
     */
    private var port = 0

    @Before
    fun start() {
        // Runs the SDK initializer by hand, since the tests use the plain Application named in
        // @Config.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(MemberSDKInitializer::class.java)
        port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun opensThePartnersSignInAndClosesOnceConnected() {
        val activity = open("p-garmin")
        val webView = activity.findViewById<WebView>(com.torrodex.membersdk.R.id.webview)
        // The sign-in URL is fetched from the backend asynchronously, so the test waits until the
        // WebView has loaded a URL.
        waitFor { shadowOf(webView).lastLoadedUrl != null }
        // Built on the same base URL as MemberApi, plus the partner path ending in "/authorize".
        val signIn = "http://127.0.0.1:$port/api/v1/member/sports/partners/p-garmin/authorize"
        assertEquals(signIn, shadowOf(webView).lastLoadedUrl)

        // The partner's page allows the connection and lands on the backend's "connected" page.
        val connected = signIn.replace("/authorize", "/connected")
        MemberApi.call("GET", "/sports/partners/p-garmin/connected")
        // Robolectric's WebView loads no real pages, so the page-finished callback is called by
        // hand. The screen finishes synchronously from it.
        shadowOf(webView).webViewClient.onPageFinished(webView, connected)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun anUnknownPartnerClosesWithTheBackendsError() {
        val activity = open("p-unknown")
        // The login URL request for an unknown partner fails, and the screen finishes on its own.
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // ERROR names the failing path, and ERROR_DESCRIPTION carries the backend's description.
        assertEquals("Not found: /api/v1/member/sports/partners/p-unknown/login-url", result.getStringExtra("ERROR"))
        assertEquals("no such resource", result.getStringExtra("ERROR_DESCRIPTION"))
    }

    /**
     * Builds and sets up the screen with only the PARTNER_ID extra.
     */
    private fun open(partnerId: String): PartnerConnectionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerConnectionActivity::class.java).putExtra("PARTNER_ID", partnerId)
        return Robolectric.buildActivity(PartnerConnectionActivity::class.java, intent).setup().get()
    }
}
