/*
 * OkHttp interceptor that stamps each request with the SDK version given at construction and,
 * outside social-connection calls, with the API key.
 */
package app.auth2;

import okhttp3.Request;
import okhttp3.Response;

public final class SdkHeaderInterceptor implements okhttp3.Interceptor {
    public final String sdkVersion;
    public final String apiKey;

    public SdkHeaderInterceptor(String sdkVersion, String apiKey) {
        this.sdkVersion = sdkVersion;
        this.apiKey = apiKey;
    }

    @Override
    public final Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        String sdkVersionValue = this.sdkVersion;
        String apiKeyValue = this.apiKey;
        Request request = chain.request();
        Request.Builder newRequest = request.newBuilder();
        // Every request gets loginSdkVersion. x-api-key is added only when the URL does not
        // contain the social-connections path.
        newRequest.header("loginSdkVersion", sdkVersionValue);
        // The check is a case-sensitive substring match on the whole URL string, query included.
        if (!kotlin.text.StringsKt.contains(request.url().toString(), "connect/social_connections", false)) {
            newRequest.header("x-api-key", apiKeyValue);
        }
        return chain.proceed(newRequest.build());
    }
}
