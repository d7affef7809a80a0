package datastore

import app.map.camera.MapInteractionHandler

/**
 * The fling-end role of DispatchingTask (its kind 13, which stays out with the merged class): runs
 * the map handler's gesture-end callback once the camera animation of a fling has ended.
 */
class FlingEndTask(
    val target: Any?,
) : () -> Any? {

    override fun invoke(): Any? =
        ((target as MapInteractionHandler).listeners.pitchState.value as () -> Any?).invoke()
}
