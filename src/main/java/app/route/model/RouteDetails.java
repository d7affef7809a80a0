/*
 * Immutable value with a route's sport type, difficulty, two int measures (positiveUphill and
 * length) and an estimated duration. The constructor performs no null checks. equals compares
 * sportType and difficulty by identity and the duration by value, and hashCode combines all five
 * fields in declaration order.
 */
package app.route.model;
import kotlin.jvm.internal.Intrinsics;


import route.Difficulty;

import route2.SportType;

import kotlinx.datetime.DateTimePeriod;

public final class RouteDetails {

   public final SportType sportType;
   public final Difficulty difficulty;
   public final int positiveUphill;
   public final DateTimePeriod estimatedDuration;
   public final int length;

   public RouteDetails( SportType sportType, Difficulty difficulty, int positiveUphill, DateTimePeriod estimatedDuration, int length ) {
      this.sportType = sportType;
      this.difficulty = difficulty;
      this.positiveUphill = positiveUphill;
      this.estimatedDuration = estimatedDuration;
      this.length = length;
   }

   @Override public boolean equals( Object o ) {
      if ( this == o ) return true;
      if ( !(o instanceof RouteDetails) ) return false;
      final RouteDetails other = ( RouteDetails ) o;
      // sportType and difficulty are compared with !=, so they match only when both objects hold
      // the same instance.
      if ( sportType != other.sportType ) return false;
      if ( difficulty != other.difficulty ) return false;
      if ( positiveUphill != other.positiveUphill ) return false;
      // estimatedDuration is the one field compared by value, and two null durations count as
      // equal.
      if ( !Intrinsics.areEqual( estimatedDuration, other.estimatedDuration ) ) return false;
      if ( length != other.length ) return false;
      return true;
   }

   @Override public final int hashCode() {
      int hash;
      hash = sportType.hashCode();
      hash = 31 * hash + difficulty.hashCode();
      // positiveUphill and length enter the hash as raw ints. With a running value of h and
      // positiveUphill 120, this step gives 31 * h + 120.
      hash = 31 * hash + positiveUphill;
      // A null duration contributes 0, matching equals, which treats two nulls as equal.
      hash = 31 * hash + (estimatedDuration == null ? 0 : estimatedDuration.hashCode());
      hash = 31 * hash + length;
      return hash;
   }

   @Override public final String toString() {
      final StringBuilder sb = new StringBuilder();
      // The output begins with "RouteDetailsUiModel(", followed by the five fields in declaration
      // order.
      sb.append( "RouteDetailsUiModel(" );
      sb.append( "sportType=" );
      sb.append( sportType );
      sb.append( ", difficulty=" );
      sb.append( difficulty );
      sb.append( ", positiveUphill=" );
      sb.append( positiveUphill );
      sb.append( ", estimatedDuration=" );
      sb.append( estimatedDuration );
      sb.append( ", length=" );
      sb.append( length );
      sb.append( ')' );
      return sb.toString();
   }
}
