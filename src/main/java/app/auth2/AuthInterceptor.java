package app.auth2;

import android.content.Context;

import concurrency.CoroutineUtils;
import j90.h0_2;
import okhttp3.Request;
import okhttp3.Response;
import network.NetworkJson;
import services.ApiService;

/**
 * One class covering several interceptors, selected by type.
 */
public final class AuthInterceptor implements j90.z_2 {
    public final int type;

    public AuthInterceptor(int type) {
        this.type = type;
    }

    @Override
    public final Response a(o90.f_2 chain) {
        Request request = chain.e;
        switch (this.type) {
            case 0: {
                // Type 0 blocks the calling network thread until the task returns a response.
                LoginViewModel2 loginViewModel = (LoginViewModel2) new ServiceLocator(null, 3).resolve();
                h0_2 builder = request.b();
                UpdateMessage task = new UpdateMessage(chain, builder, loginViewModel, null);
                return (Response) CoroutineUtils.runBlockingEventLoop(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, task);
            }
            case 1: {
                Context context = (Context) new ServiceLocator(null, 1).resolve();
                h0_2 builder = request.b();
                String packageName = context.getPackageName();
                // Type 1 tags every request with an ApplicationID header carrying the app package
                // name.
                builder.a("ApplicationID", packageName);
                return chain.b(builder.b());
            }
            case 2: {
                ((ApiService) new ServiceLocator(null, 2).resolve()).getClass();
                // Type 2 resolves ApiService and then passes the request on unchanged.
                return chain.b(request);
            }
            default: {
                b90.r_2 json = NetworkJson.json;
                // Any other type rewrites the URL to add an access_token query parameter.
                j90.x_2 urlBuilder = request.a.f();
                urlBuilder.a("access_token", "YOUR_ACCESS_TOKEN");
                j90.y_2 url = urlBuilder.b();
                h0_2 builder = request.b();
                builder.a = url;
                return chain.b(builder.b());
            }
        }
    }
}
