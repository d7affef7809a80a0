package app.gotonavigation.actions

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import app.map.search.LatLng
import kotlinx.coroutines.launch

/**
 * Bound view model reference that launches a [RouteZoneUpdater] for the given position.
 */
class RouteSearchReference(
    private val receiver: GoToNavigationViewModel
) : Function1<LatLng, Unit> {

    override fun invoke(p0: LatLng) {
        // Returns before the update runs. The launched job is cancelled when viewModelScope is
        // cleared.
        receiver.viewModelScope.launch {
            RouteZoneUpdater(receiver, p0).update()
        }
    }
}
