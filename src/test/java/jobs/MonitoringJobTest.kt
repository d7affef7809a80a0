package jobs

import app.ui.util.AppHelpers
import com.datadog.android.Datadog
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Application's monitoring set-up runs to its skip: monitoring is off, the SDK not started. */
@RunWith(RobolectricTestRunner::class)
class MonitoringJobTest {

    @After
    fun closeHome() = GraphDriver.closeAll()

    @Test
    fun monitoringSetupIsSkippedWhileDisabled() {
        GraphDriver()
        assertFalse(AppHelpers.monitoringEnabled)
        assertFalse(Datadog.isInitialized())
    }
}
