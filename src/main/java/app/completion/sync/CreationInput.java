/*
 * Immutable value that holds a completion id together with an optional sport type, title,
 * description and photo URI list. Instances are compared field by field.
 */
package app.completion.sync;

import solrizo.SportType;

import java.util.List;

public final class CreationInput {
   public final long completionId;
   public final String description;
   /**
    * The list is stored as given, with no copy made here. Later changes the caller makes to it
    * show up in equals, hashCode and toString.
    */
   public final List<String> photoUris;
   public final SportType sportType;
   public final String title;

   public CreationInput(long completionId, SportType sportType, String title, String description, List photoUris) {
      this.completionId = completionId;
      this.sportType = sportType;
      this.title = title;
      this.description = description;
      this.photoUris = photoUris;
   }

   // Applies default arguments: each set bit of the mask replaces the matching value with null.
   public CreationInput(long completionId, SportType sportType, String title, String description, List photoUris, int mask) {
      // Bit 2 clears sportType, bit 4 clears title, bit 8 clears description and bit 16 clears
      // photoUris; no bit touches completionId. For example, mask 6 keeps the id, description and
      // photos but sets sportType and title to null.
      this(completionId, (mask & 2) != 0 ? null : sportType, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : description,
            (mask & 16) != 0 ? null : photoUris);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreationInput)) {
         return false;
      } else {
         CreationInput input = (CreationInput)other;
         long otherCompletionId = input.completionId;
         // completionId is checked first. sportType uses !=, so only the same instance matches.
         // The other fields go through areEqual, which treats two nulls as equal.
         if (this.completionId != otherCompletionId) {
            return false;
         } else if (this.sportType != input.sportType) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, input.title)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, input.description)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.photoUris, input.photoUris)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier chain, with 0 for each null field. With completionId 1 and
      // every other field null, the steps give 31, 961, 29791 and 923521, and 923521 is returned.
      // Overflow wraps silently.
      int idHash = Long.hashCode(this.completionId) * 31;
      SportType sportType = this.sportType;
      int sportHash = (idHash + (sportType == null ? 0 : sportType.hashCode())) * 31;
      String title = this.title;
      int titleHash = (sportHash + (title == null ? 0 : title.hashCode())) * 31;
      String description = this.description;
      int descriptionHash = (titleHash + (description == null ? 0 : description.hashCode())) * 31;
      List photoUris = this.photoUris;
      return descriptionHash + (photoUris != null ? photoUris.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Input(completionId=").append(this.completionId).append(", sportType=").append(this.sportType)
            .append(", title=").append(this.title).append(", description=").append(this.description).append(", photoUris=");
      return builder.append(this.photoUris).append(")").toString();
   }
}
