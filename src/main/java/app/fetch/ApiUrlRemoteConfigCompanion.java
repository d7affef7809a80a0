/*
 * Hands out the shared ApiUrlRemoteConfigSerializer instance, which decodeConfig uses when parsing
 * remote config.
 */
package app.fetch;

public final class ApiUrlRemoteConfigCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ApiUrlRemoteConfigSerializer.instance;
    }
}
