/*
 * Holds the Koin definition lambdas the SDK modules register. Data flows from the named OkHttp
 * client, built with the API key and version parameters, into the Retrofit route API. From there
 * it goes into RouteDataSource, which AuthManager receives as RouteDataContract, together with the
 * auth store and the AppAuth AuthorizationService. Each lambda resolves its dependencies with
 * get() only when resolved itself, so definitions for Context, Application and these types must be
 * available by then.
 */
package app.di

import analytics4.EventBuffer
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import app.routes.service.RouteApiService as RouteApi
import app.auth2.AuthManager
import app.auth2.Interceptors
import app.auth2.SdkHeaderInterceptor
import auth.StorageProvider
import app.auth2.ValueHolder
import captcha.CaptchaService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.ui.util.AppHelpers as ApiConstants
import environment.HashCombiner as Environments
import errors.MediaException
import java.util.concurrent.TimeUnit
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor as InstabugInterceptor
import app.auth.AuthStore as MediaProvider
import network.RequestIdInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.json.ErrorMapper.json
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserMatcher
import net.openid.appauth.browser.BrowserSelector
import net.openid.appauth.browser.ExactBrowserMatcher
import net.openid.appauth.browser.VersionedBrowserMatcher
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import app.routes.data.RouteDataContract
import app.routes.data.RouteDataSource

internal object ServiceFactories {

    /**
     * Wraps the Retrofit route API in the data source, which serviceModule also registers as
     * RouteDataContract.
     */
    val singleAuthRepository: Definition<RouteDataSource> = {
        val serviceApi: RouteApi = get()
        RouteDataSource(serviceApi)
    }

    /**
     * Builds the route API against the base URL for the configured environment, decoding JSON with
     * the shared serializer. The OkHttp client is looked up by its qualifier and handed the key
     * and version parameters, which its definition requires.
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
     * Destructures two positional parameters, API key then SDK version, so resolving without them
     * fails. Body logging is on only when the app is debuggable. Interceptors run in the order
     * added: logging, SDK headers, then the shared header, auth and application interceptors, the
     * request id one when monitoring is enabled, and Instabug last.
     */
    val singleHttpClient: Definition<OkHttpClient> = { (apiKey: String, sdkVersion: String) ->
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.MILLISECONDS
        builder.connectTimeout(ApiConstants.connectTimeoutMillis, unit)
        builder.writeTimeout(ApiConstants.writeTimeoutMillis, unit)
        builder.readTimeout(ApiConstants.readTimeoutMillis, unit)
        builder.callTimeout(ApiConstants.requestTimeoutMillis, unit)
        val debuggable = (get<Context>().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        builder.addInterceptor(HttpLoggingInterceptor().apply { level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE })

        builder.addInterceptor(SdkHeaderInterceptor(sdkVersion, apiKey))
        builder.addInterceptor(Interceptors.headerInterceptor)
        builder.addInterceptor(Interceptors.authInterceptor)
        builder.addInterceptor(Interceptors.applicationInterceptor)

        if (ApiConstants.monitoringEnabled) builder.addInterceptor(RequestIdInterceptor())

        builder.addInterceptor(InstabugInterceptor())
        builder.build()
    }

    /**
     * Combines the context, the auth store, the route data contract bound in serviceModule and the
     * AuthorizationService from singleSmsProvider.
     */
    val singleNetworkCallbacks: Definition<AuthManager> = {
        val context = get<Context>()
        val appLogo = get<MediaProvider>()
        val authDataSource = get<RouteDataContract>()
        val stateProvider = get<AuthorizationService>()
        AuthManager(
            context = context,
            authStore = appLogo,
            apiService = authDataSource,
            tokenRepository = stateProvider
        )
    }

    /**
     * Picks the first entry accepted by VersionedBrowserMatcher.CHROME_CUSTOM_TAB and falls back to the first with useCustomTab set. If
     * neither exists, matcher stays AnyBrowserMatcher.INSTANCE.
     */
    val singleSmsProvider: Definition<AuthorizationService> = {
        val context = get<Context>()
        val resolvedTabs = BrowserSelector.getAllBrowsers(get<Context>())
        val tabResolver = resolvedTabs
            .firstOrNull { VersionedBrowserMatcher.CHROME_CUSTOM_TAB.matches(it) }
            ?: resolvedTabs.firstOrNull { it.useCustomTab }

        // Prefer an exact match on the selected browser, otherwise accept any browser
        var matcher: BrowserMatcher = AnyBrowserMatcher.INSTANCE
        val connectionBuilder = DefaultConnectionBuilder.INSTANCE
        if (tabResolver != null) {
            // An exact matcher restricts authorization flows to that one browser descriptor
            // instead of letting AppAuth pick from any browser.
            matcher = ExactBrowserMatcher(tabResolver)
        }

        AuthorizationService(context, AppAuthConfiguration.Builder().setBrowserMatcher(matcher).setConnectionBuilder(connectionBuilder).setSkipIssuerHttpsCheck(false).build())
    }

    /**
     * A single shared EventBuffer, created empty.
     */
    val singleSurveyClient: Definition<EventBuffer> = { EventBuffer() }

    /**
     * Being a named singleton, every consumer resolving loginBypassCaptcha shares this one holder,
     * whose value starts null.
     */
    val singleCaptchaBypass: Definition<ValueHolder> = {
        ValueHolder().apply { value = null }
    }

    val singleMediaProvider: Definition<MediaProvider> = {
        val context = try {
            get<Context>()
        } catch (e: Exception) {
            // Any failure to resolve a Context surfaces as MediaException, and the caught
            // exception is not passed to it.
            throw MediaException()
        }
        MediaProvider(context)
    }

    /**
     * Takes the Application, not a plain Context, so the storage provider holds the
     * application-scoped context.
     */
    val singleStorageProvider: Definition<StorageProvider> = {
        val application = get<Application>()
        StorageProvider(context = application)
    }

    /**
     * As a factory, each lookup builds a new CaptchaService over the same singleton
     * StorageProvider.
     */
    val factoryCaptchaService: Definition<CaptchaService> = {
        val storageProvider = get<StorageProvider>()
        CaptchaService(storageProvider)
    }
}
