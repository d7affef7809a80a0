package sdkapp

import android.content.Context
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * The member SDK's process-wide state: the host's application context, set by the start-up
 * initializer under [lock], and the SDK's own Koin application ([scope]), kept apart from the
 * host's Koin so the two never clash.
 */
class SdkApplication private constructor() {
    val scope: KoinApplication = koinApplication { }

    companion object {
        val lock = Any()

        @Volatile
        var applicationContext: Context? = null

        private val instance by lazy { SdkApplication() }

        fun get(): SdkApplication = instance
    }
}
