/*
 * Sends a teaser-closed effect to the filter state, whose callback shows nearby routes for the
 * tapped position.
 */
package app.map.search

import com.torrodex.outdoor.explore.ui.ExploreViewModel
import app.explore.TeaserClosedEffect

internal suspend fun ExploreViewModel.loadFiltersRoutine() =
    filterState.sendEvent(
        TeaserClosedEffect { tappedLatLng -> showNearbyRoutes(tappedLatLng) }
    )
