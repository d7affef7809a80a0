package modules

import app.di.captchaModule
import app.di.feedbackModule
import app.di.loginClientModule
import app.di.serviceModule
import org.koin.dsl.module

/**
 * The data side of the login SDK that the app resolves through Koin: the SDK's own modules
 * (app/di/SdkModules.kt, defined by app/di/ServiceFactories.kt) give the OIDC state store, the
 * identity API and its client, the [app.routes.data.RouteDataContract] around it, the auth
 * manager and the AppAuth service it sends its requests through.
 */
object DataModules {

    val module = module {
        includes(loginClientModule, serviceModule, captchaModule, feedbackModule)
    }
}
