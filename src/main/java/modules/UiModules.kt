package modules

import app.auth2.LoginViewModel2
import org.koin.dsl.module

/**
 * The login state the screens and the network interceptors read.
 */
object UiModules {

    /**
     * Built when the modules load (on the main thread, in Application.onCreate): its state is
     * LiveData set in the constructor, which a first resolution from a network thread could not
     * do.
     */
    val firstModule = module {
        single(createdAtStart = true) { LoginViewModel2(get()) }
    }

    /**
     * Nothing else of the UI is resolved through Koin: the screens' view models come from the
     * Hilt-style DI root.
     */
    val secondModule = module { }
}
