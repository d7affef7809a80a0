/*
 * Adapts LocalConfig to the VariantProvider interface by keeping the instance passed in. A null
 * argument fails the Kotlin parameter check.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;

import vi.VariantProvider;

public final class VariantProviderAdapter implements VariantProvider {
    public final LocalConfig localConfig;

    public VariantProviderAdapter(LocalConfig defaultConfig) {
        Intrinsics.checkNotNullParameter(defaultConfig, "defaultConfig");
        this.localConfig = defaultConfig;
    }
}
