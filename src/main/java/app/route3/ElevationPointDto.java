/*
 * Holds an immutable pair of integer distance and elevation values, with equality, hashing and
 * text form based on both fields. Its encoded form comes from ElevationPointDtoSerializer, named
 * in the annotation, and the static Companion also hands that serializer out.
 */
package app.route3;
import kotlinx.serialization.Serializable;

import serializers.ElevationPointDtoSerializer;

@Serializable(
   with = ElevationPointDtoSerializer.class
)
public final class ElevationPointDto {
   public static final ElevationPointDtoCompanion Companion = new ElevationPointDtoCompanion();
   public final int distance;
   public final int elevation;

   public ElevationPointDto(int distance, int elevation) {
      this.distance = distance;
      this.elevation = elevation;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ElevationPointDto)) {
         return false;
      } else {
         ElevationPointDto point = (ElevationPointDto)other;
         if (this.distance != point.distance) {
            return false;
         } else {
            return this.elevation == point.elevation;
         }
      }
   }

   public int hashCode() {
      // Integer.hashCode returns the value itself, so the result is distance*31 + elevation; for
      // example (1, 2) hashes to 33, and equal points always hash alike.
      return Integer.hashCode(this.distance) * 31 + Integer.hashCode(this.elevation);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ElevationPointDto(distance=");
      builder.append(this.distance);
      builder.append(", elevation=");
      // Produces text such as ElevationPointDto(distance=1, elevation=2).
      return builder.append(this.elevation).append(")").toString();
   }
}
