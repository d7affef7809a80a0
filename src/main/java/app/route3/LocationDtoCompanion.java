/*
 * Hands out the shared LocationDtoSerializer instance for LocationDto.
 */
package app.route3;
import kotlinx.serialization.KSerializer;

public final class LocationDtoCompanion {

    public final KSerializer serializer() {
        return LocationDtoSerializer.INSTANCE;
    }
}
