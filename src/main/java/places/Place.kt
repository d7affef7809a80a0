package places

/** A point of a place found by the geocoding search. */
data class Coordinates(val latitude: Double, val longitude: Double)

/** The box a found place spans, when the geocoder gives one. */
data class BoundingBox(val southWest: Coordinates, val northEast: Coordinates)

/** A place found for a search text: one suggestion of the search screen. */
data class Place(
    val id: String,
    val placeName: String,
    val placeTypes: List<String>?,
    val center: Coordinates,
    val bbox: BoundingBox?,
)
