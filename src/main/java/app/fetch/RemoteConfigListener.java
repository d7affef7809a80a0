package app.fetch;

import app.config2.RemoteConfigFetcher;
import app.config2.RemoteConfigKey;

import java.util.Set;

import o80.u_2;

/**
 * Watches config updates for one property and, when that key changes, fetches the value and hands
 * the result to the dispatcher.
 */
public final class RemoteConfigListener implements yo.b_2 {
    public final int kind;
    public final RemoteConfigKey property;
    public final RemoteConfigFetcher config;
    public final u_2 dispatcher;

    public RemoteConfigListener(RemoteConfigKey property, u_2 dispatcher, RemoteConfigFetcher config, int kind) {
        this.kind = kind;
        this.property = property;
        this.config = config;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void a(yo.a_2 update) {
        Set keys = update.a;
        int kind = this.kind;
        u_2 dispatcher = this.dispatcher;
        RemoteConfigFetcher config = this.config;
        RemoteConfigKey property = this.property;
        // Both kinds react only when the changed key set contains this property's key. The kind is
        // passed unchanged to the result listener.
        switch (kind) {
            case 0:
                if (keys.contains(property.key)) {
                    yl.a_2.K().a().addOnCompleteListener(new ValueResultListener(dispatcher, config, property, 0));
                }
                return;
            default:
                if (keys.contains(property.key)) {
                    yl.a_2.K().a().addOnCompleteListener(new ValueResultListener(dispatcher, config, property, 1));
                }
                return;
        }
    }

    @Override
    public final void b(yo.f_2 error) {
        switch (kind) {
            case 0:
                // A failed update is reported through the logger and not rethrown.
                ta0.d_2.a.d(new com.google.android.gms.common.f_2("Firebase remote config property update failed", error));
                return;
            default:
                ta0.d_2.a.d(new com.google.android.gms.common.f_2("Firebase remote config property update failed", error));
                return;
        }
    }
}
