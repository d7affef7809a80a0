/*
 * Returns the shared NorleRaDtoSerializer instance for NorleRaDto values.
 */
package app.route3;

import kotlinx.serialization.KSerializer;

public final class NorleRaDtoCompanion {
    public final KSerializer serializer() {
        return NorleRaDtoSerializer.INSTANCE;
    }
}
