/*
 * Immutable set of rating layout measures: three float dimensions (star size, content padding and
 * the space between items) and a Shape stored under the name textStyle. equals compares the floats
 * through Dimension.equalsValue and textStyle with Intrinsics.areEqual. hashCode hashes the raw
 * floats and the shape, and toString prints the floats through Dimension.format.
 */
package app.ui.rating;

import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.internal.Intrinsics;

import dimension.Dimension;

public final class RatingSizes {

  public final float starSize;
  public final float contentPadding;
  public final float spaceBetween;
  public final Shape textStyle;

  public RatingSizes(float starSize, float contentPadding, float spaceBetween, Shape textStyle) {
    this.starSize = starSize;
    this.contentPadding = contentPadding;
    this.spaceBetween = spaceBetween;
    this.textStyle = textStyle;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RatingSizes)) return false;
    final RatingSizes other = ((RatingSizes) o);
    // Each float dimension is compared through Dimension.equalsValue, not with ==, and the method
    // returns at the first mismatch.
    if (!Dimension.equalsValue(starSize, other.starSize)) return false;
    if (!Dimension.equalsValue(contentPadding, other.contentPadding)) return false;
    if (!Dimension.equalsValue(spaceBetween, other.spaceBetween)) return false;
    if (!Intrinsics.areEqual(textStyle, other.textStyle)) return false;
    return true;
  }

  @Override public final int hashCode() {
    int hash;
    // Float.hashCode returns the float's IEEE bit pattern, so 1.0f contributes 0x3F800000.
    hash = Float.hashCode(starSize);
    hash = 31 * hash + Float.hashCode(contentPadding);
    hash = 31 * hash + Float.hashCode(spaceBetween);
    hash = 31 * hash + textStyle.hashCode();
    return hash;
  }

  @Override public final String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append( "RatingSizes(" );
    sb.append( "starSize=" );
    // The floats print through Dimension.format rather than as raw float text.
    sb.append( Dimension.format(starSize) );
    sb.append( ", contentPadding=" );
    sb.append( Dimension.format(contentPadding) );
    sb.append( ", spaceBetween=" );
    sb.append( Dimension.format(spaceBetween) );
    sb.append( ", textStyle=" );
    sb.append( textStyle );
    sb.append( ')' );
    return sb.toString();
  }
}
