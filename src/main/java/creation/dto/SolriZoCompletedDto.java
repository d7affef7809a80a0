/*
 * Holds eleven values for kotlinx.serialization: start and end times, a duration, a language code,
 * a track, distance, elevation gain, sport type, title, description and photos. The app-side
 * constructor fills lang from the default locale. The seenFields constructor is called by
 * SolriZoCompletedDtoSerializer after decoding and rejects input that lacks any required element.
 * The static serializers array holds per-index element serializers shared with that serializer.
 * equals, hashCode and toString cover all eleven fields.
 */
package creation.dto;

import decathlon.reviews.SportType;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@kotlinx.serialization.Serializable
public final class SolriZoCompletedDto {

    /**
     * Gives callers the serializer singleton through serializer().
     */
    public static final SolriZoCompletedDtoCompanion Companion = new SolriZoCompletedDtoCompanion();
    /**
     * Indexed by element position. A null marks an element whose serializer is chosen directly in
     * SolriZoCompletedDtoSerializer. Index 4 handles a list of lists of doubles, 7 is an enum
     * serializer over SportType.values(), and 10 is a list handled by PhotoDtoSerializer. Moving
     * an entry breaks the serializer's lookups at 4, 7 and 10.
     */
    public static final kotlinx.serialization.KSerializer[] serializers = {null, null, null, null,
            new kotlinx.serialization.internal.ArrayListSerializer(new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.DoubleSerializer.INSTANCE)), null, null,
            kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.SportTypeDto", SportType.values()), null, null,
            new kotlinx.serialization.internal.ArrayListSerializer(PhotoDtoSerializer.INSTANCE)};
    public final ZonedDateTime creationStart;
    public final ZonedDateTime creationEnd;
    public final kotlinx.datetime.DateTimePeriod totalDuration;
    /**
     * Of the eleven elements, only lang may be absent from decoded input; when absent it is filled
     * with the device's language code.
     */
    public final String lang;
    public final List userTrack;
    public final Integer distanceInMeters;
    public final Integer positiveElevationInMeters;
    public final SportType sportType;
    public final String title;
    public final String description;
    public final List photos;

    /**
     * lang is not a parameter; it is read from Locale.getDefault() at construction, for example
     * "fr" when the default locale is French. totalDuration, title and description must be
     * non-null, and the other references are not checked.
     */
    public SolriZoCompletedDto(ZonedDateTime creationStart, ZonedDateTime creationEnd,
                                          kotlinx.datetime.DateTimePeriod totalDuration, ArrayList userTrack, Integer distanceInMeters,
                                          Integer positiveElevationInMeters, SportType sportType, String title,
                                          String description, ArrayList photos) {
        super();
        String lang = Locale.getDefault().getLanguage();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lang, "getLanguage(...)");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(totalDuration, "totalDuration");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        this.creationStart = creationStart;
        this.creationEnd = creationEnd;
        this.totalDuration = totalDuration;
        this.lang = lang;
        this.userTrack = userTrack;
        this.distanceInMeters = distanceInMeters;
        this.positiveElevationInMeters = positiveElevationInMeters;
        this.sportType = sportType;
        this.title = title;
        this.description = description;
        this.photos = photos;
    }

    /**
     * seenFields has bit i set when element i was decoded, in descriptor order: bit value 1 is
     * creation_start, 8 is lang and 1024 is photos.
     */
    public SolriZoCompletedDto(int seenFields, ZonedDateTime creationStart, ZonedDateTime creationEnd,
                                          kotlinx.datetime.DateTimePeriod totalDuration, String lang, List userTrack,
                                          Integer distanceInMeters, Integer positiveElevationInMeters,
                                          SportType sportType, String title, String description, List photos) {
        super();
        String resolvedLang;
        // Every field except lang (bit 3) must have been read.
        if (2039 != (seenFields & 2039)) {
            // For example, a payload without title leaves bit 256 clear, so seenFields & 2039 is
            // 1783 and the missing-field exception reports the absent elements.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 2039, SolriZoCompletedDtoSerializer.descriptor);
            // The helper throws, so this statement only closes the branch for Java's
            // definite-assignment rules on the final fields.
            throw null;
        } else {
            this.creationStart = creationStart;
            this.creationEnd = creationEnd;
            this.totalDuration = totalDuration;
            // When lang was absent from the input it falls back to the current locale's language,
            // the same rule as in the app-side constructor.
            if ((seenFields & 8) == 0) {
                Locale locale = Locale.getDefault();
                resolvedLang = locale.getLanguage();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resolvedLang, "getLanguage(...)");
            } else {
                resolvedLang = lang;
            }

            this.lang = resolvedLang;
            this.userTrack = userTrack;
            this.distanceInMeters = distanceInMeters;
            this.positiveElevationInMeters = positiveElevationInMeters;
            this.sportType = sportType;
            this.title = title;
            this.description = description;
            this.photos = photos;
        }
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof SolriZoCompletedDto)) {
            result = false;
        } else {
            SolriZoCompletedDto that = (SolriZoCompletedDto) other;
            ZonedDateTime otherStart = that.creationStart;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.creationStart, otherStart)) {
                result = false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.creationEnd, that.creationEnd)) {
                result = false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.totalDuration, that.totalDuration)) {
                result = false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lang, that.lang)) {
                result = false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userTrack, that.userTrack)) {
                result = false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.distanceInMeters, that.distanceInMeters)) {
                result = false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.positiveElevationInMeters, that.positiveElevationInMeters)) {
                result = false;
            } else if (this.sportType != that.sportType) {
                result = false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, that.title)) {
                result = false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, that.description)) {
                result = false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photos, that.photos)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over the fields in declaration order, so each hash is scaled
        // by 31 once per later field; creationStart's hash ends up multiplied by 31^10. Nullable
        // creationEnd, userTrack, distanceInMeters and positiveElevationInMeters contribute 0 when
        // null.
        int result = this.creationStart.hashCode();

        int fieldHash;
        ZonedDateTime end = this.creationEnd;
        if (end == null) {
            fieldHash = 0;
        } else {
            fieldHash = end.hashCode();
        }

        result = ((result * 31 + fieldHash) * 31 + this.totalDuration.hashCode()) * 31 + this.lang.hashCode();
        List track = this.userTrack;
        if (track == null) {
            fieldHash = 0;
        } else {
            fieldHash = track.hashCode();
        }

        result = result * 31 + fieldHash;
        Integer number = this.distanceInMeters;
        if (number == null) {
            fieldHash = 0;
        } else {
            fieldHash = number.hashCode();
        }

        result = result * 31 + fieldHash;
        number = this.positiveElevationInMeters;
        if (number == null) {
            fieldHash = 0;
        } else {
            fieldHash = number.hashCode();
        }

        return (((((result * 31 + fieldHash) * 31 + this.sportType.hashCode()) * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31 + this.photos.hashCode());
    }

    @Override
    public String toString() {
        return "SolriZoCompletedDto(creationStart=" + this.creationStart + ", creationEnd=" + this.creationEnd + ", " +
                "totalDuration=" + this.totalDuration + ", " +
                "lang=" + this.lang + ", userTrack=" + this.userTrack + ", " + "distanceInMeters=" + this.distanceInMeters + ", " + "positiveElevationInMeters=" + this.positiveElevationInMeters + ", " + "sportTypeDto=" + this.sportType + ", title=" + this.title + ", description=" + this.description + ", " +
                "photos=" + this.photos + ")";
    }
}
