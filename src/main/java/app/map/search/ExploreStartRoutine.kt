package app.map.search

import app.collections.ItemList
import app.display.toPixelRatio
import app.explore.effects.ExploreEffectRoutine
import app.geometry.toBounds
import app.paths.toPath
import route.SportType
import app.sports.tracking.toSportList
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import kotlinx.coroutines.CoroutineScope

class ExploreStartRoutine(
    val model: ExploreViewModel,
    val filters: SportType,
    val location: ItemList,
    val zoom: ItemList,
    val bounds: ItemList,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Analytics receives the same four values that are handed to the effect, and it is logged
     * before the effect is dispatched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        this.model.analytics.filtersApplied(
            toSportList(this.filters),
            this.location.toPath(),
            this.zoom.toPixelRatio(),
            this.bounds.toBounds(),
        )
        // The effect loads routes through a bound reference to model.loadNearbyRoutes.
        val routine = ExploreEffectRoutine(
            this.filters,
            this.location,
            this.zoom,
            this.bounds,
            LoadNearbyRoutesFunction(0, this.model),
        )
        this.model.actionDispatcher.dispatch(routine)
    }
}
