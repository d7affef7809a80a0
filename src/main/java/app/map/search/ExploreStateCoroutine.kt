package app.map.search

import app.explore.state.ContentEditorHolder
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

/**
 * Explore's start (launched by ActionLambda kind 7 in the view model's scope): loads the routes
 * around the location searched, fitting its bounds; without one, around the user's location when
 * it is to be shown and known, else around the camera, over what the map shows at zoom 13.
 */
class ExploreStateCoroutine(
    private val model: ExploreViewModel,
    private val payload: ContentEditorHolder,
    private val showInitialLocation: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::start.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun start() {
        val state = model.state.value
        val request = payload.location
        val center = request?.center
            ?: state.userLocation?.takeIf { showInitialLocation }
            ?: state.camera.center
        // The radius reaches the north-east corner of the searched bounds, or of what the map
        // shows at zoom 13; with neither (no map attached yet) nothing loads.
        val corner = request?.bounds?.northEast
            ?: state.camera.calculateBounds(center, 13.0, state.camera.padding)?.second
            ?: return
        val radius = TurfMeasurement.distance(
            Point.fromLngLat(center.longitude, center.latitude),
            Point.fromLngLat(corner.longitude, corner.latitude),
            TurfConstants.UNIT_METERS,
        ).roundToInt()
        model.loadNearbyRoutes(center, radius, state.filters, state)
    }
}
