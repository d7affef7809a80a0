/*
 * Marker interface naming the configuration provider type the repro handler uses.
 */
package app.repro2;

import repro.ConfigurationsProvider;

public interface ReproStateConfigurationSource
    extends ConfigurationsProvider
{
}
