package app.fetch;

import app.json.serializers.r_2;

public abstract class RemoteConfigScopes {
    /**
     * Shared lenient JSON scope, separate from the default one that RetrofitProvider uses.
     */
    public static final r_2 scope = ex.a_2.h(JsonConfigurer.lenientInstance);
}
