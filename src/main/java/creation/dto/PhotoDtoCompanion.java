/*
 * Returns the shared PhotoDtoSerializer instance as PhotoDto's serializer.
 */
package creation.dto;

import kotlinx.serialization.KSerializer;

public final class PhotoDtoCompanion {
    public final KSerializer serializer() {
        return PhotoDtoSerializer.INSTANCE;
    }
}
