package network

import android.net.ConnectivityManager
import android.net.Network
import com.torrodex.membersdk.membership.activerewards.ui.ActiveRewardsActivity
import core.NetworkState

/**
 * Follows the network a screen requested and sets the screen's network state on the main thread:
 * ONLINE when a network is available, OFFLINE when it is lost. [index] names the screen (2: active
 * rewards).
 */
internal class ActivityNetworkCallback(
    private val index: Int,
    private val activity: ActiveRewardsActivity,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        activity.runOnUiThread { activity.networkState.value = NetworkState.ONLINE }
    }

    override fun onLost(network: Network) {
        activity.runOnUiThread { activity.networkState.value = NetworkState.OFFLINE }
    }
}
