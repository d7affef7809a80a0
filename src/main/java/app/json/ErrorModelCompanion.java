/*
 * Hands out the shared ErrorModelSerializer for decoding ErrorModel values.
 */
package app.json;

import kotlinx.serialization.KSerializer;

public final class ErrorModelCompanion {
    public final KSerializer serializer() {
        return ErrorModelSerializer.INSTANCE;
    }
}
