/*
 * Retrofit endpoint that downloads a route's Mapbox navigation data as a raw byte stream, yielding
 * either the response body or an ErrorDto.
 */
package app.routes.api2;

import app.network.RouteResult;

import com.torrodex.outdoor.api.dto.error.ErrorDto;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface MapboxRouteApi {
    @Headers({"Accept: application/octet-stream"})
    @GET("/api/v1/exampleco/route/{routeId}/navigation/mapbox")
    @Streaming
    Object fetchNavigationMapbox(@Path("routeId") String str, Continuation<? super RouteResult<ResponseBody, ErrorDto>> continuation);
}
