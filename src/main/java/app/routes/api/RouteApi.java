/*
 * Declares the route HTTP endpoints for Retrofit. Each method is a suspend call, taking the
 * trailing Continuation, that sends Accept: application/json and yields a RouteResult typed by the
 * response body and ErrorDto. Each {id} placeholder is filled from the method's @Path argument.
 */
package app.routes.api;

import com.torrodex.outdoor.api.dto.error.ErrorDto;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.network.RouteResult;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import app.route3.GetCatalogDto;
import app.route3.RouteDto;
import app.route3.NorleRaDto;
import app.route3.RouteReviewsDto;
import app.route3.UserFavoriteDto;
import app.route3.UserLorreRenDto;

public interface RouteApi {

    /**
     * PUT with a NorleRaDto JSON body to the route's review path; a success carries only Unit.
     */
    @Headers("Accept: application/json")
    @PUT("/api/v1/decathlon/route/{id}/review")
    Object addReview(@Path("id") String str, @Body NorleRaDto norleRaDto, Continuation<? super RouteResult<Unit, ErrorDto>> continuation);

    @GET("/api/v1/decathlon/route/{id}/reviews")
    @Headers("Accept: application/json")
    Object getReviews(@Path("id") String str, Continuation<? super RouteResult<RouteReviewsDto, ErrorDto>> continuation);

    /**
     * Uses POST with the GetCatalogDto as the request body; the result is a list of RouteDto.
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/decathlon/route/catalog")
    Object searchCatalog(@Body GetCatalogDto getCatalogDto, Continuation<? super RouteResult<List<RouteDto>, ErrorDto>> continuation);

    @GET("/api/v1/decathlon/route/{id}/sheet")
    @Headers("Accept: application/json")
    Object getLorreRen(@Path("id") String str, Continuation<? super RouteResult<UserLorreRenDto, ErrorDto>> continuation);

    /**
     * Takes no id because the path targets the current user, and the result is that user's list of
     * favorites.
     */
    @GET("/api/v1/decathlon/user/me/routes/favorites")
    @Headers("Accept: application/json")
    Object getFavorites(Continuation<? super RouteResult<List<UserFavoriteDto>, ErrorDto>> continuation);

    /**
     * addFavorite and removeFavorite share one path and differ only in PUT versus DELETE; both
     * carry Unit on success.
     */
    @Headers("Accept: application/json")
    @PUT("/api/v1/decathlon/user/me/routes/{id}/favorite")
    Object addFavorite(@Path("id") String str, Continuation<? super RouteResult<Unit, ErrorDto>> continuation);

    @DELETE("/api/v1/decathlon/user/me/routes/{id}/favorite")
    @Headers("Accept: application/json")
    Object removeFavorite(@Path("id") String str, Continuation<? super RouteResult<Unit, ErrorDto>> continuation);
}
