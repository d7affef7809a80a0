/*
 * A serializable pair of integer distance and elevation values, one point of an elevation profile,
 * with value equality. The serializer builds it through the mask constructor, which rejects input
 * that lacks either field.
 */
package lorreren;
import kotlinx.serialization.internal.PluginExceptionsKt;



import kotlinx.serialization.Serializable;

@Serializable
public final class ElevationPointEntity {
    /**
     * Gives callers the serializer, ElevationPointEntitySerializer.INSTANCE.
     */
    public static final ElevationPointEntityCompanion Companion = new ElevationPointEntityCompanion();
    public final int distance;
    public final int elevation;

    public ElevationPointEntity(int distance, int elevation) {
        this.distance = distance;
        this.elevation = elevation;
    }

    // Used by the serializer: both fields (mask bits 1 and 2) must have been read.
    public ElevationPointEntity(int seenMask, int distance, int elevation) {
        // A mask of 1 means only distance was read: 1 & 3 is 1, not 3, so the missing-field
        // exception is raised with the descriptor. A mask of 3 passes.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ElevationPointEntitySerializer.descriptor);
            throw null;
        }
        this.distance = distance;
        this.elevation = elevation;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof ElevationPointEntity)) {
            return false;
        }
        ElevationPointEntity elevationPointEntity = (ElevationPointEntity) object;
        if (this.distance != elevationPointEntity.distance) {
            return false;
        }
        if (this.elevation != elevationPointEntity.elevation) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so distance 2 and elevation 5 give 2 * 31 + 5
        // = 67.
        return Integer.hashCode(this.elevation) + Integer.hashCode(this.distance) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ElevationPointEntity(distance=");
        stringBuilder.append(this.distance);
        stringBuilder.append(", elevation=");
        return (stringBuilder).append(this.elevation).append(")").toString();
    }
}
