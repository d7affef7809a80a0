package featuremodules

import org.koin.dsl.module

/** A feature of the member SDK's Koin graph; nothing of the built SDK is resolved from it yet. */
object MembershipModule {
    val module = module { }
}
