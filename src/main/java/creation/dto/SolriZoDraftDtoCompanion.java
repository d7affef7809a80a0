/*
 * Returns the shared SolriZoDraftDtoSerializer singleton, reached through
 * SolriZoDraftDto.Companion.
 */
package creation.dto;

public final class SolriZoDraftDtoCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return SolriZoDraftDtoSerializer.INSTANCE;
    }
}
