package app.explore

import app.map.search.LatLng
import app.map.search.MapState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import route2.SportType
import routes.FiltersUiModel

/**
 * The filters applied on the explore filter sheet, given to the explore machine: run against the
 * map state, it reloads the routes around the camera with them and sets them on the state
 * ([ReloadFlow]).
 */
data class FiltersChangedEffect(
    val sportType: SportType?,
    val difficultyRanges: ImmutableList<*>,
    val durationRanges: ImmutableList<*>,
    val lengthRanges: ImmutableList<*>,
    val loadNearbyRoutes: suspend (LatLng, Int, FiltersUiModel, MapState) -> Any?,
) : Effect {

    override fun toText(state: Any): String =
        "sport: $sportType, difficulties: $difficultyRanges, durations: $durationRanges, lengths: $lengthRanges"

    override suspend fun mapSuspending(state: Any): Flow<Any> = flow {
        ReloadFlow(this@FiltersChangedEffect, state as MapState).collectTo(this)
    }
}
