/*
 * Returns the shared SolriZoCompletedDtoSerializer singleton, reached through
 * SolriZoCompletedDto.Companion.
 */
package creation.dto;

public final class SolriZoCompletedDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SolriZoCompletedDtoSerializer.INSTANCE;
    }
}
