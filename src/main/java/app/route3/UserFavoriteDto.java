/*
 * Describes one favorited route with its identifying, descriptive and classification fields.
 * UserFavoriteDtoSerializer decodes it through the mask constructor, which requires the first
 * eight fields and falls back to OTHER for the last two. When encoding, the serializer leaves
 * those two out while they hold OTHER. The static childSerializers array supplies the enum
 * serializers for indices 8 and 9 to both directions.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.datetime.DateTimePeriod;

import java.time.ZonedDateTime;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import decathlon.reviews.SportType;

@Serializable
public final class UserFavoriteDto {
    public static final UserFavoriteDtoCompanion Companion = new UserFavoriteDtoCompanion();
    /**
     * Indices 0 to 7 are null because the serializer names their serializers directly. Indices 8
     * and 9 are enum serializers built from the constants of Difficulty and SportType under their
     * serial names.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, null, EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.route.DifficultyLevelDto", Difficulty.values()), EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.SportTypeDto", SportType.values())};
    public final Double averageRating;
    public final ZonedDateTime addedAt;
    public final Difficulty difficulty;
    public final DateTimePeriod estimatedDuration;
    public final String imageUrl;
    public final int lengthInMeters;
    public final int reviewsCount;
    public final String routeId;
    public final SportType sportType;
    public final String title;

    public UserFavoriteDto(int i, String str, ZonedDateTime zonedDateTime, String str2, Double d, int i2, String str3, DateTimePeriod duration, int i3, Difficulty difficultyLevelDto, SportType sportType2) {
        // 255 covers bits 0 to 7, the eight required fields from routeId to lengthInMeters. Bits 8
        // (256) and 9 (512) are left out of this check because those two fields are optional.
        if (255 != (i & 255)) {
            PluginExceptionsKt.throwMissingFieldException(i, 255, UserFavoriteDtoSerializer.descriptor);
            throw null;
        }
        this.routeId = str;
        this.addedAt = zonedDateTime;
        this.title = str2;
        this.averageRating = d;
        this.reviewsCount = i2;
        this.imageUrl = str3;
        this.estimatedDuration = duration;
        this.lengthInMeters = i3;
        // Difficulty and sport type fall back to OTHER when absent from the input
        if ((i & 256) == 0) {
            this.difficulty = Difficulty.OTHER;
        } else {
            this.difficulty = difficultyLevelDto;
        }
        // With mask 767 (255 + 512), difficulty stays OTHER while sportType is taken from the
        // argument; with 1023, both come from the arguments.
        if ((i & 512) == 0) {
            this.sportType = SportType.OTHER;
        } else {
            this.sportType = sportType2;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserFavoriteDto)) {
            return false;
        }
        UserFavoriteDto userFavoriteDto = (UserFavoriteDto) obj;
        String str = userFavoriteDto.routeId;
        // Enums compare by identity, and the nullable averageRating and imageUrl use null-aware
        // equality.
        return Intrinsics.areEqual(this.routeId, str) && Intrinsics.areEqual(this.addedAt, userFavoriteDto.addedAt) && Intrinsics.areEqual(this.title, userFavoriteDto.title) && Intrinsics.areEqual(this.averageRating, userFavoriteDto.averageRating) && this.reviewsCount == userFavoriteDto.reviewsCount && Intrinsics.areEqual(this.imageUrl, userFavoriteDto.imageUrl) && Intrinsics.areEqual(this.estimatedDuration, userFavoriteDto.estimatedDuration) && this.lengthInMeters == userFavoriteDto.lengthInMeters && this.difficulty == userFavoriteDto.difficulty && this.sportType == userFavoriteDto.sportType;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31, counting a null averageRating or
        // imageUrl as 0; every other reference field is expected to be non-null here.
        int combine = (((this.addedAt.hashCode() + (this.routeId.hashCode() * 31)) * 31) + (this.title).hashCode()) * 31;
        Double d = this.averageRating;
        int m = (((combine + (d == null ? 0 : d.hashCode())) * 31) + Integer.hashCode(this.reviewsCount)) * 31;
        String str = this.imageUrl;
        return this.sportType.hashCode() + ((this.difficulty.hashCode() + (((this.estimatedDuration.hashCode() + ((m + (str != null ? str.hashCode() : 0)) * 31)) * 31) + Integer.hashCode(this.lengthInMeters)) * 31) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserFavoriteDto(routeId=");
        sb.append(this.routeId);
        sb.append(", addedAt=");
        sb.append(this.addedAt);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", averageRating=");
        sb.append(this.averageRating);
        sb.append(", reviewsCount=");
        sb.append(this.reviewsCount);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", estimatedDuration=");
        sb.append(this.estimatedDuration);
        sb.append(", lengthInMeters=");
        sb.append(this.lengthInMeters);
        sb.append(", difficulty=");
        sb.append(this.difficulty);
        sb.append(", sportType=");
        sb.append(this.sportType);
        sb.append(')');
        return sb.toString();
    }
}
