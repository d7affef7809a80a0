/*
 * Wraps a fixed Boolean; called with a controller, it stores that value through updateState and
 * ignores the flag passed in.
 */
package app.location7

internal class BooleanUpdater(
    private val value: Boolean,
    private val type: Int, // 0=Pulsing, 1=AccuracyRing
) : (LocationComponentController, Boolean) -> Unit {
    override fun invoke(locationComponentController: LocationComponentController, flag: Boolean) {
        // Only 0 picks pulsing; every other type sets the ring.
        when (type) {
            0 -> LocationComponentController.updateState(locationComponentController, pulsingEnabled = value)
            else -> LocationComponentController.updateState(locationComponentController, showAccuracyRing = value)
        }
    }
}
