package app.flow3

import app.tracking.TrackingUiState
import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel
import tracking.SessionUiModel
import tracking.TrackingDataUiModel

/**
 * The tracking screen's state from its own data and the recorded session (the role of case 3 of
 * [ViewModelSuspendLambda], combined in TrackingViewModel).
 */
class TrackingUiStateCombiner(private val receiver: TrackingViewModel) :
    suspend (TrackingDataUiModel, SessionUiModel?) -> TrackingUiState {

    override suspend fun invoke(trackingData: TrackingDataUiModel, session: SessionUiModel?): TrackingUiState {
                val hasSession = session != null
                val trackingState = receiver.gpsState
                return TrackingUiState(session, trackingData, hasSession, trackingState)
    }
}
