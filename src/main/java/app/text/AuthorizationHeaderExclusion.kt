@file:JvmMultifileClass
@file:JvmName("TextComposables")

package app.text

import android.content.Context
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor
import com.instabug.library.util.InstabugSDKLogger
import okhttp3.OkHttpClient
import java.util.Arrays

// Keeps the Authorization header out of the requests that Instabug records.
fun OkHttpClient.Builder.addAuthorizationHeaderExclusion(
    context: Context,
) {
    val interceptor = InstabugOkhttpInterceptor()
    interceptor.a = true
    interceptor.b = false
    val headers = arrayOf("Authorization")
    // The catch only logs, and the interceptor is added whether or not the header name was
    // registered.
    synchronized(interceptor) {
        try {
            InstabugOkhttpInterceptor.e.addAll(Arrays.asList(*headers))
        } catch (e: ArrayIndexOutOfBoundsException) {
            InstabugSDKLogger.e("IBG-OKHttpInterceptor", "Unable to add headers to notAllowedRequestHeaders")
        }
    }
    addInterceptor(interceptor)
}
