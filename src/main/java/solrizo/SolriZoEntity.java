/*
 * Immutable record of one activity entry: id, optional session id, creation instant, sport, title,
 * description, duration, length in meters and sync state. Equality, hashing and the text form
 * cover all nine fields. A second constructor builds an entry from fewer arguments, choosing
 * defaults through a bit mask.
 */
package solrizo;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.DateTimePeriod;
import kotlinx.datetime.Instant;

public final class SolriZoEntity {
    public final long id;

    /**
     * May be null, unlike creationDate, duration and state, which the primary constructor rejects
     * when null.
     */
    public final Long sessionId;
    public final Instant creationDate;

    public final SportType sportType;

    public final String title;

    public final String description;

    public final DateTimePeriod duration;

    public final int lengthInMeters;

    public final SyncState state;

    public SolriZoEntity(long id, Long sessionId, Instant creationDate, SportType sportType, String title, String description, DateTimePeriod duration, int lengthInMeters, SyncState state) {
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(state, "state");

        this.id = id;
        this.sessionId = sessionId;
        this.creationDate = creationDate;
        this.sportType = sportType;
        this.title = title;
        this.description = description;
        this.duration = duration;
        this.lengthInMeters = lengthInMeters;
        this.state = state;
    }

    // Bits of defaultsMask select the default value for the matching parameter
    public SolriZoEntity(Long sessionId, Instant creationDate, SportType sportType, String title, DateTimePeriod duration, int lengthInMeters, int defaultsMask) {
        // Id is always 0 and description always null. Bit 2 nulls sessionId, 8 sportType, 0x10
        // title, and 0x100 sets state to TO_COMPLETE. With 0x100 clear, state is null and the
        // primary constructor throws, so callers must set that bit. Example: mask 0x11A
        // (2+8+0x10+0x100) gives null sessionId, sportType and title with state TO_COMPLETE.
        this(0L, (defaultsMask & 2) != 0 ? null : sessionId, creationDate, (defaultsMask & 8) != 0 ? null : sportType, (defaultsMask & 0x10) != 0 ? null : title, null, duration, lengthInMeters, (defaultsMask & 0x100) != 0 ? SyncState.TO_COMPLETE : null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SolriZoEntity)) return false;

        SolriZoEntity that = (SolriZoEntity) o;

        if (id != that.id) return false;
        // Intrinsics.areEqual accepts null on either side, so two null session ids count as equal.
        if (!(Intrinsics.areEqual(sessionId, that.sessionId))) return false;
        if (!(Intrinsics.areEqual(creationDate, that.creationDate))) return false;
        // Enum fields are compared by identity, which is enough because each enum constant exists
        // once.
        if (sportType != that.sportType) return false;
        if (!(Intrinsics.areEqual(title, that.title))) return false;
        if (!(Intrinsics.areEqual(description, that.description))) return false;
        if (!(Intrinsics.areEqual(duration, that.duration))) return false;
        if (lengthInMeters != that.lengthInMeters) return false;
        return state == that.state;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        // Nullable fields add 0 when null, matching how equals treats two nulls as equal.
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + creationDate.hashCode();
        result = 31 * result + (sportType != null ? sportType.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + duration.hashCode();
        // Multiplying here and then adding state gives the same result as the usual 31 * result +
        // state step.
        result = (31 * result + Integer.hashCode(lengthInMeters)) * 31;
        result = result + state.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SolriZoEntity(id=" + id + ", sessionId=" + sessionId + ", creationDate=" + creationDate + ", sportType=" + sportType + ", title=" + title + ", description=" + description + ", duration=" + duration + ", lengthInMeters=" + lengthInMeters + ", state=" + state + ")";
    }
}
