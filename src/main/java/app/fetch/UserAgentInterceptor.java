/*
 * Replaces the User-Agent header of every outgoing request with a string resource formatted from a
 * fixed app version and the device's Android release.
 */
package app.fetch;

import android.content.Context;
import android.os.Build;

import com.torrodex.quechuafinder.R;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public final Context context;

    public UserAgentInterceptor(final Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws java.io.IOException {
        final Context context = this.context;
        final Request.Builder builder = chain.request().newBuilder();
        // Removing the header first leaves exactly one User-Agent, since addHeader on its own
        // would append a second.
        builder.removeHeader("User-Agent");
        // The two arguments fill the resource's placeholders in order, the app version first and
        // then Build.VERSION.RELEASE, and the string is formatted again on each request.
        final String headerValue = context.getString(R.string.user_agent_header_value, new Object[]{"5.4.0", Build.VERSION.RELEASE});
        builder.addHeader("User-Agent", headerValue);
        return chain.proceed(builder.build());
    }
}
