/*
 * Holds one review with a required date and rating, plus an optional name, avatar, current-user
 * flag and comment. The constructor takes a bit mask of the fields the decoder saw. It rejects
 * input that lacks the date or rating bit through the library's missing-field exception, tied to
 * FirstReviewDtoSerializer's descriptor, and stores null for each other field whose bit is clear.
 * equals, hashCode and toString each cover all six fields in declaration order.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.datetime.LocalDate;

@Serializable
public final class FirstReviewDto {
    public static final FirstReviewDtoCompanion Companion = new FirstReviewDtoCompanion();
    public final LocalDate date;
    public final String firstname;
    public final String avatar;
    public final Boolean reviewerIsCurrentUser;
    public final int rating;
    public final String comment;

    /**
     * Bit positions follow field order: date 1, firstname 2, avatar 4, reviewerIsCurrentUser 8,
     * rating 0x10, comment 0x20. Once their bits pass the check, date and rating are stored as
     * given.
     */
    public FirstReviewDto(int seenFields, LocalDate date, String firstname, String avatar, Boolean reviewerIsCurrentUser,
            int rating, String comment) {
        // "date" and "rating" are required
        if (17 != (seenFields & 0x11)) {
            // 17 is 0x11, which is bits 0 and 4. A seenFields of 0x13 passes; 0x12, which has no
            // date bit, goes to PluginExceptionsKt.throwMissingFieldException.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 17, FirstReviewDtoSerializer.descriptor);
            // If it returns, throw null still aborts with a NullPointerException, so no half-built
            // object escapes.
            throw null;
        }
        this.date = date;
        // A clear bit forces null even when a non-null firstname argument is passed, so the caller
        // must set the bit for the value to be kept.
        if ((seenFields & 2) == 0) {
            this.firstname = null;
        } else {
            this.firstname = firstname;
        }
        if ((seenFields & 4) == 0) {
            this.avatar = null;
        } else {
            this.avatar = avatar;
        }
        if ((seenFields & 8) == 0) {
            this.reviewerIsCurrentUser = null;
        } else {
            this.reviewerIsCurrentUser = reviewerIsCurrentUser;
        }
        // rating is a primitive and its bit is checked above, so it is stored exactly as passed.
        this.rating = rating;
        if ((seenFields & 0x20) == 0) {
            this.comment = null;
        } else {
            this.comment = comment;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FirstReviewDto)) {
            return false;
        }
        FirstReviewDto other = (FirstReviewDto) o;
        LocalDate otherDate = other.date;
        if (!Intrinsics.areEqual(this.date, otherDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstname, other.firstname)) {
            return false;
        }
        if (!Intrinsics.areEqual(avatar, other.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(reviewerIsCurrentUser, other.reviewerIsCurrentUser)) {
            return false;
        }
        if (rating != other.rating) {
            return false;
        }
        if (!Intrinsics.areEqual(comment, other.comment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // date is dereferenced directly, so it must be non-null here, while each nullable field
        // adds 0 when null. Each step multiplies the running total by 31 before the next field's
        // hash is added.
        int result = date.hashCode() * 31;
        String firstname = this.firstname;
        result = (result + (firstname == null ? 0 : firstname.hashCode())) * 31;
        String avatar = this.avatar;
        result = (result + (avatar == null ? 0 : avatar.hashCode())) * 31;
        Boolean reviewerIsCurrentUser = this.reviewerIsCurrentUser;
        result = (result + (reviewerIsCurrentUser == null ? 0 : reviewerIsCurrentUser.hashCode())) * 31;
        // Integer.hashCode(rating) returns rating itself, so a rating of 4 adds 4 before the next
        // multiply by 31.
        result = (result + Integer.hashCode(rating)) * 31;
        String comment = this.comment;
        return result + (comment != null ? comment.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FirstReviewDto(date=" + date + ", firstname=" + firstname + ", avatar=" + avatar
                + ", reviewerIsCurrentUser=" + reviewerIsCurrentUser + ", rating=" + rating + ", comment=" + comment
                + ")";
    }
}
