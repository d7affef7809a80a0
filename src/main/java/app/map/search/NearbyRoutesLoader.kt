/*
 * Coroutine body that dispatches a ClusterSelectedEffect carrying the routes, the requested LatLng
 * and an ExploreUnitEffect built from the model's route repository.
 */
package app.map.search

import app.explore.ClusterSelectedEffect
import app.map.search.LatLng
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import kotlinx.coroutines.CoroutineScope

class NearbyRoutesLoader(
    val model: ExploreViewModel,
    val routes: List<*>,
    val request: LatLng,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The dispatcher and repository are read from the model when the routine runs, not when it
        // is constructed.
        val dispatcher = this.model.actionDispatcher
        val repository = this.model.routeRepository
        val onLoaded = ExploreUnitEffect(3, repository)
        dispatcher.dispatch(ClusterSelectedEffect(this.routes, this.request, onLoaded))
    }
}
