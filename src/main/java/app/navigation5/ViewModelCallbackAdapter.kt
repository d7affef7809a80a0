/*
 * Routes one incoming value, chosen by kind, to a camera or sound state update on the receiver;
 * kinds other than 0 and 1 take a CameraMode and convert it to CompassMode first.
 */
package app.navigation5

import app.maps.CameraMode
import app.navigation2.CameraState
import app.navigation2.CompassMode
import app.navigation2.SoundMode
import app.navigation2.SoundSettingsState

class ViewModelCallbackAdapter(
    private val kind: Int,
    private val receiver: Any,
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        // receiver and value are cast to the types each kind expects, so a mismatch throws
        // ClassCastException at invocation.
        when (kind) {
            0 -> updateCamera(
                cameraState = receiver as CameraState,
                cameraValue = value as CompassMode
            )
            1 -> updateSound(
                soundValue = value as SoundMode,
                state = receiver as SoundSettingsState
            )
            else -> updateCamera(
                cameraState = receiver as CameraState,
                cameraValue = toCompassMode(value as CameraMode)
            )
        }
    }

    private fun updateCamera(
        cameraState: CameraState,
        cameraValue: CompassMode,
    ) {
        // A non-IDLE previous value is kept in pendingTarget: switching FOLLOWING to OVERVIEW
        // stores FOLLOWING, while leaving IDLE keeps pendingTarget unchanged.
        if (cameraState.getCameraValue() != CompassMode.IDLE) {
            cameraState.pendingTarget.value = cameraState.getCameraValue()
        }
        cameraState.cameraValue.value = cameraValue
    }

    private fun updateSound(
        soundValue: SoundMode,
        state: SoundSettingsState,
    ) {
        when (soundValue) {
            SoundMode.MUTE -> state.mode.value = SoundMode.MUTE
            SoundMode.FULL -> state.mode.value = SoundMode.FULL
        }
    }

    /**
     * Maps each CameraMode to the CompassMode of the same name.
     */
    private fun toCompassMode(cameraMode: CameraMode): CompassMode =
        when (cameraMode) {
            CameraMode.FOLLOWING -> CompassMode.FOLLOWING
            CameraMode.IDLE -> CompassMode.IDLE
            CameraMode.OVERVIEW -> CompassMode.OVERVIEW
            CameraMode.NORTH -> CompassMode.NORTH
        }
}
