package app.fetch;

import android.content.Context;
import android.os.Build;

import com.torrodex.quechuafinder.R;

import j90.h0_2;
import j90.o0_2;
import j90.z_2;

public final class UserAgentInterceptor implements z_2 {
    public final Context context;

    public UserAgentInterceptor(final Context context) {
        this.context = context;
    }

    @Override
    public final o0_2 a(final o90.f_2 chain) {
        final Context context = this.context;
        final h0_2 builder = chain.e.b();
        // Removes any existing User-Agent first so the request carries exactly one.
        builder.f("User-Agent");
        // Fills the format with a fixed app version and the device's Android release.
        final String headerValue = context.getString(R.string.user_agent_header_value, new Object[]{"5.4.0", Build.VERSION.RELEASE});
        builder.a("User-Agent", headerValue);
        return chain.b(builder.b());
    }
}
