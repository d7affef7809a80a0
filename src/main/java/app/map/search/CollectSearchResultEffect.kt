/*
 * Sends a camera-changed effect to the filter state whose loadNearbyRoutes callback forwards its
 * argument to the view model as ExploreAction.LoadNearbyRoutes.
 */
package app.map.search

import app.explore.MapCameraChangedEffect
import com.torrodex.outdoor.explore.ui.ExploreViewModel

private suspend fun CollectSearchResultEffect(viewModel: ExploreViewModel) {
    viewModel.filterState.sendEvent(
        MapCameraChangedEffect(
            loadNearbyRoutes = {
                viewModel.onAction(ExploreAction.LoadNearbyRoutes(it))
            }
        )
    )
}
