/*
 * Hands out the shared CreatorDtoSerializer instance for CreatorDto.
 */
package app.route3;
import kotlinx.serialization.KSerializer;

public final class CreatorDtoCompanion {

    public final KSerializer serializer() {
        return CreatorDtoSerializer.INSTANCE;
    }
}
