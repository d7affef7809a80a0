package app.profile.settings

import app.coroutines.MainScopeHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers and the application scope the DI root hands to the repositories it builds.
 */
object CoroutineScopes {
    /** Work that touches the UI or main-thread-only state. */
    @JvmField
    val main: CoroutineDispatcher = Dispatchers.Main

    /** Blocking work: database, files, network. */
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    /** The application-wide scope; work launched here outlives any screen. */
    @JvmField
    val scope: MainScopeHolder = MainScopeHolder()
}
