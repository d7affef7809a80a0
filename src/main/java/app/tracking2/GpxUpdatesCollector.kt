package app.tracking2

import android.location.Location
import app.logging.ViewUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The fused updates that drive a [GpxLocationEngine]'s replay: each one is a tick. Works like
 * location.LocationUpdatesCollector on the engine's client, request and looper.
 */
class GpxUpdatesCollector(private val engine: GpxLocationEngine) {
    suspend fun collect(scope: ProducerScope<Location>) {
        val listener = LocationResultForwarder(scope, 0)
        requestUpdates(scope, engine, listener)
        scope.awaitClose { engine.locationClient.removeLocationUpdates(listener) }
    }

    companion object {
        @JvmStatic
        fun locationFlow(engine: GpxLocationEngine): Flow<Location> = callbackFlow { GpxUpdatesCollector(engine).collect(this) }

        /** A synchronous throw is wrapped; an asynchronous failure reaches FailureHandler (kind 0). */
        @JvmStatic
        fun requestUpdates(
            scope: ProducerScope<Location>,
            engine: GpxLocationEngine,
            listener: LocationResultForwarder
        ) {
            try {
                engine.locationClient
                    .requestLocationUpdates(engine.locationRequest, listener, engine.looper)
                    .addOnFailureListener(FailureHandler(scope, engine, listener, scope, 0))
            } catch (exception: Throwable) {
                ViewUtils.wrapFailure(exception)
            }
        }
    }
}
