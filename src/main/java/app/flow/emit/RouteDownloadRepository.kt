/*
 * Calls removeFavorite on the route API for the given id and unwraps the response into a Result.
 * On success it sends a signal into a channel. resultFlow emits one Unit when collection starts,
 * then one more for each successful call.
 */
package app.flow.emit

import app.network3.NetworkMonitor
import app.routes.api.RouteApiModule
import app.flow.emit.NetworkResultUnwrapper as AppUtils
import download2.DownloadRepositoryImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import auth.LoginService

class RouteDownloadRepository(
    @JvmField val routeDownloadPersistentApi: DownloadRepositoryImpl,
    private val routeDownloadApi: DownloadRepositoryImpl,
    @JvmField val service: RouteApiModule,
    @JvmField val networkManager: NetworkMonitor,
    @JvmField val loginService: LoginService,
) {
    /**
     * A Channel created with no capacity is a rendezvous channel. Its send suspends until a
     * resultFlow collector takes the value, so a successful fetchRoute does not return while
     * nothing collects. Because receiveAsFlow hands each value to only one of several collectors,
     * each signal reaches a single collector.
     */
    private val requests = Channel<Unit>()

    val resultFlow: Flow<Unit> = requests.receiveAsFlow().onStart(EmitCoroutine.emitUnit)

    suspend fun fetchRoute(routeId: String): Result<Unit> {
        val response = service.routeApiProvider()
            .removeFavorite(routeId)

        return AppUtils.unwrapNetworkError(
            response,
            mapper = { Unit },
        ).onSuccess {
            // Only a success sends the signal. A failure is returned to the caller without
            // touching the channel.
            requests.send(Unit)
        }
    }
}
