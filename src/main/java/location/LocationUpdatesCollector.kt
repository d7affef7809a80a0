/*
 * Turns fused location updates into a cold Flow. Each collection of locationFlow registers a fresh
 * listener and asks the fused client for updates on the main looper. The producer then stays open
 * until the collector cancels, at which point the listener is removed.
 */
package location

import android.location.Location
import app.logging.ViewUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.tracking2.FailureHandler
import app.tracking2.LocationResultForwarder

class LocationUpdatesCollector(private val request: LocationUpdates) {
    suspend fun collect(scope: ProducerScope<Location>) {
        val listener = LocationResultForwarder(scope, 1)

        requestUpdates(scope, request, listener)
        // callbackFlow requires awaitClose; without it the producer block would end at once and
        // the flow would fail instead of staying open.
        scope.awaitClose { request.fusedClient.removeLocationUpdates(listener) }
    }

    companion object {
    /** Each collection registers its own listener, removed when the collector stops. */
    @JvmStatic
    fun locationFlow(request: LocationUpdates): Flow<Location> = callbackFlow { LocationUpdatesCollector(request).collect(this) }

    @JvmStatic
    fun requestUpdates(
        scope: ProducerScope<Location>,
        request: LocationUpdates,
        listener: LocationResultForwarder
    ) {
        // Errors thrown while making the request go to ViewUtils.wrapFailure, while failures the
        // returned task reports later go to the FailureHandler.
        try {
            request.fusedClient
                .requestLocationUpdates(
                    request.locationRequest,
                    listener,
                    request.mainLooper,
                )
                .addOnFailureListener(FailureHandler(scope, request, listener, scope, 1))
        } catch (exception: Throwable) {
            ViewUtils.wrapFailure(exception)
        }
    }
    }
}
