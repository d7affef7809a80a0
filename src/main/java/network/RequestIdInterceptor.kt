package network

import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor the login SDK adds to its identity client only when the monitoring SDK is set
 * up (AppHelpers.monitoringEnabled): each request carries its own id, so that it can be followed
 * across the services it reaches.
 */
class RequestIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Request-Id", UUID.randomUUID().toString()).build())
}
