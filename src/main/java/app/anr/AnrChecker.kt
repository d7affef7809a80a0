/*
 * Reports ANR as enabled only when app-wide crash reporting, the settable anrEnabled flag (true by
 * default) and the delegated ANR preference are all true.
 */
package app.anr

import app.create.support.AppUtils
import app.diagnostics.collectors.CrashServices
import app.instabug2.CrashReportingKeys

class AnrChecker : AnrAvailabilityProvider {
    var anrEnabled = true
    // All three conditions are always evaluated
    fun isAnrReportingEnabled() = AppUtils.isCrashReportingEnabled() and anrEnabled and isAnrAvailable
    private val isAnrAvailable: Boolean by CrashServices.createCrashPrefs(CrashReportingKeys.ANR)
}
