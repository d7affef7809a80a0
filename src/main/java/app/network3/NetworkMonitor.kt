/*
 * Tracks network usability in a state flow that starts at UNKNOWN, is set to ONLINE or OFFLINE
 * from the active network at construction, and is then handed to a default network callback that
 * receives this monitor.
 */
package app.network3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.connectivity.DefaultNetworkCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class NetworkMonitor(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val state = MutableStateFlow(ConnectivityState.UNKNOWN)

    init {
        state.update {
            // A null active network means there is no default network, so the state becomes
            // OFFLINE.
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null && hasUsableCapabilities(connectivityManager.getNetworkCapabilities(activeNetwork))) {
                ConnectivityState.ONLINE
            } else {
                ConnectivityState.OFFLINE
            }
        }

        // Registration follows the initial check, so the flow already holds ONLINE or OFFLINE when
        // callbacks can begin arriving.
        connectivityManager.registerDefaultNetworkCallback(DefaultNetworkCallback(2, this))
    }

    companion object {
        @JvmStatic
        fun hasUsableCapabilities(capabilities: NetworkCapabilities?): Boolean {
            val hasInternet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            // NOT_SUSPENDED exists only from API 28; older versions require VALIDATED instead.
            // Null capabilities yield false in both branches.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                hasInternet && capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED) == true
            } else {
                hasInternet && capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
            }
        }
    }
}
