/*
 * Returns the shared CreationsDtoSerializer instance as CreationsDto's serializer.
 */
package creation.dto;

import kotlinx.serialization.KSerializer;

public final class CreationsDtoCompanion {
    public final KSerializer serializer() {
        return CreationsDtoSerializer.INSTANCE;
    }
}
