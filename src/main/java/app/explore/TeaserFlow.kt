package app.explore

import app.map.search.MapState
import app.ui5.computeVisibleRadiusMeters
import kotlinx.coroutines.flow.FlowCollector
import map.action.MoveCameraAction
import map.action.SetGpsEnabledAction

/**
 * When GPS is enabled and the map is centered on the user, loads the routes around
 * the user and moves the camera there; always reports the GPS state.
 * */
internal class TeaserFlow(
    private val teaserLoader:GpsEnabledEffect,
    private val mapState: MapState
){
    suspend fun collectTo(collector: FlowCollector<Any>) {
        val actions = buildList {
            // Both GPS and user centering are required; otherwise only the GPS state is reported.
            if (teaserLoader.isEnabled && mapState.userCentered) {
                // Without a known user location there is no load or camera move.
                mapState.userLocation?.let { userLatLng ->
                    // 13.0 is the zoom level used around the user's location
                    computeVisibleRadiusMeters(
                        cameraPositionUi = mapState.camera,
                        target = userLatLng,
                        zoom = 13.0
                    )?.let { radius ->
                        teaserLoader.loadNearbyRoutes(
                            userLatLng,
                            radius,
                            mapState.filters,
                            mapState
                        )
                    }
                    // The camera move is added even when the radius is null and the load was
                    // skipped.
                    add(
                        MoveCameraAction(
                            latLng = userLatLng,
                            zoom = 13.0
                        )
                    )
                }
            }
             // The GPS state is always added, and it is always the last action.
             add(SetGpsEnabledAction(teaserLoader.isEnabled))
         }
        collector.emit(actions)
    }
}
