/*
 * Exposes the shared serializer singleton used to encode and decode PutFirstnameDto.
 */
package account.dto;

public final class PutFirstnameDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PutFirstnameDtoSerializer.INSTANCE;
    }
}
