/*
 * Callable that maps kind to one method on receiver, so receiver must have the type that kind
 * expects or the cast throws ClassCastException. Kinds 0 to 6 map to fixed methods; any other
 * value, negatives included, calls navigateBack on a LorreRenSharedViewModel. invoke only
 * delegates to dispatchAction.
 */
package app.lorreren

import app.location5.LocationPermissionState
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel

class ViewModelActionRef(private val kind: Int, private val receiver: Any?) : () -> Unit {
    fun dispatchAction() {
        when (kind) {
            0 -> (receiver as LorreRenSharedViewModel).loadRouteAndNotify()
            1 -> (receiver as LorreRenViewModel).onElevationProfileTouch()
            2 -> (receiver as LorreRenViewModel).closeExpandPath()
            3 -> (receiver as LocationPermissionState).launchPermissionCheck()
            4 -> (receiver as LorreRenSharedViewModel).openMoreReviews()
            5 -> (receiver as LorreRenSharedViewModel).onPermissionFailure()
            6 -> (receiver as LorreRenSharedViewModel).onAirplaneMode()
            else -> (receiver as LorreRenSharedViewModel).navigateBack()
        }
    }

    override fun invoke() = dispatchAction()
}
