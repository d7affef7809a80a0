/*
 * Retrofit interface with two JSON POST endpoints on the current user's creations. One saves a
 * draft DTO and the other a completed DTO, each serialized from @Body. Each method takes a
 * Continuation for suspend-style calls and resolves to a RouteResult of Unit or ErrorDto.
 */
package creation2;

import com.torrodex.outdoor.api.dto.error.ErrorDto;

import creation.dto.SolriZoCompletedDto;
import creation.dto.SolriZoDraftDto;

import kotlin.Unit;

import app.network.RouteResult;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface CreationDraftApi {
    @Headers("Accept: application/json")
    @POST("/api/v1/acme/user/me/creations/draft")
    Object saveDraft(@Body SolriZoDraftDto dto, Continuation<? super RouteResult<Unit, ErrorDto>> continuation);

    @Headers("Accept: application/json")
    @POST("/api/v1/acme/user/me/creation")
    Object saveCreation(@Body SolriZoCompletedDto dto, Continuation<? super RouteResult<Unit, ErrorDto>> continuation);
}
