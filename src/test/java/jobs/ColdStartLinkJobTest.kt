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
import timber.log.Timber

/**
 * J26/J2: a link that starts HomeActivity (the app not running) is kept while the splash runs its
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

    @After
    fun close() {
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
        // Explore lies under the route, and the link is not opened a second time.
        assertEquals(true, onStack(home, "/explore/home"))
        assertEquals(null, home.activity.deepLinkUri)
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
}
