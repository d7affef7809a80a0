/*
 * Builds and keeps the Retromock and Retrofit pair used for API calls. Real requests go through
 * the shared OkHttpClient and mock responses come from app assets, with JSON handled by a Json
 * instance configured through JsonConfigurer.defaultInstance. The constructor starts a coroutine
 * that runs ValueFetchStarter with this provider. getRetrofit builds the client on first use from
 * a base URL and reuses it afterwards, and decodeConfig turns a remote config string into an
 * ApiUrlRemoteConfig.
 */
package app.fetch;

import android.content.Context;
import android.content.res.AssetManager;

import app.config2.RemoteConfigFetcher;

import app.network.RouteResultCallAdapterFactory;

import co.infinum.retromock.Retromock;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;


public final class RetrofitProvider {
    /**
     * Null until the first getRetrofit call with a non-null URL, and only getRetrofit assigns it.
     */
    public Retromock retrofit;
    public final Context context;
    public final OkHttpClient httpClient;
    public final RemoteConfigFetcher remoteConfig;
    /**
     * Emptied on every getRetrofit call.
     */
    public final LinkedHashMap retrofitCache;
    public final Json scope;

    public RetrofitProvider(Context context, OkHttpClient okHttpClient, kotlin.coroutines.CoroutineContext scopeHolder, RemoteConfigFetcher firebaseRemoteConfigImpl) {
        this.context = context;
        this.httpClient = okHttpClient;
        this.remoteConfig = firebaseRemoteConfigImpl;
        this.retrofitCache = new LinkedHashMap();
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(scopeHolder);
        // scope is assigned before launch, so the coroutine, which receives this, sees every field
        // already set.
        this.scope = JsonKt.Json(Json.Default, JsonConfigurer.defaultInstance);
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ValueFetchStarterKt.ValueFetchStarter(scope, this, continuation));
    }

    public final Retromock createRetrofit(String baseUrl) {
        Retromock.Builder retrofitBuilder = new Retromock.Builder();
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires the base URL's path to end in '/', and a URL without the trailing
        // slash throws IllegalArgumentException here.
        builder.baseUrl(baseUrl);
        OkHttpClient httpClient = this.httpClient;
        Objects.requireNonNull(httpClient, "client == null");
        builder.client(httpClient);
        MediaType mediaType = MediaType.get("application/json");
        // Request and response bodies are converted with this.scope under the application/json
        // media type.
        Converter.Factory converter = KotlinSerializationConverterFactory.create(this.scope, mediaType);
        builder.addConverterFactory(converter);
        RouteResultCallAdapterFactory interceptor = new RouteResultCallAdapterFactory();
        builder.addCallAdapterFactory(interceptor);
        retrofitBuilder.retrofit(builder.build());
        AssetManager assets = this.context.getAssets();
        // Mock bodies are opened by file name from the app's assets.
        retrofitBuilder.defaultBodyFactory(new AssetStreamOpener(assets, 0));
        return retrofitBuilder.build();
    }

    public final Retromock getRetrofit(String o) {
        Retromock retrofit = this.retrofit;
        // Once an instance is built, it is returned and the argument is ignored, so a later base
        // URL does not replace it.
        if (retrofit == null) {
            if (o != null) {
                retrofit = this.createRetrofit(o);
            } else {
                retrofit = null;
            }
        }
        // This fails only when no instance exists yet and the URL is null.
        if (retrofit == null) {
            throw new IllegalStateException("Could not create retrofit config".toString());
        }
        this.retrofitCache.clear();
        this.retrofit = retrofit;
        return retrofit;
    }

    public final ApiUrlRemoteConfig decodeConfig(String value) {
        Json json = this.scope;
        json.getClass();
        // The nullable wrapper makes a JSON literal null return null instead of failing, while a
        // missing field still throws from the ApiUrlRemoteConfig constructor.
        return (ApiUrlRemoteConfig) json.decodeFromString(BuiltinSerializersKt.getNullable(ApiUrlRemoteConfig.Companion.serializer()), value);
    }
}
