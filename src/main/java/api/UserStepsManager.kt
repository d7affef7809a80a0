package api

import app.network.FailureResult
import app.network.ValueWrapper
import app.util.unwrap.GeocodingApi
import geocoding.GeocodingMapboxDto
import app.network.RouteResult
import com.torrodex.outdoor.api.dto.error.MapboxErrorDto

/**
 * The place search of the search screen over the geocoding API (binding 54 wraps the API of
 * binding 55). A failed call, an error answer included, comes back as a failed Result.
 */
class UserStepsManager(private val api: GeocodingApi) {

    suspend fun geocode(query: String): Result<GeocodingMapboxDto> {
        val answer: RouteResult<GeocodingMapboxDto, MapboxErrorDto> = api.searchPlaces(query)
        return when (answer) {
            is ValueWrapper -> Result.success(answer.value)
            is FailureResult -> Result.failure(answer.error)
        }
    }
}
