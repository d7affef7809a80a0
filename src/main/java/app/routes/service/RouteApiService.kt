package app.routes.service

import app.parcel.IdentityPatchModel
import app.parcel.IdentityResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * The identity API of the login SDK: the signed-in user's identity, read and partly updated.
 * Requests carry the user's bearer token (AuthInterceptor type 0) and the identity API key.
 */
interface RouteApiService {
    @GET("identity/me")
    suspend fun getIdentity(): IdentityResponse

    @PATCH("identity/me")
    suspend fun updateIdentity(@Body request: IdentityPatchModel): IdentityResponse
}
