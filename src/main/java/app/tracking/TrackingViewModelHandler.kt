/*
 * Wraps two one-argument TrackingViewModel operations as function references, chosen by kind. Kind
 * 0 moves the map camera to each new GPS position. Kind 1 stores a selected sport in the tracking
 * state. Both cast the view model's state flow to a MutableStateFlow of TrackingDataUiModel and
 * change it through update, which applies the change atomically.
 */
package app.tracking

import app.map.camera.CameraState
import app.map.search.LatLng
import solrizo.SportType as SportTypeUiModel
import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import markers.MarkerAnimationConfig as FollowCameraAnimation
import markers.Transition.ENTER as InitialCameraAnimation
import tracking.TrackingDataUiModel

/**
 * Any kind other than 1 gets the onPositionChanged name and signature, matching the GPS branch
 * chosen by invoke's when.
 */
class TrackingViewModelHandler(private val kind: Int, model: TrackingViewModel) : FunctionReferenceImpl(
    1,
    model,
    TrackingViewModel::class.java,
    if (kind != HANDLER_SPORT_SELECTED) "onPositionChanged" else "onSportSelected",
    if (kind != HANDLER_SPORT_SELECTED) {
        "onPositionChanged(Lcom/torrodex/maps/core/model/LatLng;)V"
    } else {
        "onSportSelected(Lcom/torrodex/outdoor/core/ui/model/SportTypeUiModel;)V"
    },
    0,
), (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        return when (kind) {
            HANDLER_GPS -> {
                // A param of any other type throws ClassCastException, so callers must pair kind 0
                // with LatLng and kind 1 with the sport type.
                val position = param as LatLng
                val receiver = this.receiver as TrackingViewModel
                @Suppress("UNCHECKED_CAST") val trackingState = receiver.stateFlow as MutableStateFlow<TrackingDataUiModel>
                // Once the state reports hasFirstPosition, every later position takes the else
                // branch.
                if (!trackingState.value.hasFirstPosition) {
                    // First position: zoom in on it.
                    CameraState.updateMapCamera(receiver.gpsState, position, null, 16.6, null, InitialCameraAnimation, 10)
                    trackingState.update { TrackingDataUiModel.copy(it, true, false, false, null, 14) }
                } else {
                    // Later fixes pass null zoom and a new follow animation, so the camera tracks
                    // the position without forcing a zoom level.
                    CameraState.updateMapCamera(receiver.gpsState, position, null, null, null, FollowCameraAnimation(), 14)
                }
            }
            else -> {
                val sport = param as SportTypeUiModel
                val receiver = this.receiver as TrackingViewModel
                // The sport sheets' sport is the domain SportType; it is stored in the state as it is.
                @Suppress("UNCHECKED_CAST") (receiver.stateFlow as MutableStateFlow<TrackingDataUiModel>).update { TrackingDataUiModel.copy(it, false, false, false, sport, 7) }
            }
        }
    }

    private companion object {
        private const val HANDLER_GPS = 0
        private const val HANDLER_SPORT_SELECTED = 1
    }
}
