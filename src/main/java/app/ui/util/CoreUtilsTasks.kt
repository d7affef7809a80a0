package app.ui.util

import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/**
 * Start-up tasks the Application runs. Only one DI application can be started: a second start
 * throws, as startKoinApp in CoreUtilsKt.kt does.
 */
object CoreUtilsKt {
    /** Starts the DI application and lets [appDeclaration] declare into it (e.g. p_2 mode 1). */
    @JvmStatic fun runTask(appDeclaration: (KoinApplication) -> Any?) {
        startKoin { appDeclaration.invoke(this) }
    }
}
