/*
 * Reads the crash reporting settings and returns true only when reporting is both available and
 * enabled; the shared zero-arity instance serves as a reusable check.
 */
package app.flags2

import app.diagnostics.collectors.CrashServices
import crashreporting.CrashReportingSettings
import kotlin.jvm.internal.Lambda

class FeatureFlagCheck(arity: Int) : Lambda<Boolean>(arity), () -> Boolean {
    companion object {
        val instance = FeatureFlagCheck(0)
    }

    override operator fun invoke(): Boolean {
        val services = CrashServices.settings() as CrashReportingSettings
        val enabled = services.enabled
        return services.crashReportingAvailable and enabled
    }
}
