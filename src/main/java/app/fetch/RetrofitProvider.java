package app.fetch;

import android.content.Context;
import android.content.res.AssetManager;

import app.config2.RemoteConfigFetcher;

import app.json.serializers.r_2;

import d6.t_2;
import d6.v_2;

import j90.a0_2;
import j90.f0_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import r80.e_2;

public final class RetrofitProvider {
    public v_2 retrofit;
    public final Context context;
    public final f0_2 httpClient;
    public final RemoteConfigFetcher remoteConfig;
    public final LinkedHashMap retrofitCache;
    public final r_2 scope;

    public RetrofitProvider(Context context, f0_2 okHttpClient, s80.c_2 scopeHolder, RemoteConfigFetcher firebaseRemoteConfigImpl) {
        this.context = context;
        this.httpClient = okHttpClient;
        this.remoteConfig = firebaseRemoteConfigImpl;
        this.retrofitCache = new LinkedHashMap();
        e_2 coroutineScope = yz.h_2.d(scopeHolder);
        this.scope = ex.a_2.h(JsonConfigurer.defaultInstance);
        // Starts the value fetch on the coroutine scope as soon as the provider is built.
        ao.b_2.y0(coroutineScope, null, 0, new ValueFetchStarter(this, null), 3);
    }

    public final v_2 createRetrofit(String baseUrl) {
        t_2 retrofitBuilder = new t_2(0);
        t_2 builder = new t_2(1);
        builder.a(baseUrl);
        f0_2 httpClient = this.httpClient;
        Objects.requireNonNull(httpClient, "client == null");
        builder.d = httpClient;
        Pattern pattern = a0_2.d;
        a0_2 mediaType = m00.c_2.e("application/json");
        s10.b_2 converter = cu.a_2.U0(this.scope, mediaType);
        ((List) builder.f).add(converter);
        lp.i_2 interceptor = new lp.i_2();
        ((List) builder.g).add(interceptor);
        retrofitBuilder.c = builder.b();
        AssetManager assets = this.context.getAssets();
        retrofitBuilder.g = new AssetStreamOpener(assets, 0);
        return retrofitBuilder.c();
    }

    /**
     * Returns the held instance if there is one, otherwise builds one from o. A null o with
     * nothing held throws. Every call clears retrofitCache, even when the held instance is reused.
     */
    public final v_2 getRetrofit(String o) {
        v_2 retrofit = this.retrofit;
        if (retrofit == null) {
            if (o != null) {
                retrofit = this.createRetrofit(o);
            } else {
                retrofit = null;
            }
        }
        if (retrofit == null) {
            throw new IllegalStateException("Could not create retrofit config".toString());
        }
        this.retrofitCache.clear();
        this.retrofit = retrofit;
        return retrofit;
    }

    /**
     * Parses a JSON string into ApiUrlRemoteConfig. All four URL fields must be present, or the
     * constructor's check fails.
     */
    public final ApiUrlRemoteConfig decodeConfig(String value) {
        b90.b_2 json = this.scope;
        json.getClass();
        return (ApiUrlRemoteConfig) json.a(sr.a_2.u0(ApiUrlRemoteConfig.Companion.serializer()), value);
    }
}
