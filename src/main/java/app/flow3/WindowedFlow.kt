package app.flow3

import android.location.Location
import com.mapbox.navigation.core.trip.session.LocationMatcherResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A view of the trip session's location results; [kind] 9 gives the enhanced (on-route) location
 * of each result.
 */
class WindowedFlow(
    private val source: Flow<*>,
    private val kind: Int,
) : Flow<Location> {
    override suspend fun collect(collector: FlowCollector<Location>) {
        source.collect { value -> collector.emit((value as LocationMatcherResult).enhancedLocation) }
    }
}
