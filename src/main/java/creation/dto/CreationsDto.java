/*
 * Wraps the list of creations decoded under the single required key creations.
 * CreationsDtoSerializer builds it through the mask constructor, and equality and hashing delegate
 * to the list.
 */
package creation.dto;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class CreationsDto {
    public final List<CreationDto> creations;

    public static final CreationsDtoCompanion Companion = new CreationsDtoCompanion();
    /**
     * Slot 0 serializes the list by applying CreationDtoSerializer.INSTANCE to each element.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{new ArrayListSerializer(CreationDtoSerializer.INSTANCE)};

    /**
     * Bit 0 must be set, meaning the creations key was present; otherwise the missing-field
     * exception is thrown.
     */
    public CreationsDto(int seen, List creations) {
        if (1 == (seen & 1)) {
            this.creations = creations;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CreationsDtoSerializer.descriptor);
            throw null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreationsDto)) {
            return false;
        }
        CreationsDto other = (CreationsDto) o;
        if (!Intrinsics.areEqual(creations, other.creations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Assumes creations is non-null, which the required key and the non-nullable list
        // serializer provide on the decoding path.
        return creations.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationsDto(creations=" + creations + ")";
    }
}
