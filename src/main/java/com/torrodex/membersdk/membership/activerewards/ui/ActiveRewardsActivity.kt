/*
 * Hosts the active-rewards Compose screen and keeps a network state that the view model also
 * holds. onCreate reads the current connectivity into networkState before the content is set.
 * onResume starts network updates through networkCallback and onPause stops them, so requests and
 * unregistrations come in pairs. A child activity that returns RESULT_OK triggers a page reload in
 * the view model.
 */
package com.torrodex.membersdk.membership.activerewards.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.activity.result.contract.ActivityResultContracts
import core.BaseActivity
import core.NetworkState
import network.ActivityNetworkCallback
import org.koin.core.parameter.parametersOf

internal class ActiveRewardsActivity : BaseActivity() {

    private lateinit var connectivityManager: ConnectivityManager

    /**
     * The same state object is passed to the view model. It starts as ONLINE but is overwritten in
     * updateNetworkState before the UI is set.
     */
    val networkState = mutableStateOf(NetworkState.ONLINE)

    private val networkCallback = ActivityNetworkCallback(2, this)

    /**
     * Asks for networks that have internet capability over Wi-Fi or cellular.
     */
    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    /**
     * The view model is created on first use from the main thread, with networkState as its Koin
     * parameter.
     */
    private val lazyViewModel = lazy(LazyThreadSafetyMode.NONE) {
        appScope.get<ActiveRewardsViewModel> {
            parametersOf(
                networkState,
            )
        }
    }

    /**
     * It is registered as a property, so it is in place before the activity is started, which
     * registerForActivityResult requires.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            lazyViewModel.value.onPageReloadNeeded()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call also performs super.onCreate, so it has to run before setContent.
        updateNetworkState(savedInstanceState)
        setContent {
            ActiveRewardsScreen(
                lazyViewModel = lazyViewModel,
                activityLauncher = activityLauncher,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the same callback object that onResume passed to requestNetwork.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onResume() {
        super.onResume()
        connectivityManager.requestNetwork(networkRequest, networkCallback)
    }

    fun updateNetworkState(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manager is stored here because onResume and onPause, which run after onCreate, use
        // it.
        connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        // A thrown exception or missing capabilities both count as offline.
        val isOnline = runCatching {
            val connectivityService = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityService.getNetworkCapabilities(connectivityService.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }.getOrDefault(false)
        networkState.value = if (isOnline) NetworkState.ONLINE else NetworkState.OFFLINE
    }
}
