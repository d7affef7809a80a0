/*
 * Reports availability only when the SDK, crash reporting, ANR detection and the background-ANR
 * flag all allow it.
 */
package anr.detection

import app.anr.AnrConfigurationsProvider
import instabug.core.SdkCore
import crashreporting.CrashReportingApi

internal class AnrAvailability(
    private val crashesConfigurationsProvider: CrashReportingApi,
    private val anrConfigurationsProvider: AnrConfigurationsProvider,
) : AvailabilityCheck {

    private val availability by BgAnrFeatureFlags.availability.toRequestPair()

    override fun isAvailable(): Boolean =
        SdkCore.isEnabled() &&
                (crashesConfigurationsProvider.isEnabled() and crashesConfigurationsProvider.isCrashReportingAvailable()) &&
                anrConfigurationsProvider.isAnrEnabled() &&
                availability
}
