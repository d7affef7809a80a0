/*
 * Adapts LocalConfig to the ConfigProvider interface by holding the instance it is given. A null
 * argument fails the Kotlin null-parameter check.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;

import zh.ConfigProvider;

public final class ConfigProviderAdapter implements ConfigProvider {
    public final LocalConfig localConfig;

    public ConfigProviderAdapter(LocalConfig defaultConfig) {
        Intrinsics.checkNotNullParameter(defaultConfig, "defaultConfig");
        this.localConfig = defaultConfig;
    }
}
