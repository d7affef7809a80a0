/*
 * Pushes one location result to every consumer registered on a CompassLocationProvider, then
 * stores it as the provider's latest location and key points. It runs as a suspend function on a
 * coroutine scope and does nothing when the result is null. Consumers that also implement
 * LocationConsumer2 additionally get a coarse accuracy radius.
 */
package app.navigation7

import com.mapbox.maps.plugin.locationcomponent.LocationConsumer
import com.mapbox.maps.plugin.locationcomponent.LocationConsumer2
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import app.location4.CompassLocationProvider
import locationdata.LocationResult

class LocationUpdateJob(
    val locationResult: LocationResult?,
    val provider: CompassLocationProvider
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val locationResultLocal = locationResult ?: return
        val location = locationResultLocal.location
        val keyPoints = locationResultLocal.keyPoints
        val consumers = provider.consumers as CopyOnWriteArraySet<LocationConsumer>

        consumers.forEach { consumer ->
            CompassLocationProvider.notifyConsumer(consumer, location, keyPoints, null)
            if (consumer is LocationConsumer2) {
                // Accuracy is reported in coarse steps
                val accuracyRadius: Double = when {
                    // For example, accuracy 25 gives 10.0, 60 gives 50.0 and 5 gives 0.0, because
                    // the thresholds are checked from the largest down.
                    location.accuracy.toDouble() >= 50.0 -> 50.0
                    location.accuracy.toDouble() >= 10.0 -> 10.0
                    else -> 0.0
                }
                consumer.onAccuracyRadiusUpdated(accuracyRadius)
            }
        }

        provider.lastLocation = location
        provider.lastLocations = keyPoints
    }
}
