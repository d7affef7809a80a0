/*
 * Declares the Retrofit calls for the signed-in member's settings and profile: two reads and two
 * updates. Each is a suspend call that returns a RouteResult holding either the expected body or
 * an ErrorDto, and all four ask for JSON.
 */
package profile.api

import account.dto.NewsletterSubscriptionDto
import account.dto.ProfileDto
import account.dto.PutFirstnameDto
import account.dto.SettingsDto

import com.torrodex.outdoor.api.dto.error.ErrorDto

import app.network.RouteResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

interface ProfileService {

    @GET("/api/v1/exampleco/user/me/settings")
    @Headers("Accept: application/json")
    suspend fun getSettings(): RouteResult<SettingsDto, ErrorDto>

    /**
     * Sends the newsletter choice as the request body and gets the same DTO type back.
     */
    @PUT("/api/v1/exampleco/user/me/settings/newsLetterSubscription")
    @Headers("Accept: application/json")
    suspend fun updateNewsletterSubscription(@Body body: NewsletterSubscriptionDto): RouteResult<NewsletterSubscriptionDto, ErrorDto>

    @GET("/api/v1/exampleco/user/me/profile")
    @Headers("Accept: application/json")
    suspend fun getProfile(): RouteResult<ProfileDto, ErrorDto>

    /**
     * The success type is Unit, so a successful update carries no body to read.
     */
    @PUT("/api/v1/exampleco/user/me/profile/firstname")
    @Headers("Accept: application/json")
    suspend fun updateFirstName(@Body body: PutFirstnameDto): RouteResult<Unit, ErrorDto>

}
