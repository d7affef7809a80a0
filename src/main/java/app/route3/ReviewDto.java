/*
 * Holds an immutable review record that ReviewDtoSerializer builds from a bit mask of decoded
 * fields. date and rating must be present, while firstname, avatar and comment fall back to null
 * when their bit is clear. Equality and hashing cover all five fields and handle null in the three
 * strings; toString lists them in declaration order.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.datetime.LocalDate;

@Serializable
public final class ReviewDto {
   public static final ReviewDtoCompanion Companion = new ReviewDtoCompanion();
   public final LocalDate date;
   public final String avatar;
   public final String comment;
   public final String firstname;
   public final int rating;

   public ReviewDto(int mask, LocalDate date, String firstname, String avatar, int rating, String comment) {
      // date and rating are required
      if (9 != (mask & 9)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 9, ReviewDtoSerializer.descriptor);
         // Ends the branch so the final fields count as assigned on every path that completes.
         throw null;
      } else {
         this.date = date;
         // A clear bit forces null even when an argument was passed, so the mask, not the
         // argument, decides whether the field is present.
         if ((mask & 2) == 0) {
            this.firstname = null;
         } else {
            this.firstname = firstname;
         }

         if ((mask & 4) == 0) {
            this.avatar = null;
         } else {
            this.avatar = avatar;
         }

         // rating's bit was already required by the check above, so it is copied without a further
         // test.
         this.rating = rating;
         if ((mask & 16) == 0) {
            this.comment = null;
         } else {
            this.comment = comment;
         }

      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReviewDto)) {
         return false;
      } else {
         ReviewDto review = (ReviewDto)other;
         if (!Intrinsics.areEqual(this.date, review.date)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstname, review.firstname)) {
            return false;
         } else if (!Intrinsics.areEqual(this.avatar, review.avatar)) {
            return false;
         } else if (this.rating != review.rating) {
            return false;
         } else {
            return Intrinsics.areEqual(this.comment, review.comment);
         }
      }
   }

   public int hashCode() {
      // Uses a 31-multiplier chain in field order, where a null string contributes 0.
      int result = this.date.hashCode() * 31;
      String firstname = this.firstname;
      result = (result + (firstname == null ? 0 : firstname.hashCode())) * 31;
      String avatar = this.avatar;
      result = (result + (avatar == null ? 0 : avatar.hashCode())) * 31;
      result = (result + Integer.hashCode(this.rating)) * 31;
      String comment = this.comment;
      return result + (comment == null ? 0 : comment.hashCode());
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ReviewDto(date=");
      builder.append(this.date);
      builder.append(", firstname=");
      builder.append(this.firstname);
      builder.append(", avatar=");
      builder.append(this.avatar);
      builder.append(", rating=");
      builder.append(this.rating);
      builder.append(", comment=");
      return builder.append(this.comment).append(")").toString();
   }
}
