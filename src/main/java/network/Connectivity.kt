package network

import android.content.Context
import android.net.ConnectivityManager
import app.network3.NetworkMonitor

/** Whether the device has a usable network right now (same rule as NetworkMonitor). */
object Connectivity {
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        return NetworkMonitor.hasUsableCapabilities(connectivityManager.getNetworkCapabilities(activeNetwork))
    }
}
