package location

import app.hiking.ui.CallKitHelper
import o80.BaseListener
import app.logging.ViewUtils
import app.map.search.MultiActionLambda
import app.tracking2.FailureHandler
import app.tracking2.LocationResultForwarder

class LocationUpdatesCollector(private val request: LocationUpdates) {
    suspend fun collect(scope: BaseListener) {
        val listener = LocationResultForwarder(scope, 1)

        // Registers before awaitClose suspends until the scope closes. The action passed there
        // gets the same request and listener.
        requestUpdates(scope, request, listener)
        CallKitHelper.awaitClose(
            scope,
            MultiActionLambda(
                8,
                request,
                listener
            )
        )
    }

    fun requestUpdates(
        scope: BaseListener,
        request: LocationUpdates,
        listener: LocationResultForwarder
    ) {
        // A synchronous throw goes to wrapFailure instead of propagating. Asynchronous failures
        // reach FailureHandler.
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
