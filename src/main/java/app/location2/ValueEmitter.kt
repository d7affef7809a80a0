/*
 * Suspending block that, run in a coroutine, emits one captured location matcher result into the
 * ride tracker's routeEvents.
 */
package app.location2

import com.mapbox.navigation.core.trip.session.LocationMatcherResult as LocationEvent
import kotlinx.coroutines.CoroutineScope

internal class ValueEmitter(
    private val owner: RideTracker,
    private val value: LocationEvent,
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { owner.routeEvents.emit(value) } }
