package app.search.callbacks

import com.torrodex.outdoor.search.ui.SearchViewModel

// Looks up the chosen suggestion and emits it as a selected location; does nothing if it is no longer listed.
internal class SelectedLocationEffect(
    private val model: SearchViewModel,
    private val selectedLocationId: String,
) {
    suspend operator fun invoke() {
        // A stale id returns here, before any tracking or event.
        val selectedLocation = model.suggestions.value
            .firstOrNull { it.id == selectedLocationId } ?: return
        model.searchTracker.onLocationSelected(query = model.query.value, categories = selectedLocation.categories)
        // Bounds are optional; mapBounds stays null when the suggestion has none.
        val mapBounds =
            selectedLocation.bounds?.run {
                GeoBounds(
                    southWest = GeoPoint(latitude = southWest.lat, longitude = southWest.lon),
                    northEast = GeoPoint(latitude = northEast.lat, longitude = northEast.lon),
                )
            }
        val locationMarker = selectedLocation.marker.run {
            GeoPoint(
                latitude = lat,
                longitude = lon,
            )
        }
        // fullAddress is filled from the suggestion id, not from a separate field.
        val locationItem = LocationItem(
            fullAddress = selectedLocation.id,
            mapBounds = mapBounds,
            geographicalLevel = selectedLocation.geographicLevel,
            locationMarker = locationMarker,
        )
        model.events.emit(LocationSelectedEvent(locationItem))
    }
}
