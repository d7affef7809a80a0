/*
 * Hands out the shared DatastoreUserAgentSerializer instance for DatastoreUserAgent's Companion.
 */
package app.prefs3;

import kotlinx.serialization.KSerializer;

public final class DatastoreUserAgentSerializerProvider {

    public final KSerializer serializer() {
        return DatastoreUserAgentSerializer.INSTANCE;
    }
}
