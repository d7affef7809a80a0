package jobs

import app.prefs3.SettingsRepository
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The notification-permission sheet records that it was shown and closes. */
@RunWith(RobolectricTestRunner::class)
class NotificationRequestJobTest {

    private val home = GraphDriver()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun sheetRecordsTheRequestAndCloses() {
        // The source names the tab the ask was opened from (navigation.TabType: CREATE, FAVORITE,
        // PROFILE); explore, the start tab, never asks.
        home.go("/notification/FAVORITE")
        assertEquals("/notification/{source}", home.route)
        // The sheet marks the ask seen from its view model's scope; the store writes on its own thread.
        home.until("notification ask marked seen") { runBlocking { SettingsRepository(context).isNotificationRequestSeen() } }
        home.click(context.getString(R.string.notification_request_close_button))
        assertNotEquals("/notification/{source}", home.route)
    }
}
