/*
 * Holds an immutable route summary: sport type, difficulty, length and climb in meters, estimated
 * duration and download size. RouteDetailsDtoSerializer builds it through the mask constructor,
 * which checks four required bits and uses the OTHER constant for either enum whose bit is clear.
 * The static serializers array supplies the enum serializers, which the serializer class reads by
 * index. Equality, hashing and toString cover all six fields.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.datetime.DateTimePeriod;

import decathlon.reviews.SportType;

@Serializable
public final class RouteDetailsDto {
   public static final RouteDetailsDtoCompanion Companion = new RouteDetailsDtoCompanion();
   /**
    * Slots 0 and 1 hold enum serializers that carry their own serial names and map constants by
    * name from values(). The four null slots take no serializer from this array; the serializer
    * class supplies those elements' serializers itself.
    */
   public static final KSerializer[] serializers = new KSerializer[]{EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.SportTypeDto", SportType.values()), EnumsKt.createSimpleEnumSerializer("com.torrodex.outdoor.api.dto.route.DifficultyLevelDto", Difficulty.values()), null, null, null, null};
   public final Difficulty difficulty;
   public final FileSizeDto downloadSize;
   public final DateTimePeriod estimatedDuration;
   public final int lengthInMeters;
   public final SportType sportType;
   public final int uphillInMeters;

   public RouteDetailsDto(int mask, SportType sportType, Difficulty difficulty, int lengthInMeters, int uphillInMeters, DateTimePeriod estimatedDuration, FileSizeDto downloadSize) {
      // length, uphill, duration and download size are required
      if (60 != (mask & 60)) {
         // For example, a mask of 28 lacks bit 32 (download_size), so 28 & 60 = 28, not 60, and
         // the missing-field error is raised.
         PluginExceptionsKt.throwMissingFieldException(mask, 60, RouteDetailsDtoSerializer.descriptor);
         throw null;
      } else {
         // A clear bit 1 means sport_type was absent, so SportType.OTHER applies. serialize omits
         // OTHER unless defaults are encoded, so the value survives a round trip.
         if ((mask & 1) == 0) {
            this.sportType = SportType.OTHER;
         } else {
            this.sportType = sportType;
         }

         if ((mask & 2) == 0) {
            this.difficulty = Difficulty.OTHER;
         } else {
            this.difficulty = difficulty;
         }

         this.lengthInMeters = lengthInMeters;
         this.uphillInMeters = uphillInMeters;
         // estimatedDuration must be present as an element but may be null, because it decodes
         // through the nullable path.
         this.estimatedDuration = estimatedDuration;
         this.downloadSize = downloadSize;
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RouteDetailsDto)) {
         return false;
      } else {
         RouteDetailsDto details = (RouteDetailsDto)other;
         // Enum fields are compared by identity, the object fields through Intrinsics.areEqual.
         if (this.sportType != details.sportType) {
            return false;
         } else if (this.difficulty != details.difficulty) {
            return false;
         } else if (this.lengthInMeters != details.lengthInMeters) {
            return false;
         } else if (this.uphillInMeters != details.uphillInMeters) {
            return false;
         } else if (!Intrinsics.areEqual(this.estimatedDuration, details.estimatedDuration)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.downloadSize, details.downloadSize);
         }
      }
   }

   public int hashCode() {
      int result = this.sportType.hashCode() * 31;
      result = (this.difficulty.hashCode() + result) * 31;
      result = (result + Integer.hashCode(this.lengthInMeters)) * 31;
      result = (result + Integer.hashCode(this.uphillInMeters)) * 31;
      DateTimePeriod duration = this.estimatedDuration;
      // estimatedDuration is the only field hashed with a null check, matching its nullable
      // element.
      result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
      return this.downloadSize.hashCode() + result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RouteDetailsDto(sportType=");
      builder.append(this.sportType);
      builder.append(", difficulty=");
      builder.append(this.difficulty);
      builder.append(", lengthInMeters=");
      builder.append(this.lengthInMeters);
      builder.append(", uphillInMeters=");
      builder.append(this.uphillInMeters);
      builder.append(", estimatedDuration=");
      builder.append(this.estimatedDuration);
      builder.append(", downloadSize=");
      builder.append(this.downloadSize);
      builder.append(")");
      return builder.toString();
   }
}
