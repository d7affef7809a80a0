package com.torrodex.outdoor.lorreren.ui

import app.config2.FeatureFlag
import app.config2.VariantProviderAdapter
import app.connection.ConnectionStatus
import app.diagnostics4.TaggedDispatcher
import app.flow2.MappingCollector
import app.lorreren.LorreRenLoadedState
import app.lorreren.LorreRenLoadingState
import app.lorreren.LorreRenState
import app.network3.ConnectivityState
import app.route.download2.DownloadStatusType
import app.route.model.LorreRen
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import onboarding.data.RouteSyncRepository

/*
 * The route-sheet roles that LorreRenViewModel reads from its use case (ViewModelProviderSwitch
 * case 30 builds the TaggedDispatcher over the DI root's RouteSyncRepository) and from its
 * VariantProviderAdapter.
 */

/**
 * The sheet of the route whose id [routeId] holds, loaded once per id for the network state
 * [networkStatus] (the repository reads the server copy online, the downloaded copy offline) and
 * re-emitted with each download status change of that route (a route never downloaded counts as
 * UNKNOWN), mapped to the sheet's UI model by MappingCollector case 20; null when the sheet can't
 * be loaded.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
internal fun TaggedDispatcher.observeLorreRen(networkStatus: ConnectivityState, routeId: Flow<String?>): Flow<LorreRen?> {
    val repository = target as RouteSyncRepository
    return routeId.filterNotNull().flatMapLatest { id ->
        val sheet = flow { emit(repository.loadRoute(id).getOrNull()) }
        val status = repository.routeDownloadApi.observeDownloadStatus(id)
        val pairs = combine(sheet, status) { route, download -> route to (download ?: DownloadStatusType.UNKNOWN) }
        flow<LorreRen?> { pairs.collect(MappingCollector(this as kotlinx.coroutines.flow.FlowCollector<Any?>, 20)) }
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
