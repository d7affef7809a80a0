package tracking2

import app.batch.AnalyticsClient
import com.batch.android.Batch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import route2.Difficulty
import route2.SportType

// The plans that call Batch directly (not through AnalyticsClient.logEvent) keep their own
// consent guard: no user id, first name, location or route view reaches Batch while tagging is off,
// and a logout clears the user in any case. A plain Application: the plans are the subject.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BatchConsentGuardsTest {

    @Test
    fun directBatchCallsWaitForConsentAndLogoutAlwaysClears() {
        val context = RuntimeEnvironment.getApplication()
        Batch.optIn(context)
        val kept = context.getSharedPreferences("com.batch.android.standin", 0)
        val client = AnalyticsClient()
        val account = AccountTracker(client)
        val home = HomeLocationTracker(client)
        val route = RouteTracker(client)
        fun act() {
            account.showMessage("user-1", "Ana")
            home.moveCameraTo(45.5, 6.25)
            route.onHistoryItemClicked(null, "r-1", "Lake tour", SportType.HIKING, Difficulty.EASY, null, null)
        }

        act()
        assertNull(kept.getString("custom_user_id", null))
        assertNull(kept.getString("attr.firstname", null))
        assertNull(kept.getString("last_location", null))
        assertFalse(kept.getString("events", "")!!.contains("Screen_Viewed|Route"))

        client.setEnabled(true)
        act()
        assertEquals("user-1", kept.getString("custom_user_id", null))
        assertEquals("Ana", kept.getString("attr.firstname", null))
        assertEquals("45.5,6.25", kept.getString("last_location", null))
        assertTrue(kept.getString("events", "")!!.contains("Screen_Viewed|Route|{route_id=r-1, route_name=Lake tour, sport=HIKING, difficulty=EASY}"))

        client.setEnabled(false)
        account.onDismiss3()
        assertNull(kept.getString("custom_user_id", null))
        assertNull(kept.getString("attr.firstname", null))
    }
}
