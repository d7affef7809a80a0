/*
 * Gives access to the shared serializer singleton for ProfileDto.
 */
package account.dto;

public final class ProfileDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ProfileDtoSerializer.INSTANCE;
    }
}
