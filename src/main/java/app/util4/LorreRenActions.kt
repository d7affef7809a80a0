package app.util4

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel

/** Bound action on [receiver]: 0 launches the permission check, 1 starts the route, anything else handles airplane mode. */
class LorreRenCallback(private val type: Int, private val receiver: Any) : () -> Unit {
    /**
     * The receiver must be a LocationPermissionState for type 0 and a LorreRenSharedViewModel
     * otherwise; a mismatch throws ClassCastException.
     */
    override fun invoke() {
        when (type) {
            0 -> (receiver as LocationPermissionState).launchPermissionCheck()
            1 -> (receiver as LorreRenSharedViewModel).startRouteImmediate()
            else -> (receiver as LorreRenSharedViewModel).onAirplaneMode()
        }
    }
}
