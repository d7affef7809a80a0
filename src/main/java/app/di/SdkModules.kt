/*
 * Declares four Koin modules that register SDK services by pointing each definition at a lambda in
 * ServiceFactories. Most definitions are singletons, but the captcha service is a factory, so each
 * lookup builds a new one. Two definitions are named, and lookups must pass the same qualifier.
 */
package app.di

import kotlinx.serialization.json.JsonBuilder
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import app.routes.data.RouteDataContract

// Builder settings for the SDK's JSON serializer
internal val jsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    coerceInputValues = true
}

internal val loginClientModule = module {
    single(definition = ServiceFactories.singleMediaProvider)
}

internal val serviceModule = module {

    // The bind also exposes the route data source as RouteDataContract, the type AuthManager's
    // definition resolves.
    single(definition = ServiceFactories.singleAuthRepository) bind RouteDataContract::class

    single(definition = ServiceFactories.singleRetrofitClient)

    // The Retrofit definition fetches this client by name and passes the key and version
    // parameters it needs.
    single(named("loginSdkOkHttpClient"), definition = ServiceFactories.singleHttpClient)

}

internal val captchaModule = module {
    single(definition = ServiceFactories.singleStorageProvider)

    factory(definition = ServiceFactories.factoryCaptchaService)
}

internal val feedbackModule = module {
    single(definition = ServiceFactories.singleNetworkCallbacks)

    single(definition = ServiceFactories.singleSmsProvider)

    single(definition = ServiceFactories.singleSurveyClient)

    single(named("loginBypassCaptcha"), definition = ServiceFactories.singleCaptchaBypass)
}
