/*
 * Immutable set of four colors used by the rating display: star, note, comments and disabled star,
 * each held as a long. equals compares each pair through ColorValue.equalsValue, and toString
 * prints each color through ColorValue.format. hashCode combines the raw longs with Long.hashCode.
 */
package app.ui.rating;

import graphics.ColorValue;

public final class RatingColors {

  public final long starColor;
  public final long noteColor;
  public final long commentsColor;
  public final long disabledStarColor;

  public RatingColors(long starColor, long noteColor, long commentsColor, long disabledStarColor) {
    this.starColor = starColor;
    this.noteColor = noteColor;
    this.commentsColor = commentsColor;
    this.disabledStarColor = disabledStarColor;
  }

  /**
   * Returns false at the first color where ColorValue.equalsValue reports a difference. The fields
   * are compared in the same order hashCode uses.
   */
  @Override public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RatingColors)) return false;
    final RatingColors other = ((RatingColors) o);
    if (!ColorValue.equalsValue(starColor, other.starColor)) return false;
    if (!ColorValue.equalsValue(noteColor, other.noteColor)) return false;
    if (!ColorValue.equalsValue(commentsColor, other.commentsColor)) return false;
    if (!ColorValue.equalsValue(disabledStarColor, other.disabledStarColor)) return false;
    return true;
  }

  @Override public final int hashCode() {
    int hash;
    // Long.hashCode XORs the high and low 32 bits. For example, 0x0000000100000001L hashes to 1 ^
    // 1 = 0.
    hash = Long.hashCode(starColor);
    hash = 31 * hash + Long.hashCode(noteColor);
    hash = 31 * hash + Long.hashCode(commentsColor);
    hash = 31 * hash + Long.hashCode(disabledStarColor);
    return hash;
  }

  @Override public final String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append( "RatingColors(" );
    sb.append( "starColor=" );
    // Each color goes through ColorValue.format rather than printing the raw long.
    sb.append( ColorValue.format(starColor) );
    sb.append( ", noteColor=" );
    sb.append( ColorValue.format(noteColor) );
    sb.append( ", commentsColor=" );
    sb.append( ColorValue.format(commentsColor) );
    sb.append( ", disabledStarColor=" );
    sb.append( ColorValue.format(disabledStarColor) );
    sb.append( ')' );
    return sb.toString();
  }
}
