package jobs

import app.prefs3.SettingsRepository
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J23: the notification-permission sheet records that it was shown and closes. */
@RunWith(RobolectricTestRunner::class)
class NotificationRequestJobTest {

    private val home = GraphDriver()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun sheetRecordsTheRequestAndCloses() {
        home.go("/notification/EXPLORE")
        assertEquals("/notification/{source}", home.route)
        assertTrue(runBlocking { SettingsRepository(context).isNotificationRequestSeen() })
        home.click(context.getString(R.string.notification_request_close_button))
        assertNotEquals("/notification/{source}", home.route)
    }
}
