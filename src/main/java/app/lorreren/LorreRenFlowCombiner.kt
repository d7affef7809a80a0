/*
 * Builds a stream of route and download-status pairs for whichever route id the view model holds.
 * emitForConnectivity follows non-null route ids, and for each id emitRouteDetails loads the route
 * once and combines it with that route's status flow. Each pair passes through collectWith, which
 * also writes the route's favorite flag into networkState.
 */
package app.lorreren

import app.route.download2.DownloadStatusType
import app.network3.ConnectivityState
import route2.LorreRen
import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class LorreRenFlowCombiner(private val viewModel: LorreRenViewModel) {
    suspend fun collectWith(route: LorreRen?, kind: DownloadStatusType?): Pair<LorreRen?, DownloadStatusType?> {
        // A null route, as from a failed load, leaves networkState unchanged; a loaded route whose
        // isInUserFavorites is null sets false.
        route?.let { loaded -> viewModel.networkState.update { loaded.isInUserFavorites ?: false } }
        return route to kind
    }

    /** Loads the route once and combines it with the live download status of the same route. */
    suspend fun emitRouteDetails(collector: FlowCollector<Pair<LorreRen?, DownloadStatusType?>>, routeId: String) {
        val routeFlow = flow {
            // getOrNull turns a failed load into a null route instead of an exception.
            emit(viewModel.routeRepository.getRoute(routeId).getOrNull())
        }
        val statusFlow = viewModel.downloadStatusRepository.observeStatus(routeId)
        // combine waits until both flows have emitted, then repeats the same loaded route with
        // each new status.
        collector.emitAll(combine(routeFlow, statusFlow, ::collectWith))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun emitForConnectivity(collector: FlowCollector<Pair<LorreRen?, DownloadStatusType?>>, connectivity: ConnectivityState) {
        collector.emitAll(
            viewModel.routeId.filterNotNull().transformLatest<String, Pair<LorreRen?, DownloadStatusType?>> { id ->
                emitRouteDetails(this, id)
            }
        )
    }
}
