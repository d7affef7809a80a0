package app.flow3

import android.net.Uri
import app.activity2.LocationRecord
import app.activity2.SportActivityWithLocations
import app.completion.sheet.CompletionSportBottomSheetUiState
import app.completion2.CompletionData
import app.map.search.LatLng
import creation3.Session
import creation3.SolriZo
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tracking.SessionUiModel
import kotlin.time.Duration.Companion.seconds

/**
 * Maps each value of [upstream] to the state a screen shows; [kind] picks the mapping:
 * 18 a recorded activity as a session, 22 that session as the tracking screen shows it,
 * 20 the completion form's picked data, 21 the sport sheet's selection. Any other kind has no
 * mapping here and fails when collected.
 */
class BufferedFlow(
    private val upstream: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? = when (kind) {
        18 -> {
            val activity = value as SportActivityWithLocations
            // The activity holds the session id in startTime and the distance in speed (as
            // app.flow5.SessionActivityCombiner builds it). elapsedTime is truncated to Int.
            Session(activity.startTime, activity.speed, activity.elapsedTime.toInt().seconds, activity.locations.map { it as LocationRecord }.map { LatLng(it.enhancedLatitude, it.enhancedLongitude) })
        }
        22 -> {
            val session = value as Session
            // Distance is truncated, so 1234.9 becomes 1234.
            SessionUiModel(session.id, session.timeElapsed, session.distance.toInt(), session.records.map { LatLng(it.latitude, it.longitude) }.toPersistentList())
        }
        20 -> {
            val completion = value as SolriZo
            CompletionData(completion.sportType, completion.photoUris.map { Uri.parse(it) }.toImmutableList())
        }
        21 -> CompletionSportBottomSheetUiState((value as SolriZo).sportType)
        else -> throw IllegalStateException("No mapping for flow kind $kind")
    }
}
