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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J30: the start configures Batch (API key) and the consent opts it in; the Firebase token reaches
 * Batch, and a push is shown as a notification whose tap opens HomeActivity on the push's deep
 * link, which the graph follows and Batch records as opened.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun pushOpensTheAppOnItsLink() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val driver = GraphDriver()
        val batch = RuntimeEnvironment.getApplication().getSharedPreferences("com.batch.android.standin", 0)
        assertEquals("YOUR_BATCH_API_KEY", batch.getString("api_key", null))
        val service = Robolectric.buildService(BatchFirebaseMessagingService::class.java).create().get()
        val push = Bundle().apply {
            putString("title", "New routes")
            putString("msg", "Three new routes near you")
            putString("com.batch", """{"l":"sampleapp://app.example/creations"}""")
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Before the consent, Batch is not opted in: nothing is shown.
        service.onMessageReceived(RemoteMessage(push))
        assertEquals(0, shadowOf(manager).allNotifications.size)

        driver.until("consent notice") { GraphDriver.dialog() != null }
        GraphDriver.answerNotice(agree = true)
        driver.until("Batch opted in") { batch.getBoolean("opted_in", false) }
        driver.click("Skip")

        service.onNewToken("token-1")
        assertEquals("token-1", Batch.Push.getLastKnownPushToken())

        service.onMessageReceived(RemoteMessage(push))
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Three new routes near you", NotificationCompat.getExtras(notification)!!.getString(NotificationCompat.EXTRA_BIG_TEXT))
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, open.component!!.className)
        assertEquals(Uri.parse("sampleapp://app.example/creations"), open.data)

        // The tap brings the running HomeActivity forward with the push's intent.
        driver.controller.newIntent(Intent(open))
        driver.until("creations tab") { driver.nav.currentBackStack.value.any { it.destination.route == "/create/home" } }
        assertEquals("sampleapp://app.example/creations", batch.getString("last_opened_deeplink", null))
    }
}
