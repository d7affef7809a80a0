package app.config2;

import analytics.AppUtils;

import zh.ConfigProvider;

public final class ConfigProviderAdapter implements ConfigProvider {
    public final LocalConfig localConfig;

    public ConfigProviderAdapter(LocalConfig defaultConfig) {
        // Rejects null at construction, so isEnabled calls never meet a missing config.
        AppUtils.requireNonNullParameter(defaultConfig, "defaultConfig");
        this.localConfig = defaultConfig;
    }
}
