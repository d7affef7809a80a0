/*
 * Returns a freshly built default CrashReportingSettings each time it is invoked.
 */
package app.diagnostics.collectors

import crashreporting.CrashReportingSettings

internal object SessionDataProviderFactory : () -> CrashReportingSettings {
    override fun invoke() =
        CrashReportingSettings()
}
