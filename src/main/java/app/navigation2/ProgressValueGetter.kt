/*
 * Supplies a Double from camera state: branch 0 reads cameraState, and any other branch reads
 * zoom, except that it returns 0.0 while the camera value is FOLLOWING.
 */
package app.navigation2

class ProgressValueGetter(
    private val branch: Int,
    private val source: CameraState,
) : () -> Double {
    private fun readValue(): Double =
        when (branch) {
            0 -> source.cameraState.value.toDouble()
            else -> if (source.getCameraValue() == CompassMode.FOLLOWING) 0.0 else source.zoom.value.toDouble()
        }

    override fun invoke(): Double = readValue()
}
