package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor the login SDK adds to its identity client only when the monitoring SDK is set
 * up (AppHelpers.monitoringEnabled). The header it would add is named nowhere in this code, so
 * requests pass through unchanged.
 */
class RequestIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
