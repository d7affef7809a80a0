package modules

import app.auth2.LoginViewModel2
import org.koin.dsl.module

/**
 * The login state the screens and the network interceptors read.
 */
object UiModules {

    /**
     * One login state for the process: the interceptors and the app's login service share it.
     */
    val firstModule = module {
        single { LoginViewModel2(get()) }
    }

    /**
     * Nothing else of the UI is resolved through Koin: the screens' view models come from the
     * Hilt-style DI root.
     */
    val secondModule = module { }
}
