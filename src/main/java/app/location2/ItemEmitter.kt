/*
 * Suspending block that, run in a coroutine, emits one captured route progress into the tracker's
 * progressFlow.
 */
package app.location2

import com.mapbox.navigation.base.trip.model.RouteProgress as Item
import kotlinx.coroutines.CoroutineScope

internal class ItemEmitter(
    private val owner: RouteProgressTracker,
    private val value: Item,
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { owner.progressFlow.emit(value) } }
