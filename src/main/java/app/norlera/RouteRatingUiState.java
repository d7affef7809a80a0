/*
 * Immutable UI state that pairs an int rating with an optional comment; equality, hashing and
 * toString all use both fields.
 */
package app.norlera;
import kotlin.jvm.internal.Intrinsics;

public final class RouteRatingUiState {
   public final String comment;
   public final int rating;

   public RouteRatingUiState(int rating, String comment) {
      this.rating = rating;
      this.comment = comment;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RouteRatingUiState)) {
         return false;
      } else {
         RouteRatingUiState state = (RouteRatingUiState)other;
         if (this.rating != state.rating) {
            return false;
         } else {
            // areEqual treats two null comments as equal, so the ratings decide.
            return Intrinsics.areEqual(this.comment, state.comment);
         }
      }
   }

   public final int hashCode() {
      int ratingHash = Integer.hashCode(this.rating);
      String comment = this.comment;
      int commentHash = 0;
      // A null comment contributes 0 to the hash.
      if (comment != null) {
         commentHash = comment.hashCode();
      }

      // For example, rating 4 with a null comment hashes to 4*31 + 0 = 124.
      return ratingHash * 31 + commentHash;
   }

   @Override  // java.lang.Object
   public final String toString() {
      int rating = this.rating;
      String comment = this.comment;
      StringBuilder builder = new StringBuilder("RouteRatingUiState(rating=");
      builder.append(rating);
      builder.append(", comment=");
      builder.append(comment);
      builder.append(")");
      return builder.toString();
   }
}
