package modules

import app.auth2.AuthManager
import net.openid.appauth.AuthorizationService
import org.koin.dsl.module

/**
 * The login SDK's auth manager (sign-in, token refresh, identity calls) and the AppAuth service
 * it sends its authorization and token requests through.
 */
object DomainModules {

    val module = module {
        single { AuthorizationService(get()) }

        single { AuthManager(get(), get(), get(), get()) }
    }
}
