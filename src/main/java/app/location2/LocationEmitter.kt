/*
 * Suspending block that, run in a coroutine, emits one captured location into the ride tracker's
 * routeChannel.
 */
package app.location2

import android.location.Location
import kotlinx.coroutines.CoroutineScope

internal class LocationEmitter(
    private val owner: RideTracker,
    private val value: Location,
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { owner.routeChannel.emit(value) } }
