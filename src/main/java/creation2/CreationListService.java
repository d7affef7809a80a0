/*
 * Retrofit interface with one JSON GET that lists the current user's creations. It is called in
 * suspend style and resolves to a RouteResult of CreationsDto or ErrorDto.
 */
package creation2;

import com.torrodex.outdoor.api.dto.error.ErrorDto;

import creation.dto.CreationsDto;

import app.network.RouteResult;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import kotlin.coroutines.Continuation;

public interface CreationListService {
    @GET("/api/v1/acme/user/me/creations")
    @Headers("Accept: application/json")
    Object getCreations(Continuation<? super RouteResult<CreationsDto, ErrorDto>> continuation);
}
