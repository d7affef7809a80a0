/*
 * Checks the push path from the app start through Batch. First it checks the stored API key. Next,
 * a push sent before consent shows nothing. After the consent and the tutorial skip, a new token
 * and a push produce one notification. Its content intent opens HomeActivity on the deep link, and
 * the graph follows it. The second test serves one in-app campaign from a local server. Starting a
 * hiking recording fires its event, and the dialog's button opens the creations tab. Batch's
 * opted-in flag, last opened link and key are read from its shared preferences.
 */
package jobs

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.batch.android.Batch
import com.batch.android.BatchFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torrodex.outdoor.base.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import com.sun.net.httpserver.HttpServer
import com.torrodex.quechuafinder.R
import android.content.DialogInterface
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start configures Batch (API key) and the consent opts it in; the Firebase token reaches
 * Batch, and a push is shown as a notification whose tap opens HomeActivity on the push's deep
 * link, which the graph follows and Batch records as opened.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun pushOpensTheAppOnItsLink() {
        // Notifications can be posted only with POST_NOTIFICATIONS granted, so the grant comes
        // before any push.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val driver = GraphDriver()
        // Mode 0 is private mode; the test reads the preferences file where Batch's state is
        // written.
        val batch = RuntimeEnvironment.getApplication().getSharedPreferences("com.batch.android.standin", 0)
        assertEquals("YOUR_BATCH_API_KEY", batch.getString("api_key", null))
        // Builds and creates the messaging service directly, so the test can call
        // onMessageReceived and onNewToken itself.
        val service = Robolectric.buildService(BatchFirebaseMessagingService::class.java).create().get()
        val push = Bundle().apply {
            putString("title", "New routes")
            putString("msg", "Three new routes near you")
            // The "l" entry of the com.batch payload carries the deep link that the later checks
            // expect on the intent and in Batch's record.
            putString("com.batch", """{"l":"sampleapp://app.example/creations"}""")
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Before the consent, Batch is not opted in: nothing is shown.
        service.onMessageReceived(RemoteMessage(push))
        // This push arrives before the consent is answered, and the count of zero shows that
        // nothing was posted.
        assertEquals(0, shadowOf(manager).allNotifications.size)

        driver.until("consent notice") { GraphDriver.dialog() != null }
        GraphDriver.answerNotice(agree = true)
        driver.until("Batch opted in") { batch.getBoolean("opted_in", false) }
        // Skips the tutorial that follows the consent, so the graph can take the deep link later.
        driver.click("Skip")

        service.onNewToken("token-1")
        assertEquals("token-1", Batch.Push.getLastKnownPushToken())

        service.onMessageReceived(RemoteMessage(push))
        // single() fails if there are zero notifications or more than one, so the earlier push
        // left none behind either.
        val notification = shadowOf(manager).allNotifications.single()
        // The message text is read from the big-text extra of the built notification.
        assertEquals("Three new routes near you", NotificationCompat.getExtras(notification)!!.getString(NotificationCompat.EXTRA_BIG_TEXT))
        // The shadow exposes the intent wrapped in the notification's PendingIntent, which can
        // then be checked and replayed.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, open.component!!.className)
        assertEquals(Uri.parse("sampleapp://app.example/creations"), open.data)

        // The tap brings the running HomeActivity forward with the push's intent.
        driver.controller.newIntent(Intent(open))
        // Waits until the creations home is anywhere on the back stack, not just on top.
        driver.until("creations tab") { driver.nav.currentBackStack.value.any { it.destination.route == "/create/home" } }
        // Batch records the opened link only once the tap's intent has been handled.
        assertEquals("sampleapp://app.example/creations", batch.getString("last_opened_deeplink", null))
    }

    /** An in-app campaign that Batch's campaigns service gives is shown when the app tags its event; its button opens its link. */
    @Test
    fun inAppCampaignShowsOnItsEvent() {
        // The campaign's event name must match the event that the app tags when a recording
        // starts.
        val campaigns = """{"campaigns":[{"id":"rec-1","event":"Creation_Recording_Started","title":"Share your route",""" +
            """"body":"Publish it when you are done","cta":"My creations","deeplink":"sampleapp://app.example/creations"}]}"""
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // A length of 0 makes the JDK server send the body in chunks of unknown length.
            createContext("/") { exchange -> exchange.sendResponseHeaders(200, 0); exchange.responseBody.use { it.write(campaigns.toByteArray()) } }
            start()
        }
        // This is set before the GraphDriver exists, so Batch fetches its campaigns from this
        // server.
        System.setProperty("batch.campaigns.url", "http://127.0.0.1:${server.address.port}/local")
        try {
            val driver = GraphDriver()
            driver.until("consent notice") { GraphDriver.dialog() != null }
            GraphDriver.answerNotice(agree = true)
            driver.until("Batch opted in") { RuntimeEnvironment.getApplication().getSharedPreferences("com.batch.android.standin", 0).getBoolean("opted_in", false) }
            driver.click("Skip")

            // An empty restartSessionId opens a new tracking session.
            driver.go("/create/tracking?restartSessionId=")
            driver.click("HIKING")
            driver.click(driver.string(R.string.contribution_tracking_button_start_recording))
            // Waits for a dialog whose title matches the campaign; other dialogs are passed over.
            driver.until("in-app message") { GraphDriver.dialog()?.let { shadowOf(it).title == "Share your route" } == true }
            // The positive button is the campaign's call to action, which starts an activity for
            // its deep link.
            GraphDriver.press(GraphDriver.dialog()!!, DialogInterface.BUTTON_POSITIVE)
            // The started activity is not launched by itself; its intent is delivered to the
            // running activity as a new intent.
            driver.controller.newIntent(shadowOf(driver.activity).nextStartedActivity)
            driver.until("creations tab") { driver.nav.currentBackStack.value.any { it.destination.route == "/create/home" } }
        } finally {
            // This runs even if a wait fails, so later tests do not fetch campaigns from a stopped
            // server.
            System.clearProperty("batch.campaigns.url")
            server.stop(0)
        }
    }
}
