/*
 * Adds per-request data to OkHttp calls, with the int type fixed at construction choosing one of
 * four branches in intercept. Type 0 resolves a LoginViewModel2 and blocks the calling thread
 * while AuthHeaderInjector's injectAuthHeader, given the chain and a request builder, produces the
 * Response. Type 1 sets an ApplicationID header from the resolved Context. Type 2 resolves a
 * RouteApiService and forwards the request unchanged. Any other value adds an access_token query
 * parameter with a fixed value.
 */
package app.auth2;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;
import app.json.ErrorMapper;
import app.routes.service.RouteApiService;

public final class AuthInterceptor implements okhttp3.Interceptor {
    public final int type;

    public AuthInterceptor(int type) {
        this.type = type;
    }

    @Override
    public final Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        switch (this.type) {
            case 0: {
                // A new ServiceLocator is built on every call, so this class keeps no resolved
                // instance between requests.
                LoginViewModel2 loginViewModel = (LoginViewModel2) new ServiceLocator(null, 3).resolve();
                Request.Builder builder = request.newBuilder();
                kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> task = (scope, continuation) -> new AuthHeaderInjector(scope, chain, builder, loginViewModel).injectAuthHeader(continuation);
                try {
                    // runBlocking holds the OkHttp thread until the coroutine returns a Response;
                    // an InterruptedException becomes InterruptedIOException because intercept may
                    // only throw IOException.
                    return (Response) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, task);
                } catch (InterruptedException e) {
                    throw new java.io.InterruptedIOException(e.getMessage());
                }
            }
            case 1: {
                Context context = (Context) new ServiceLocator(null, 1).resolve();
                Request.Builder builder = request.newBuilder();
                String packageName = context.getPackageName();
                // header() replaces any ApplicationID value already on the request.
                builder.header("ApplicationID", packageName);
                return chain.proceed(builder.build());
            }
            case 2: {
                ((RouteApiService) new ServiceLocator(null, 2).resolve()).getClass();
                return chain.proceed(request);
            }
            default: {
                kotlinx.serialization.json.Json json = ErrorMapper.json;
                okhttp3.HttpUrl.Builder urlBuilder = request.url().newBuilder();
                urlBuilder.addQueryParameter("access_token", "YOUR_ACCESS_TOKEN");
                okhttp3.HttpUrl url = urlBuilder.build();
                Request.Builder builder = request.newBuilder();
                builder.url(url);
                return chain.proceed(builder.build());
            }
        }
    }
}
