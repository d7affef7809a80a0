package provider

import holder.ContextHolder

/** The member SDK's context, set by its start-up initializer. */
object ContextProvider {
    lateinit var contextHolder: ContextHolder
}
