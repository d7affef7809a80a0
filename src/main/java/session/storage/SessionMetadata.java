/*
 * Value object for one session metadata row: uuid, start time, partial id and a mutable sync
 * status. equals and hashCode compare and combine all four fields, and toString prints them.
 */
package session.storage;

import app.hashing.HashHelpers;
import app.helpers.ComposerHelpers;
import app.lang.UnsignedInt;

public final class SessionMetadata {
    public final String uuid;
    public final long startTime;
    public final int partialId;
    /**
     * status is the only mutable field and is part of equals and hashCode, so changing it on an
     * instance held in a hash-based collection changes that instance's hash.
     */
    public String status;

    /**
     * Argument order differs from field order: partialId, startTime, uuid, status.
     */
    public SessionMetadata(int partialId, long startTime, String uuid, String status) {
        this.uuid = uuid;
        this.startTime = startTime;
        this.partialId = partialId;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionMetadata)) {
            return false;
        }
        SessionMetadata sourceMetadata = (SessionMetadata) other;
        boolean equals = kotlin.jvm.internal.Intrinsics.areEqual(this.uuid, sourceMetadata.uuid);
        if (!equals) return false;

        boolean equalStartTime = this.startTime == sourceMetadata.startTime;
        if (!equalStartTime) return false;

        boolean equalPartialId = this.partialId == sourceMetadata.partialId;
        if (!equalPartialId) return false;

        boolean equalStatus = kotlin.jvm.internal.Intrinsics.areEqual(this.status, sourceMetadata.status);
        if (!equalStatus) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences uuid and status, so both must be non-null here, while equals
        // tolerates nulls through areEqual.
        int hashCode = ComposerHelpers.hashLong(this.startTime, this.uuid.hashCode() * 31, 31);
        return this.status.hashCode() + HashHelpers.hashInt(this.partialId, hashCode, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SRSessionMetadata(uuid=");
        builder.append(this.uuid);
        builder.append(", startTime=");
        builder.append(this.startTime);
        builder.append(", partialId=");
        // partialId is printed through UnsignedInt.box, the same boxing the upload request uses
        // when it builds the session id.
        builder.append((Object) UnsignedInt.box(this.partialId));
        builder.append(", status=");
        return ComposerHelpers.appendWithSuffix(builder, this.status, ')');
    }
}
