/*
 * Builds a LocationItem from the matching suggestion's bounding box, center and place types, and
 * emits it after reporting the current query to the search tracker.
 */
package app.search.callbacks

import com.torrodex.outdoor.search.ui.SearchViewModel

// Looks up the chosen suggestion and emits it as a selected location; does nothing if it is no longer listed.
internal class SelectedLocationEffect(
    private val model: SearchViewModel,
    private val selectedLocationId: String,
) {
    suspend operator fun invoke() {
        val selectedLocation = model.suggestions.value
            .firstOrNull { it.id == selectedLocationId } ?: return
        // Runs only when a match was found, so an unmatched id leaves the tracker untouched.
        model.searchTracker.onRouteChanged(model.query.value, selectedLocation.placeTypes)
        val mapBounds =
            selectedLocation.bbox?.run {
                GeoBounds(
                    southWest = GeoPoint(latitude = southWest.latitude, longitude = southWest.longitude),
                    northEast = GeoPoint(latitude = northEast.latitude, longitude = northEast.longitude),
                )
            }
        val locationMarker = selectedLocation.center.run {
            GeoPoint(
                latitude = latitude,
                longitude = longitude,
            )
        }
        val locationItem = LocationItem(
            fullAddress = selectedLocation.id,
            mapBounds = mapBounds,
            geographicalLevel = selectedLocation.placeTypes?.firstOrNull(),
            locationMarker = locationMarker,
        )
        model.events.emit(LocationSelectedEvent(locationItem))
    }
}
