package modules

import org.koin.dsl.module

/**
 * The login SDK's auth manager and AppAuth service are defined in its own feedback module
 * (app/di/SdkModules.kt), which [DataModules] loads; nothing else of the domain is resolved
 * through Koin.
 */
object DomainModules {

    val module = module { }
}
