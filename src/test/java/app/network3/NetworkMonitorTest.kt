/*
 * Checks NetworkMonitor's ConnectivityState against Robolectric's shadow ConnectivityManager.
 * `capabilities` builds a NetworkCapabilities with only the given flags. The first test sets the
 * active network's capabilities, builds the monitor, and then drives the one callback the monitor
 * registered through loss and capability changes. The second test starts with no active network.
 */
package app.network3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

// A plain Application: this test is about the connectivity state, not the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkMonitorTest {

    /**
     * `newInstance` creates capabilities with no flags, and each flag is then added through the
     * shadow.
     */
    private fun capabilities(vararg caps: Int): NetworkCapabilities {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        caps.forEach { shadowOf(capabilities).addCapability(it) }
        return capabilities
    }

    // The state the repositories and screens read: seeded from the default network, then kept
    // up to date by the registered default-network callback.
    @Test
    fun followsTheDefaultNetwork() {
        val context = RuntimeEnvironment.getApplication()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork!!
        // The capabilities must be set before the monitor is built, because it reads its first
        // state at construction.
        shadowOf(connectivityManager).setNetworkCapabilities(
            network,
            capabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
        )

        val monitor = NetworkMonitor(context)
        assertEquals(ConnectivityState.ONLINE, monitor.state.value)

        // `single` also checks that the monitor registered exactly one callback.
        val callback = shadowOf(connectivityManager).networkCallbacks.single()
        callback.onLost(network)
        assertEquals(ConnectivityState.OFFLINE, monitor.state.value)

        callback.onCapabilitiesChanged(
            network,
            capabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
        )
        assertEquals(ConnectivityState.ONLINE, monitor.state.value)

        // A suspended network (internet but not NOT_SUSPENDED) does not count as online.
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        assertEquals(ConnectivityState.OFFLINE, monitor.state.value)
    }

    @Test
    fun startsOfflineWithoutAUsableNetwork() {
        val context = RuntimeEnvironment.getApplication()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, construction starts in OFFLINE.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)

        assertEquals(ConnectivityState.OFFLINE, NetworkMonitor(context).state.value)
        // Null capabilities, as for an absent network, never count as usable.
        assertFalse(NetworkMonitor.hasUsableCapabilities(null))
    }
}
