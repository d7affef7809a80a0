package app.auth2

import app.app.ZipDownloaderResponseHandler
import app.logging.awaitResult
import app.net.Dds
import app.net.ZipDownloader
import app.parcel.Authorized
import app.parcel.Connected
import kotlinx.coroutines.CoroutineScope

class AuthHeaderInjector(
    private val scope: CoroutineScope,
    private val responseHandler: ZipDownloaderResponseHandler,
    private val requestBuilder: ZipDownloader,
    private val authStore: LoginViewModel2
) {
    /**
     * Adds the bearer header only in the Connected or Authorized state. If getting the token
     * fails, the request is still built and handled without the header.
     */
    suspend fun injectAuthHeader(): Any? {
        // A failure while getting the token leaves the request without the header
        runCatching {
            when (authStore.stateLiveData.value) {
                is Connected, is Authorized -> {
                    val authorized: Authorized = awaitResult()

                    requestBuilder.addHeader("Authorization", "Bearer ${authorized.token}")
                }
                else -> {

                }
            }
        }

        val request: Dds = requestBuilder.build()
        return responseHandler.handle(request)
    }
}
