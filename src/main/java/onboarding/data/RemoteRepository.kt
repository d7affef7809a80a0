/*
 * Fetches one route by id. It gets a route result from the API module and wraps it in a
 * FetchMappedCoroutine, which it hands to AppUtils.withContextDispatch with the injected
 * dispatcher.
 */
package onboarding.data

import app.network3.NetworkMonitor
import app.routes.api.RouteApiModule
import app.util.AppUtils
import kotlinx.coroutines.CoroutineDispatcher

internal class RemoteRepository(
    private val service: RouteApiModule,
    private val networkManager: NetworkMonitor,
    private val scope: CoroutineDispatcher
) {
    /**
     * fetchRouteResult(id) runs in the caller's context, because arguments are evaluated before
     * withContextDispatch is called.
     */
    suspend fun fetchDetail(id: String) =
        AppUtils.withContextDispatch(scope, FetchMappedCoroutine(service.routeApiProvider().fetchRouteResult(id)))
}
