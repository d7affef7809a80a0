/*
 * Factory that returns a new DiagnosticsTrace, typed as Any, on each invocation.
 */
package app.providers

import tracing.DiagnosticsTrace

internal object TraceStoreFactory : () -> Any {
    override fun invoke(): Any = DiagnosticsTrace()
}
