/*
 * A Retrofit declaration of a suspending place search: the search text fills the path segment, and
 * the result arrives as a RouteResult of the geocoding DTO or an error DTO.
 */
package app.util.unwrap;

import com.torrodex.outdoor.api.dto.error.MapboxErrorDto;

import geocoding.GeocodingMapboxDto;

import app.network.RouteResult;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface GeocodingApi {
    /**
     * The query is fixed: French language and country, the listed place types joined by encoded
     * commas, and at most 10 results.
     */
    @GET("/geocoding/v5/mapbox.places/{search_text}.json?language=fr&country=fr&types=poi%2Caddress%2Cpostcode%2Cregion%2Cplace%2Clocality%2Cdistrict%2Cneighborhood&limit=10")
    @Headers("Accept: application/octet-stream")
    Object searchPlaces(@Path("search_text") final String searchText, final Continuation<? super RouteResult<GeocodingMapboxDto, MapboxErrorDto>> continuation);
}
