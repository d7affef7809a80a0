package di

import org.koin.core.Koin
import org.koin.dsl.koinApplication

/**
 * The member SDK's own Koin, apart from the host app's: made on first use with the SDK's modules.
 */
object SdkKoinHolder {
    private val application by lazy { koinApplication { modules(membershipModule) } }

    fun koin(): Koin = application.koin
}
