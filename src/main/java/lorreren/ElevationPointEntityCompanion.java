/*
 * Gives Kotlin serialization access to the shared ElevationPointEntity serializer.
 */
package lorreren;

import kotlinx.serialization.KSerializer;

public final class ElevationPointEntityCompanion {
    public final KSerializer serializer() {
        return ElevationPointEntitySerializer.INSTANCE;
    }
}
