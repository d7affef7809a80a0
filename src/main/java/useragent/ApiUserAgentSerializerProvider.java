/*
 * Returns the shared ApiUserAgentSerializer for ApiUserAgent's Companion.
 */
package useragent;

import kotlinx.serialization.KSerializer;

public final class ApiUserAgentSerializerProvider {

    public final KSerializer serializer() {
        return ApiUserAgentSerializer.INSTANCE;
    }
}
