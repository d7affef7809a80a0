/*
 * Declares the Retrofit endpoints for the signed-in user's activities, one that posts a new
 * activity and one that reads a paged list. Both are suspend functions taking a Continuation, and
 * each result is a RouteResult holding either the success body or an ErrorDto.
 */
package app.activity;

import activities.ActivitiesDto;
import activities.CreateActivityDto;
import kotlin.coroutines.Continuation;
import com.torrodex.outdoor.api.dto.error.ErrorDto;
import kotlin.Unit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.POST;
import app.network.RouteResult;

public interface UserActivityApi {
    
    /**
     * The success type is Unit, so callers learn only whether the post was accepted.
     */
    @Headers("Accept: application/json")
    @POST("/api/v1/acme/user/me/activity")
    Object postUserActivity(
            @Body CreateActivityDto body,
            Continuation<? super RouteResult<Unit, ErrorDto>> continuation
    );
    
    /**
     * Paging is controlled entirely by the caller through the pageNumber and pageSize query
     * parameters.
     */
    @GET("/api/v1/acme/user/me/activities")
    @Headers("Accept: application/json")
    Object fetchUserActivities(
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize,
            Continuation<? super RouteResult<ActivitiesDto, ErrorDto>> continuation
    );
}
