package jobs

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.batch.android.Batch
import com.batch.android.BatchFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import com.torrodex.outdoor.base.ui.HomeActivity
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import com.torrodex.quechuafinder.R
import timber.log.Timber

/**
 * A link that starts HomeActivity (the app not running) is kept while the splash runs its
 * start-up, consent and onboarding, and opened when the splash is done.
 */
@RunWith(RobolectricTestRunner::class)
class ColdStartLinkJobTest {

    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            synchronized(logged) { logged += message }
        }
    }

    private var service: ServiceController<TrackerService>? = null

    @After
    fun close() {
        service?.destroy()
        GraphDriver.closeAll()
        if (tree in Timber.forest()) Timber.uproot(tree)
    }

    /** A user who saw the tutorial before: the splash goes on to the link after the consent. */
    private fun returningUser(link: String): GraphDriver {
        tutorialSeen()
        val home = GraphDriver(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertEquals("/onboarding/splash", home.route)
        home.until("consent notice") { GraphDriver.dialog() != null }
        GraphDriver.answerNotice(agree = true)
        return home
    }

    private fun onStack(home: GraphDriver, route: String) = home.nav.currentBackStack.value.any { it.destination.route == route }

    @Test
    fun routeLinkOpensTheRouteSheetOnceTheSplashIsDone() {
        val home = returningUser("sample-routes://app.example/route?reference=r1")
        home.until("route sheet") { onStack(home, "/route/{routeId}?from={from}") }
        val sheet = home.nav.currentBackStack.value.last { it.destination.route == "/route/{routeId}?from={from}" }
        assertEquals("r1", sheet.arguments!!.getString("routeId"))
        // Explore lies under the route, the splash no more (Back leaves explore), and the link is not opened a second time.
        assertEquals(true, onStack(home, "/explore/home"))
        assertEquals(false, onStack(home, "/onboarding/splash"))
        assertEquals(null, home.activity.deepLinkUri)
    }

    /** The manifest takes each link under all the app's schemes; the graph registers favourites under one. */
    @Test
    fun favouritesLinkUnderAnotherSchemeOpensFavouritesColdAndWarm() {
        notificationAskAnswered()
        val home = returningUser("trailapp://app/favorites")
        home.until("favourites, cold") { home.route == "/favorites/home" }
        home.go("/explore/home")
        home.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("trailapp://app/favorites")))
        home.until("favourites, warm") { home.route == "/favorites/home" }
    }

    @Test
    fun routeLinkWithoutReferenceIsReportedUnknownAndExploreOpens() {
        Timber.plant(tree)
        val home = returningUser("trailapp://app/route")
        home.until("explore") { home.route == "/explore/home" }
        home.until("unknown link reported") {
            synchronized(logged) { logged.any { it.startsWith("Trying to handle an unknown deeplink : trailapp://app/route") } }
        }
        assertEquals(false, onStack(home, "/route/{routeId}?from={from}"))
    }

    @Test
    fun pushTapOpensItsLinkAfterTheOnboarding() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Batch.optIn(app)
        val service = Robolectric.buildService(BatchFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("msg", "Your creations")
            putString("com.batch", """{"l":"sampleapp://app.example/creations"}""")
        }))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The tap starts HomeActivity with the push's intent.
        val home = GraphDriver(Intent(shadowOf(notification.contentIntent).savedIntent))
        home.until("consent notice") { GraphDriver.dialog() != null }
        GraphDriver.answerNotice(agree = true)
        home.clickOn("Skip")
        home.until("creations tab") { onStack(home, "/create/home") }
        assertEquals("sampleapp://app.example/creations",
            app.getSharedPreferences("com.batch.android.standin", 0).getString("last_opened_deeplink", null))
    }

    /** The recording's notification (the tracker service's, on the tracking screen's link) opens the app on the recording. */
    @Test
    fun recordingNotificationTapOpensTheRecording() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val driver = GraphDriver()
        driver.go("/create/tracking?restartSessionId=")
        driver.click("HIKING")
        driver.click(driver.string(R.string.contribution_tracking_button_start_recording))
        service = Robolectric.buildService(TrackerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val tap = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent).savedIntent
        // The system finds HomeActivity for the tap's link.
        assertEquals(HomeActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)?.activityInfo?.name)
        // Warm: the running app stays on the recording.
        driver.controller.newIntent(tap)
        driver.idle()
        assertEquals("/create/tracking?restartSessionId={restartSessionId}", driver.route)
        // Cold: the app started by the tap opens the unfinished recording once the splash is done.
        GraphDriver.closeAll()
        notificationAskAnswered()
        val home = returningUser(tap.dataString!!)
        home.until("recording") { home.route == "/create/tracking?restartSessionId={restartSessionId}" }
    }
}
