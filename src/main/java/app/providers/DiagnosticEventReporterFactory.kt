/*
 * Factory that returns a new DiagnosticEventReporter, typed as Any, on each invocation.
 */
package app.providers

import core.diagnostics.DiagnosticEventReporter

internal object DiagnosticEventReporterFactory : () -> Any {
    override fun invoke(): Any = DiagnosticEventReporter()
}
