/*
 * Holds one user-created route as an immutable value. The constructor null-checks only
 * creationDate and stores all ten arguments. equals, hashCode and toString each cover all ten
 * fields. Equality compares sportType and difficultyLevel by identity and the other object fields
 * through a null-tolerant comparison.
 */
package creation;

import kotlin.jvm.internal.Intrinsics;
import route.Difficulty;
import route2.SportType;
import app.preview.ComposableKey;
import kotlinx.datetime.DateTimePeriod;
import kotlinx.datetime.Instant;

/**
 * Immutable UI model of a route created by the user.
 */
public final class CreationUiModel {

    /**
     * Identifier of the created route (nullable).
     */
    public final String id;

    /**
     * Human-readable title of the route (nullable).
     */
    public final String title;

    /**
     * Current creation state.
     */
    public final ComposableKey status;

    /**
     * Sport category (nullable).
     */
    public final SportType sportType;

    /**
     * Difficulty level classification (nullable).
     */
    public final Difficulty difficultyLevel;

    /**
     * Route duration (nullable).
     */
    public final DateTimePeriod duration;

    /**
     * Route length in meters.
     */
    public final int lengthInMeters;

    /**
     * Preview image URL (nullable).
     */
    public final String imageUrl;

    /**
     * Creation date.
     */
    public final Instant creationDate;

    /**
     * Optional completion identifier (nullable).
     */
    public final Long completionId;

    /**
     * Takes its arguments in the same order as the fields are declared. Any argument except
     * creationDate may be null.
     */
    public CreationUiModel(
            String id,
            String title,
            ComposableKey status,
            SportType sportType,
            Difficulty difficultyLevel,
            DateTimePeriod duration,
            int lengthInMeters,
            String imageUrl,
            Instant creationDate,
            Long completionId
    ) {
        // This check throws before any field is assigned, so a model never exists with a null
        // creation date.
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        this.id = id;
        this.title = title;
        this.status = status;
        this.sportType = sportType;
        this.difficultyLevel = difficultyLevel;
        this.duration = duration;
        this.lengthInMeters = lengthInMeters;
        this.imageUrl = imageUrl;
        this.creationDate = creationDate;
        this.completionId = completionId;
    }

    /**
     * Equality has to stay consistent with hashCode below, which folds in the same ten fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The pattern test rejects null and foreign types and binds the cast in one step. Because
        // the class is final, no subclass can take part in the comparison.
        if (!(o instanceof CreationUiModel that)) return false;
        // The int length is compared first, so models of different lengths are rejected before any
        // object comparison runs. areEqual treats two nulls as equal and otherwise calls equals.
        // Equal lengths with ids "a" and null therefore fail at the id check.
        return lengthInMeters == that.lengthInMeters
                && Intrinsics.areEqual(id, that.id)
                && Intrinsics.areEqual(title, that.title)
                && Intrinsics.areEqual(status, that.status)
                && sportType == that.sportType
                && difficultyLevel == that.difficultyLevel
                && Intrinsics.areEqual(duration, that.duration)
                && Intrinsics.areEqual(imageUrl, that.imageUrl)
                && Intrinsics.areEqual(creationDate, that.creationDate)
                && Intrinsics.areEqual(completionId, that.completionId);
    }

    /**
     * Equal models give equal hashes because the same ten fields are folded in the same order.
     */
    @Override
    public int hashCode() {
        // The hash is a 31-multiplier fold in field order, and a null field adds 0. For example,
        // with id null and title "a", the result after the title step is 31*0 + 97 = 97.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + status.hashCode();
        result = 31 * result + (sportType != null ? sportType.hashCode() : 0);
        result = 31 * result + (difficultyLevel != null ? difficultyLevel.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        // The length adds its raw value, so lengths 100 and 101 differ by exactly 1 at this step.
        result = 31 * result + lengthInMeters;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        // the date contributes the hash of its wrapped value
        result = 31 * result + creationDate.hashCode();
        result = 31 * result + (completionId != null ? completionId.hashCode() : 0);
        return result;
    }

    /**
     * Names every field in declaration order. Null fields print as "null" through string
     * concatenation.
     */
    @Override
    public String toString() {
        return "CreationUiModel(" +
                "id=" + id +
                ", title=" + title +
                ", status=" + status +
                ", sportType=" + sportType +
                ", difficultyLevel=" + difficultyLevel +
                ", duration=" + duration +
                ", lengthInMeters=" + lengthInMeters +
                ", imageUrl=" + imageUrl +
                ", creationDate=" + creationDate +
                ", completionId=" + completionId +
                ')';
    }
}
