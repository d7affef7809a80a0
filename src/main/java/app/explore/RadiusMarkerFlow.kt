/*
 * On collection, loads nearby routes around the camera centre, passing cameraZoom's result
 * truncated to an int. The load is skipped when that result is null, and an empty action list is
 * always emitted.
 */
package app.explore

import app.map.search.MapState
import app.ui5.computeVisibleRadiusMeters as cameraZoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RadiusMarkerFlow(
    private val state: MapState,
    private val source: MapCameraChangedEffect
) {

    operator fun invoke(): Flow<List<Any>> {
        return flow {
            val zoom = cameraZoom(state.camera)
            if (zoom != null) {
                source.loadNearbyRoutes(state.camera.center, zoom.toInt(), state.filters, state)
            }
            emit(emptyList())
        }
    }
}
