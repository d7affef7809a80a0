/*
 * Returns the shared CreationDtoSerializer instance as CreationDto's serializer.
 */
package creation.dto;

import kotlinx.serialization.KSerializer;

public final class CreationDtoCompanion {
    public final KSerializer serializer() {
        return CreationDtoSerializer.INSTANCE;
    }
}
