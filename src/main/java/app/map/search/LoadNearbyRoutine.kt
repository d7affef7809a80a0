/*
 * Sends the cluster center and radius in meters to the filter state as an effect, whose callback
 * zooms to the returned positions.
 */
package app.map.search

import com.torrodex.outdoor.explore.ui.ExploreViewModel
import app.explore.OnClusterClickEffect
import app.map.search.LatLng

internal suspend fun ExploreViewModel.loadNearbyRoutine(
    center: LatLng,
    radiusMeters: Double
) = filterState.sendEvent(
    OnClusterClickEffect(
        center,
        radiusMeters
    ) { latLngs -> zoomToBounds(latLngs) }
)
