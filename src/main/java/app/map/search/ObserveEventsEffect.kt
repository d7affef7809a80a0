/*
 * Sends a location-changed effect that carries the given location to the filter state; its two
 * callbacks forward their arguments to the view model as LocationChanged and LoadNearbyRoutes
 * actions.
 */
package app.map.search

import app.explore.UserLocationChangedEffect
import app.map.search.LatLng
import com.torrodex.outdoor.explore.ui.ExploreViewModel

private suspend fun ObserveEventsEffect(viewModel: ExploreViewModel, location: LatLng) {
    viewModel.filterState.sendEvent(
        UserLocationChangedEffect(
            location,
            onLocationChanged = {
                viewModel.onAction(ExploreAction.LocationChanged(it))
            },
            loadNearbyRoutes = {
                viewModel.onAction(ExploreAction.LoadNearbyRoutes(it))
            }
        )
    )
}
