/*
 * Streams each location from the service's producer into LocationUpdate, cancelling an unfinished
 * update whenever a newer location arrives.
 */
package tracker.session

import android.location.Location
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import kotlinx.coroutines.flow.collectLatest

suspend fun TrackerService.CollectLocations() {
    locationProducer
        .locationFlow
        .collectLatest { location ->
            LocationUpdate(location as Location)
        }
}
