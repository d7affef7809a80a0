/*
 * Coroutine body that logs the current search filters to analytics and then sends the state
 * machine an event that applies them.
 */
package app.map.search

import kotlinx.collections.immutable.ImmutableList
import durationmapper.toSearchDuration
import app.explore.FiltersChangedEffect
import distancemapper.toSearchDistance
import difficultymapper.toSearchDifficulty
import route2.SportType
import activitiesmapper.toSearchActivities
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import kotlinx.coroutines.CoroutineScope

class ExploreStartRoutine(
    val model: ExploreViewModel,
    val filters: SportType?,
    val location: ImmutableList<*>,
    val zoom: ImmutableList<*>,
    val bounds: ImmutableList<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The four fields go through the activity, difficulty, duration and distance mappers in
        // that order.
        this.model.analytics.showRoutes(
            this.filters.toSearchActivities(),
            this.location.toSearchDifficulty(),
            this.zoom.toSearchDuration(),
            this.bounds.toSearchDistance(),
        )
        // The effect carries the same four values, unmapped, plus a bound reference to the model's
        // loadNearbyRoutes.
        val routine = FiltersChangedEffect(
            this.filters,
            this.location,
            this.zoom,
            this.bounds,
            LoadNearbyRoutesFunction(0, this.model),
        )
        // Analytics are logged before the event is sent.
        this.model.stateMachine.events.send(routine)
    }
}
