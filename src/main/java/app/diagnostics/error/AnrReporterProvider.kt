/*
 * Reports whether ANR checking is enabled; the cast throws if the registry holds another type.
 */
package app.diagnostics.error

import app.anr.AnrChecker
import registry.ServiceRegistry

internal object AnrReporterProvider : () -> Any {
    override fun invoke(): Any =
        (ServiceRegistry.anrChecker as AnrChecker).isAnrEnabled()
}
