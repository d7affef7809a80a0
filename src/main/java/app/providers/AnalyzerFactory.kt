/*
 * Factory that returns a new DiagnosticsPreferences, typed as Any, on each invocation.
 */
package app.providers

import app.diagnostics.DiagnosticsPreferences

internal object AnalyzerFactory : () -> Any {
    override fun invoke(): Any = DiagnosticsPreferences()
}
