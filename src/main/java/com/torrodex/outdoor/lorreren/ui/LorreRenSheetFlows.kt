package com.torrodex.outdoor.lorreren.ui

import app.compose.widgets.RenderParams
import app.config2.FeatureFlag
import app.config2.VariantProviderAdapter
import app.connection.ConnectionStatus
import app.diagnostics4.TaggedDispatcher
import app.lorreren.LorreRenLoadedState
import app.lorreren.LorreRenLoadingState
import app.lorreren.LorreRenState
import app.network3.ConnectivityState
import app.route.download2.DownloadStatusType
import app.route.model.LorreRen
import app.route.model.NorleRa
import app.route.model.RouteDetails
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import onboarding.data.RouteSyncRepository
import route.Difficulty
import route.RouteReviewsStatsUiModel

/*
 * The route-sheet roles that LorreRenViewModel reads from its use case (ViewModelProviderSwitch
 * case 30 builds the TaggedDispatcher over the DI root's RouteSyncRepository) and from its
 * VariantProviderAdapter.
 */

/**
 * The sheet of the route whose id [routeId] holds, loaded once per id for the network state
 * [networkStatus] (the repository reads the server copy online, the downloaded copy offline) and
 * re-emitted with each download status change of that route; null when the sheet can't be loaded.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun TaggedDispatcher.observeLorreRen(networkStatus: ConnectivityState, routeId: Flow<String?>): Flow<LorreRen?> {
    val repository = target as RouteSyncRepository
    return routeId.filterNotNull().flatMapLatest { id ->
        val sheet = flow { emit(repository.loadRoute(id).getOrNull()) }
        combine(sheet, repository.routeDownloadApi.observeDownloadStatus(id)) { route, status ->
            route?.toUiModel(status)
        }
    }
}

/**
 * Loading until a sheet is there; then the sheet with, in the order the view model hands them,
 * the refreshing flag, whether the user is signed in, whether the route can be started and
 * whether the "all reviews" entry shows (flag ENABLE_ALL_ROUTE_REVIEWS_FEATURE and at least
 * four reviews).
 */
internal fun VariantProviderAdapter.toScreenState(
    refreshing: Boolean,
    lorreRen: LorreRenDataState?,
    loginState: ConnectionStatus,
    canStartRoute: Boolean,
): LorreRenState {
    val sheet = lorreRen?.lorreRen ?: return LorreRenLoadingState.INSTANCE
    val showMoreReviews = sheet.reviewsStats != null && sheet.reviewsStats.count >= 4
    val allReviewsEnabled = localConfig.isEnabled(FeatureFlag.ENABLE_ALL_ROUTE_REVIEWS_FEATURE) == true
    return LorreRenLoadedState(
        sheet,
        refreshing,
        loginState == ConnectionStatus.CONNECTED,
        canStartRoute,
        allReviewsEnabled && showMoreReviews,
    )
}

private fun route2.LorreRen.toUiModel(status: DownloadStatusType?): LorreRen = LorreRen(
    creator?.firstname,
    shortDescription,
    creator?.avatar,
    title,
    images.toImmutableList(),
    RouteDetails(
        details.sportType,
        Difficulty.valueOf(details.difficulty.name),
        details.uphill,
        details.estimatedDuration,
        details.length,
    ),
    geometry,
    elevationProfile.toImmutableList(),
    when (status) {
        DownloadStatusType.DOWNLOADING -> RenderParams.DOWNLOADING
        DownloadStatusType.DONE -> RenderParams.DOWNLOADED
        DownloadStatusType.ERROR -> RenderParams.FAILED
        DownloadStatusType.DELETING -> RenderParams.DELETING
        DownloadStatusType.UNKNOWN, null -> RenderParams.NOT_DOWNLOADED
    },
    longDescription,
    reviewsStats?.let { RouteReviewsStatsUiModel(it.averageRating, it.count) },
    startingLocation?.city,
    startingLocation?.address,
    isInUserFavorites,
    firstReviews.map { NorleRa(it.firstName, it.avatar, it.date, it.rating, it.comment) }.toImmutableList(),
)
