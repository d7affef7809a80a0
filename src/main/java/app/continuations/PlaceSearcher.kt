package app.continuations

import api.UserStepsManager
import logging.LoggerHolder
import places.BoundingBox
import places.Coordinates
import places.Place

class PlaceSearcher(val api: UserStepsManager) {

    suspend fun searchPlaces(query: String): List<Place> {
        // geocode returns a Result, so the whole mapping runs only when the call succeeded.
        val result = api.geocode(query)
        val places = result.map { dto ->
            dto.features.mapNotNull {
                // A feature with no name or center fails checkNotNull and is dropped, while a
                // missing bbox stays null. The item's id is the place's name: the chosen one's id
                // is the address the search bar shows.
                val place = runCatching {
                    Place(
                        id = checkNotNull(it.placeName) { "Place name cannot be null" },
                        placeName = checkNotNull(it.placeName) { "Place name cannot be null" },
                        placeTypes = it.placeTypes,
                        center = checkNotNull(it.center?.let { Coordinates(latitude = it.latitude, longitude = it.longitude) }) { "Center cannot be null" },
                        bbox = it.bbox?.let { bbox ->
                            BoundingBox(
                                southWest = Coordinates(
                                    latitude = bbox.southWest.latitude,
                                    longitude = bbox.southWest.longitude
                                ),
                                northEast = Coordinates(
                                    latitude = bbox.northEast.latitude,
                                    longitude = bbox.northEast.longitude
                                )
                            )
                        },
                    )
                }
                // Features that cannot be converted are logged and skipped
                place.exceptionOrNull()?.let { error -> LoggerHolder.logger.e(error, "Place conversion failed") }
                place.getOrNull()
            }
        }.getOrNull()
        // A failed geocode call gives an empty list instead of throwing.
        return places ?: emptyList()
    }
}
