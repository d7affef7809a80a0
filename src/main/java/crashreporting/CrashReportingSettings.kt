/*
 * Holds crash reporting settings: a mutable enabled flag that starts true, and two read-only flags
 * whose values come from delegates.
 */
package crashreporting

import app.instabug2.CrashReportingKeys
import app.diagnostics.collectors.CrashServices

class CrashReportingSettings: CrashReportingApi {
    private var enabled: Boolean = true

    /**
     * Reads go through the delegate that CrashServices.createCrashPrefs builds for the given
     * CrashReportingKeys constant.
     */
    private val isCrashReportingAvailable: Boolean by
        CrashServices.createCrashPrefs(CrashReportingKeys.CRASH_REPORTING_AVAILABLE)

    private val isCrashMetaDataCallbackEnabled: Boolean by
        CrashServices.createCrashPrefs(CrashReportingKeys.CRASH_METADATA_CALLBACK)
}
