package com.torrodex.outdoor.lorreren.ui

import app.lorreren.RouteSharedDataLoaded
import app.navigation9.NavigationListener
import app.navigation9.RouteScreen
import app.network.mapToResult
import app.route.download.DownloadEnqueuer
import app.route.download.RouteDownloadRepository
import app.route.download2.StartDownloadPersistentInput
import app.session.AnrLogHandler
import onboarding.data.RouteSyncRepository
import route2.Difficulty

/*
 * The route-sheet roles of the AnrLogHandler that ViewModelProviderSwitch case 29 builds over the
 * DI root's RouteSyncRepository for LorreRenSharedViewModel.
 */

/** Marks the route as a favorite of the signed-in user on the backend. */
internal suspend fun AnrLogHandler.addFavorite(routeId: String): Result<Unit> =
    (repository as RouteSyncRepository).service.routeApiProvider().addFavorite(routeId).mapToResult { }

/** Takes the route out of the signed-in user's favorites on the backend. */
internal suspend fun AnrLogHandler.removeFavorite(routeId: String): Result<Unit> =
    (repository as RouteSyncRepository).service.routeApiProvider().removeFavorite(routeId).mapToResult { }

/**
 * Tracks the download started from [source], then stores a PERSISTENT download request for the
 * route and enqueues its download worker.
 */
internal suspend fun AnrLogHandler.trackRouteStart(
    routeTracker: NavigationListener,
    routeId: String,
    route: RouteSharedDataLoaded,
    source: RouteScreen,
) {
    routeTracker.onScreenChanged(source, routeId, route.routeSportType, Difficulty.valueOf(route.routeDifficultyLevel.name))
    val deeplink = "sample-routes://app.example/route?reference={routeId}".replace("{routeId}", routeId)
    val downloads = (repository as RouteSyncRepository).routeDownloadApi.downloadRepository as RouteDownloadRepository
    DownloadEnqueuer(downloads, StartDownloadPersistentInput(routeId, route.routeTitle, route.routeGeometry, deeplink))()
}
