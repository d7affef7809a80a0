package app.config2;

import analytics.AppUtils;

import vi.VariantProvider;

public final class VariantProviderAdapter implements VariantProvider {
    public final LocalConfig localConfig;

    public VariantProviderAdapter(LocalConfig defaultConfig) {
        // Rejects null at construction instead of at first use.
        AppUtils.requireNonNullParameter(defaultConfig, "defaultConfig");
        this.localConfig = defaultConfig;
    }
}
