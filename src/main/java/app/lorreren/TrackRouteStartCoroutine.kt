/*
 * Records a route download with the tracker. It then builds a persistent download input from the
 * loaded route data and enqueues it through the download repository's scope.
 */
package app.lorreren

import app.compose.utils.ComposeHelpers
import app.route.download.DownloadEnqueuer
import app.route.download.RouteDownloadRepository
import app.route.download2.StartDownloadPersistentInput
import app.navigation9.RouteScreen
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import concurrency.CoroutineUtils
import provider.BitmapScaler

internal class TrackRouteStartCoroutine(
    internal val viewModel: LorreRenSharedViewModel,
    private val screen: RouteScreen,
    internal val routeInfo: RouteSharedDataLoaded
) {
    internal suspend fun run() {
        val routeId = viewModel.routeArgs.routeId
        viewModel.routeTracker.trackRouteDownload(screen, routeId, ComposeHelpers.toActivityType(routeInfo.routeSportType), BitmapScaler.toDifficulty(routeInfo.routeDifficultyLevel))
        // Uses the same pattern as OPEN_ROUTE_LINK with the id filled in, so a routeId of 42
        // replaces {routeId} with 42.
        val deeplink = "sample-routes://app.example/route?reference={routeId}".replace("{routeId}", routeId)
        val input = StartDownloadPersistentInput(routeId, routeInfo.routeTitle, routeInfo.routeGeometry, deeplink)
        // The cast fails if the persistent API's value is not a RouteDownloadRepository.
        val repository = (viewModel.routeDownloadPersistentApi.value as RouteDownloadRepository)
        CoroutineUtils.withContextDispatch(repository.scope, DownloadEnqueuer(repository, input))
    }
}
