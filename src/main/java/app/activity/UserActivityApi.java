package app.activity;

import activities.ActivitiesDto;
import activities.CreateActivityDto;
import app.ui.Continuation;
import com.torrodex.outdoor.api.dto.error.ErrorDto;
import core.Unit;
import network.annotation.Body;
import network.annotation.Get;
import network.annotation.Headers;
import network.annotation.ParamName;
import network.annotation.Post;
import results.RouteResult;

/**
 * Activity endpoints for the signed-in user. Each call completes through its continuation with a
 * RouteResult that carries either the payload or an ErrorDto.
 */
public interface UserActivityApi {
    
    /**
     * Posting returns no body on success, so the success type is Unit.
     */
    @Headers("Accept: application/json")
    @Post("/api/v1/acme/user/me/activity")
    Object postUserActivity(
            @Body CreateActivityDto body,
            Continuation<? super RouteResult<Unit, ErrorDto>> continuation
    );
    
    @Get("/api/v1/acme/user/me/activities")
    @Headers("Accept: application/json")
    Object fetchUserActivities(
            @ParamName("pageNumber") int pageNumber,
            @ParamName("pageSize") int pageSize,
            Continuation<? super RouteResult<ActivitiesDto, ErrorDto>> continuation
    );
}
