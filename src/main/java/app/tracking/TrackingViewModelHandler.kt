package app.tracking

import com.torrodex.maps.core.model.LatLng
import com.torrodex.outdoor.core.ui.model.SportTypeUiModel
import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import mapcamera.FollowCameraAnimation
import mapcamera.InitialCameraAnimation
import sportmapping.SportUiMappers

/**
 * This is a one-argument reference. Kind 1 names onSportSelected, and every other kind names
 * onPositionChanged.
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
), (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (kind) {
            HANDLER_GPS -> {
                val position = param as LatLng
                val receiver = this.receiver as TrackingViewModel
                val trackingState = receiver.trackingState
                // The first fix zooms to 16.6 with the initial animation and sets
                // hasFirstPosition. Later fixes only follow the position, with no zoom passed.
                if (!trackingState.value.hasFirstPosition) {
                    // First position: zoom in on it.
                    receiver.mapboxMap.moveCamera(position, zoom = 16.6, animation = InitialCameraAnimation)
                    trackingState.update { it.copy(hasFirstPosition = true) }
                } else {
                    receiver.mapboxMap.moveCamera(position, animation = FollowCameraAnimation())
                }
            }
            else -> {
                val sport = param as SportTypeUiModel
                val receiver = this.receiver as TrackingViewModel
                // The UI sport is mapped to its domain form before it is stored in the state.
                receiver.trackingState.update { it.copy(selectedSport = SportUiMappers.toDomain(sport)) }
            }
        }
    }

    private companion object {
        private const val HANDLER_GPS = 0
        private const val HANDLER_SPORT_SELECTED = 1
    }
}
