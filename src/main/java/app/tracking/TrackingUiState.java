/*
 * Immutable screen state for tracking. It combines the optional current session, the tracking
 * data, whether tracking has started and the map camera state. Equality and hash use all four
 * fields, so any change in one of them gives an unequal state.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;

import app.map.camera.CameraState;

import tracking.SessionUiModel;
import tracking.TrackingDataUiModel;

public final class TrackingUiState {
    public final SessionUiModel session;
    public final TrackingDataUiModel data;
    public final boolean isTrackingStarted;
    public final CameraState cameraState;

    /**
     * data and cameraState must be non-null. session may be null, for example before any session
     * exists.
     */
    public TrackingUiState(SessionUiModel sessionUiModel, TrackingDataUiModel trackingDataUiModel, boolean z, CameraState cameraState) {
        Intrinsics.checkNotNullParameter(trackingDataUiModel, "data");
        Intrinsics.checkNotNullParameter(cameraState, "cameraState");
        this.session = sessionUiModel;
        this.data = trackingDataUiModel;
        this.isTrackingStarted = z;
        this.cameraState = cameraState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingUiState)) {
            return false;
        }
        TrackingUiState trackingUiState = (TrackingUiState) obj;
        // The null-safe areEqual treats two null sessions as equal. The flag is compared directly.
        if (!Intrinsics.areEqual(this.session, trackingUiState.session) || !Intrinsics.areEqual(this.data, trackingUiState.data) || this.isTrackingStarted != trackingUiState.isTrackingStarted || !Intrinsics.areEqual(this.cameraState, trackingUiState.cameraState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        SessionUiModel sessionUiModel = this.session;
        // The fields are folded in declaration order with a multiplier of 31. The boolean is added
        // inside the third multiply, and a null session contributes 0.
        return this.cameraState.hashCode() + ((this.data.hashCode() + ((sessionUiModel == null ? 0 : sessionUiModel.hashCode()) * 31)) * 31 + Boolean.hashCode(this.isTrackingStarted)) * 31;
    }

    public final String toString() {
        return "TrackingUiState(session=" + this.session + ", data=" + this.data + ", isTrackingStarted=" + this.isTrackingStarted + ", cameraState=" + this.cameraState + ")";
    }
}
