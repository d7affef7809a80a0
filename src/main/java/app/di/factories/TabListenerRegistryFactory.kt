/*
 * Factory that creates a new TabListenerRegistry each time it is invoked.
 */
package app.di.factories

import app.diagnostics4.TabListenerRegistry

object TabListenerRegistryFactory : () -> Any {

    override fun invoke(): Any = TabListenerRegistry()
}
