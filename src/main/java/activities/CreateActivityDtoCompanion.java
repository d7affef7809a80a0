/*
 * Returns the single shared serializer instance for CreateActivityDto.
 */
package activities;

public final class CreateActivityDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CreateActivityDtoSerializer.INSTANCE;
    }
}
