/*
 * Builds a fresh AnrAvailability on each call from the crash services and the registered ANR
 * configurations.
 */
package anr.detection

import app.diagnostics.collectors.CrashServices
import providers.ProviderRegistry

internal object AnrAvailabilityFactory : () -> AnrAvailability {

    override fun invoke(): AnrAvailability =
        AnrAvailability(
            CrashServices.getServices(),
            ProviderRegistry.anrConfigurations(),
        )

}
