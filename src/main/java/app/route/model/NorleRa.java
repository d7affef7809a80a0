/*
 * Immutable value for one review: the reviewer's first name and avatar, a date, an integer rating
 * and a comment. Only the date is required to be non-null. The other three reference fields may be
 * null and are handled by null-tolerant equality and hashing.
 */
package app.route.model;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.datetime.LocalDate;

public final class NorleRa {

  public final String firstName;
  public final String avatar;
  public final LocalDate date;
  public final int rating;
  public final String comment;

  /**
   * The rating is stored as given, with no range check, so any int value is accepted.
   */
  public NorleRa(String firstName, String avatar, LocalDate date, int rating, String comment) {
    Intrinsics.checkNotNullParameter(date, "date");
    this.firstName = firstName;
    this.avatar = avatar;
    this.date = date;
    this.rating = rating;
    this.comment = comment;
  }

  @Override public boolean equals(Object o) {
    if ( this == o) return true;
    if (!(o instanceof NorleRa)) return false;
    final NorleRa other = ((NorleRa) o);
    if (!Intrinsics.areEqual(firstName, other.firstName)) return false;
    if (!Intrinsics.areEqual(avatar, other.avatar)) return false;
    if (!Intrinsics.areEqual(date, other.date)) return false;
    // The rating is a primitive, so it is compared directly with != and needs no null handling.
    if (rating != other.rating) return false;
    if (!Intrinsics.areEqual(comment, other.comment)) return false;
    return true;
  }

  @Override public final int hashCode() {
    int hash;
    hash = ( firstName == null ? 0 : firstName.hashCode() );
    hash = 31 * hash + ( avatar == null ? 0 : avatar.hashCode() );
    // The date hashes by its wrapped value.
    hash = 31 * hash + date.hashCode();
    // The int rating is added to the hash as is. A rating of 5 after a running value of h gives 31
    // * h + 5.
    hash = 31 * hash + rating;
    hash = 31 * hash + ( comment == null ? 0 : comment.hashCode() );
    return hash;
  }

  @Override public final String toString() {
    final StringBuilder sb = new StringBuilder();
    // The output starts with "NorleRaUiModel(" and prints null fields as "null".
    sb.append( "NorleRaUiModel(" );
    sb.append( "firstName=" );
    sb.append( firstName );
    sb.append( ", avatar=" );
    sb.append( avatar );
    sb.append( ", date=" );
    sb.append( date );
    sb.append( ", rating=" );
    sb.append( rating );
    sb.append( ", comment=" );
    sb.append( comment );
    sb.append( ')' );
    return sb.toString();
  }
}
