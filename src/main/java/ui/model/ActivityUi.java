/*
 * Immutable value holder for one activity as the UI shows it, with equals, hashCode and toString
 * over all ten fields in declaration order. Only title and date must be present. The other eight
 * fields may be null, and each member below handles null explicitly, so nulls compare, hash and
 * print without failing.
 */
package ui.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.DateTimePeriod;

import kotlinx.datetime.Instant;

import route2.SportType;

import hashing.HashCombiner;

public final class ActivityUi {
    public final String id;
    public final String title;
    public final Instant date;
    public final String circuitId;
    public final String imageUrl;
    public final SportType sportType;
    public final Integer distanceInMeter;
    public final DateTimePeriod duration;
    public final Integer uphillInMeters;
    public final Integer myRatingValue;

    public ActivityUi(String id, String title, Instant date, String circuitId, String imageUrl,
            SportType sportType, Integer distanceInMeter, DateTimePeriod duration, Integer uphillInMeters,
            Integer myRatingValue) {
        // These checks run before any assignment, so a null title or date throws and no instance
        // is built.
        Intrinsics.checkNotNull(title, "title");
        Intrinsics.checkNotNull(date, "date");
        this.id = id;
        this.title = title;
        this.date = date;
        this.circuitId = circuitId;
        this.imageUrl = imageUrl;
        this.sportType = sportType;
        this.distanceInMeter = distanceInMeter;
        this.duration = duration;
        this.uphillInMeters = uphillInMeters;
        this.myRatingValue = myRatingValue;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference skips all field checks.
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActivityUi)) {
            return false;
        }
        ActivityUi other = (ActivityUi) o;
        String otherId = other.id;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
        // activities with a null id still match if every other field does.
        if (!Intrinsics.areEqual(id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(circuitId, other.circuitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        // sportType alone is compared by reference rather than through equals.
        if (sportType != other.sportType) {
            return false;
        }
        if (!Intrinsics.areEqual(distanceInMeter, other.distanceInMeter)) {
            return false;
        }
        if (!Intrinsics.areEqual(duration, other.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(uphillInMeters, other.uphillInMeters)) {
            return false;
        }
        if (!Intrinsics.areEqual(myRatingValue, other.myRatingValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Each step adds a field's hash, or 0 when the field is null, to the running total and
        // multiplies by 31; int arithmetic wraps on overflow.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        // title is never null, and it enters the hash through HashCombiner.combineHash with the
        // same multiplier 31.
        result = HashCombiner.combineHash(title, result, 31);
        // date needs no null guard because the constructor rejects null.
        result = (date.hashCode() + result) * 31;
        String circuitId = this.circuitId;
        result = (result + (circuitId == null ? 0 : circuitId.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        result = ((sportType == null ? 0 : sportType.hashCode()) + result) * 31;
        Integer distanceInMeter = this.distanceInMeter;
        result = (result + (distanceInMeter == null ? 0 : distanceInMeter.hashCode())) * 31;
        DateTimePeriod duration = this.duration;
        result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
        Integer uphillInMeters = this.uphillInMeters;
        result = (result + (uphillInMeters == null ? 0 : uphillInMeters.hashCode())) * 31;
        Integer myRatingValue = this.myRatingValue;
        // The last field is added without a final multiply, and objects that are equal field by
        // field produce equal sums.
        return result + (myRatingValue != null ? myRatingValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, since string concatenation converts them.
        return "ActivityUi(id=" + id + ", title=" + title + ", date=" + date + ", circuitId=" + circuitId
                + ", imageUrl=" + imageUrl + ", sportType=" + sportType + ", distanceInMeter=" + distanceInMeter
                + ", duration=" + duration + ", uphillInMeters=" + uphillInMeters + ", myRatingValue="
                + myRatingValue + ")";
    }
}
