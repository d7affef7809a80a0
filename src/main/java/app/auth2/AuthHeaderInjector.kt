/*
 * Adds an OAuth bearer header to an OkHttp request when the shared login state is Connected or
 * Authorized, then sends it down the interceptor chain. It asks the client for a token without
 * forcing a refresh. Any failure while getting the token is swallowed, so the request still goes
 * out without the header.
 */
package app.auth2

import okhttp3.Interceptor.Chain as ZipDownloaderResponseHandler
import okhttp3.Response
import okhttp3.Request as Dds
import okhttp3.Request.Builder as ZipDownloader
import app.parcel.Authorized
import app.parcel.Connected
import kotlinx.coroutines.CoroutineScope

class AuthHeaderInjector(
    private val scope: CoroutineScope,
    private val responseHandler: ZipDownloaderResponseHandler,
    private val requestBuilder: ZipDownloader,
    private val authStore: LoginViewModel2
) {
    suspend fun injectAuthHeader(): Response {
        // A failure while getting the token leaves the request without the header
        runCatching {
            when (authStore.stateLiveData.value) {
                is Connected, is Authorized -> {
                    // Passing false lets the client hand back a still-valid stored token instead
                    // of always calling the token endpoint.
                    val authorized: Authorized = authStore.client.getRefreshedToken(false)

                    requestBuilder.addHeader("Authorization", "Bearer ${authorized.token}")
                }
                else -> {

                }
            }
        }

        // The request is built only after the header step, so an added header is part of the
        // request that proceeds.
        val request: Dds = requestBuilder.build()
        return responseHandler.proceed(request)
    }
}
