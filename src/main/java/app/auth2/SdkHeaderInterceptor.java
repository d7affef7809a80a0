package app.auth2;

import j90.h0_2;
import okhttp3.Request;
import okhttp3.Response;

public final class SdkHeaderInterceptor implements j90.z_2 {
    public final String sdkVersion;
    public final String apiKey;

    public SdkHeaderInterceptor(String sdkVersion, String apiKey) {
        this.sdkVersion = sdkVersion;
        this.apiKey = apiKey;
    }

    @Override
    public final Response a(o90.f_2 chain) {
        String sdkVersionValue = this.sdkVersion;
        String apiKeyValue = this.apiKey;
        Request request = chain.e;
        h0_2 newRequest = request.b();
        // Every request gets loginSdkVersion. x-api-key is added only when e80.l_2.R0 returns
        // false for the URL and the social-connections path.
        newRequest.a("loginSdkVersion", sdkVersionValue);
        if (!e80.l_2.R0(request.a.b(), "connect/social_connections", false)) {
            newRequest.a("x-api-key", apiKeyValue);
        }
        return chain.b(newRequest.b());
    }
}
