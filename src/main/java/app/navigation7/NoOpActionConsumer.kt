package app.navigation7

import app.maps.CameraMode as MapMode

// Callback that accepts a MapMode and does nothing
object NoOpActionConsumer : Function1<MapMode, Unit> {
    /**
     * Used where a MapMode callback is required but nothing should happen.
     */
    override fun invoke(action: MapMode) {
    }
}
