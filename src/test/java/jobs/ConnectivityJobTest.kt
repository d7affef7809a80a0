package jobs

import com.torrodex.quechuafinder.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's connectivity state (the DI root's NetworkMonitor) reaches the screens that read it:
 * without a network that has internet, the profile says it is offline.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectivityJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun profileSaysOfflineWithoutANetwork() {
        val home = GraphDriver()
        home.go("/profile/home")
        home.until("offline message") { home.laidOutTexts().contains(home.string(R.string.default_offline_message)) }
    }
}
