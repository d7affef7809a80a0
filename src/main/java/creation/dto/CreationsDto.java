package creation.dto;

import a90.d_2;

import analytics.AppUtils;
import app.hiking.ui.CallKitHelper;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class CreationsDto {
    public final List<CreationDto> creations;

    public static final CreationsDtoCompanion Companion = new CreationsDtoCompanion();
    /**
     * Slot 0 wraps CreationDtoSerializer.INSTANCE and serves the creations element.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{new d_2(CreationDtoSerializer.INSTANCE, 0)};

    /**
     * Bit 0 must be set or construction fails; an empty list passes.
     */
    public CreationsDto(int seen, List creations) {
        if (1 == (seen & 1)) {
            this.creations = creations;
        } else {
            CallKitHelper.throwMissingFieldException(seen, 1, CreationsDtoSerializer.descriptor);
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
        if (!AppUtils.areEqual(creations, other.creations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // creations is dereferenced, so hashCode throws if it is null.
        return creations.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationsDto(creations=" + creations + ")";
    }
}
