package app.search.callbacks

import java.io.Serializable

/** A point of a chosen location. */
data class GeoPoint(val latitude: Double, val longitude: Double) : Serializable

/** The map area of a chosen location. */
data class GeoBounds(val southWest: GeoPoint, val northEast: GeoPoint) : Serializable

/**
 * The location chosen on the search screen, handed back to explore through the saved state key
 * `locationSearched`: explore fits the map to [mapBounds] when there are some, else centres on
 * [locationMarker].
 */
data class LocationItem(
    val fullAddress: String,
    val mapBounds: GeoBounds?,
    val geographicalLevel: String?,
    val locationMarker: GeoPoint,
) : Serializable
