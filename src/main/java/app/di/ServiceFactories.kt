package app.di

import analytics4.EventBuffer
import android.app.Application
import android.content.Context
import api.RouteApi
import app.auth2.AuthManager
import app.auth2.Interceptors
import app.auth2.SdkHeaderInterceptor
import auth.StorageProvider
import app.auth2.ValueHolder
import captcha.CaptchaService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import config.ApiConstants
import env.Environments
import errors.MediaException
import java.util.concurrent.TimeUnit
import logging.InstabugInterceptor
import media.MediaProvider
import network.RequestIdInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import app.routes.data.RouteDataContract
import app.routes.data.RouteDataSource

internal object ServiceFactories {

    val singleAuthRepository: Definition<RouteDataSource> = {
        val serviceApi: RouteApi = get()
        RouteDataSource(serviceApi)
    }

    /**
     * Asks for the named client with the key and version supplied by IdentityApiKeyProvider.
     */
    val singleRetrofitClient: Definition<RouteApi> = {
        val mediaType = "application/json".toMediaType()

        Retrofit.Builder()
            .baseUrl(Environments.baseUrl(ApiConstants.environment))
            .addConverterFactory(json.asConverterFactory(mediaType))
            .client(get<OkHttpClient>(named("loginSdkOkHttpClient"), IdentityApiKeyProvider.INSTANCE))
            .build()
            .create(RouteApi::class.java)
    }

    /**
     * The parameters are destructured by position: apiKey first, then sdkVersion. Because this is
     * a single, only the parameters from the first resolution take effect.
     */
    val singleHttpClient: Definition<OkHttpClient> = { (apiKey: String, sdkVersion: String) ->
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.MILLISECONDS
        builder.t = k90.b_2.b(ApiConstants.CONNECT_TIMEOUT, unit)
        builder.v = k90.b_2.b(ApiConstants.UPLOAD_TIMEOUT, unit)
        builder.b(ApiConstants.PONG_TIMEOUT, unit)
        builder.s = k90.b_2.b(ApiConstants.SOCKET_TIMEOUT, unit)
        builder.c.add(v90.b_2().apply { c = 4 })

        builder.c.add(SdkHeaderInterceptor(sdkVersion, apiKey))
        builder.c.add(Interceptors.headerInterceptor)
        builder.c.add(Interceptors.authInterceptor)
        builder.c.add(Interceptors.applicationInterceptor)

        if (ApiConstants.initialized) builder.c.add(RequestIdInterceptor())

        builder.c.add(InstabugInterceptor(com.instabug.survey.e_2()))
        builder.build()
    }

    /**
     * RouteDataContract resolves to the RouteDataSource single through its bind in serviceModule.
     */
    val singleNetworkCallbacks: Definition<AuthManager> = {
        val context = get<Context>()
        val appLogo = get<MediaProvider>()
        val authDataSource = get<RouteDataContract>()
        val stateProvider = get<f90.l_2>()
        AuthManager(
            context = context,
            appLogo = appLogo,
            authDataSource = authDataSource,
            stateProvider = stateProvider
        )
    }

    /**
     * Picks the first entry accepted by g90.l_2.c.a and falls back to the first with d set. If
     * neither exists, matcher stays g90.a_2.a.
     */
    val singleSmsProvider: Definition<f90.l_2> = {
        val context = get<Context>()
        val resolvedTabs = g90.d_2.a(get<Context>())
        val tabResolver = resolvedTabs
            .firstOrNull { g90.l_2.c.a(it) }
            ?: resolvedTabs.firstOrNull { it.d }

        // Prefer an exact match on the selected browser, otherwise accept any browser
        var matcher: g90.c_2 = g90.a_2.a
        val connectionBuilder = h90.b_2.a
        if (tabResolver != null) {
            matcher = g90.j_2().apply { a = tabResolver }
        }

        f90.l_2(context, f90.a_2(matcher, connectionBuilder, false))
    }

    val singleSurveyClient: Definition<EventBuffer> = { EventBuffer() }

    /**
     * This is a single, so every consumer shares one holder, which starts out null.
     */
    val singleCaptchaBypass: Definition<ValueHolder> = {
        ValueHolder().apply { value = null }
    }

    /**
     * Any failure to resolve Context surfaces to callers as MediaException.
     */
    val singleMediaProvider: Definition<MediaProvider> = {
        val context = try {
            get<Context>()
        } catch (e: Exception) {
            throw MediaException()
        }
        MediaProvider(context)
    }

    /**
     * Requires Application itself to be registered, and a plain Context is not enough.
     */
    val singleStorageProvider: Definition<StorageProvider> = {
        val application = get<Application>()
        StorageProvider(context = application)
    }

    val factoryCaptchaService: Definition<CaptchaService> = {
        val storageProvider = get<StorageProvider>()
        CaptchaService(storageProvider)
    }
}
