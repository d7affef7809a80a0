package app.instabug.data

import app.network3.ConnectivityState
import app.route.download2.DownloadStatusType
import download2.DownloadRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import onboarding.data.RouteSyncRepository
import route2.OnlineStatus

/**
 * The route-download role of the merged DataHandler (its kind 4), for the route sheet and its
 * download sheet (ViewModelProviderSwitch cases 8 and 30): whether a route's content can be shown,
 * from the network state and the route's persistent download.
 */
class RouteDataHandler(
    private val repository: RouteSyncRepository,
    private val routeDownloadPersistentApi: DownloadRepositoryImpl,
) {

    /**
     * Combines the latest network state with the latest download status of [routeId]. Offline
     * content is usable once downloaded, or while online and no download is running.
     */
    fun getFlow(routeId: String): Flow<Boolean> {
        val onlineStatus = repository.networkManager.state.map { state ->
            when (state) {
                ConnectivityState.UNKNOWN -> OnlineStatus.UNKNOWN
                ConnectivityState.ONLINE -> OnlineStatus.ONLINE
                ConnectivityState.OFFLINE -> OnlineStatus.OFFLINE
            }
        }
        val downloadStatus = routeDownloadPersistentApi.observeDownloadStatus(routeId)
        return combine(onlineStatus, downloadStatus) { status, download ->
            // && binds tighter than ||, so DONE returns true even when offline.
            download == DownloadStatusType.DONE || status == OnlineStatus.ONLINE && download != DownloadStatusType.DOWNLOADING
        }
    }
}
