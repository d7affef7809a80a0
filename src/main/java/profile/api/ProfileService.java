/*
 * Declares HTTP calls for the user's settings and profile as suspend functions: two GETs that read
 * settings and profile, and two PUTs that send a body to change the newsletter subscription and
 * the first name. Each call yields a RouteResult that pairs the success payload with ErrorDto; the
 * first-name update yields Unit on success. Paths start with a slash, so Retrofit resolves them
 * from the host root.
 */
package profile.api;

import account.dto.NewsletterSubscriptionDto;
import account.dto.ProfileDto;
import account.dto.PutFirstnameDto;
import account.dto.SettingsDto;

import com.torrodex.outdoor.api.dto.error.ErrorDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import network.RouteResult;

import network.annotation.Body;
import retrofit2.http.GET;
import network.annotation.Headers;
import retrofit2.http.PUT;

public interface ProfileService {

    @GET("/api/v1/exampleco/user/me/settings")
    @Headers("Accept: application/json")
    Object getSettings(Continuation<? super RouteResult<SettingsDto, ErrorDto>> $completion);

    @PUT("/api/v1/exampleco/user/me/settings/newsLetterSubscription")
    @Headers("Accept: application/json")
    Object updateNewsletterSubscription(@Body NewsletterSubscriptionDto body, Continuation<? super RouteResult<NewsletterSubscriptionDto, ErrorDto>> $completion);

    @GET("/api/v1/exampleco/user/me/profile")
    @Headers("Accept: application/json")
    Object getProfile(Continuation<? super RouteResult<ProfileDto, ErrorDto>> $completion);

    @PUT("/api/v1/exampleco/user/me/profile/firstname")
    @Headers("Accept: application/json")
    Object updateFirstName(@Body PutFirstnameDto body, Continuation<? super RouteResult<Unit, ErrorDto>> $completion);

}
