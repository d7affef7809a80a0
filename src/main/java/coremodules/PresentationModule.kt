package coremodules

import org.koin.dsl.module

/** A layer of the member SDK's Koin graph; nothing of the built SDK is resolved from it yet. */
object PresentationModule {
    val module = module { }
}
