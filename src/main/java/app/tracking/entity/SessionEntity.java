/*
 * Immutable record of one tracking session: start time with its ZoneId, the timer value up to the
 * last pause, SessionType, sport and route strings, and running totals for distance, climb,
 * descent and battery loss. Equality and hashing cover all eleven fields; in hashCode only
 * sportType and routeId get null checks.
 */
package app.tracking.entity;

import kotlin.jvm.internal.Intrinsics;

import java.time.ZoneId;

public final class SessionEntity {
   public final long id;
   public final long startTime;
   public final ZoneId zoneId;
   public final long timerUntilLastPause;
   public final SessionType type;
   public final String sportType;
   public final String routeId;
   public final float totalDistanceInMeter;
   public final int totalUphillInMeter;
   public final int totalDownhillInMeter;
   public final float totalLostBattery;

   /**
    * Positional constructor: several longs, ints and floats sit side by side, so swapping
    * startTime with timerUntilLastPause or uphill with downhill compiles without error.
    */
   public SessionEntity(long id, long startTime, ZoneId zoneId, long timerUntilLastPause, SessionType type, String sportType, String routeId, float totalDistanceInMeter, int totalUphillInMeter, int totalDownhillInMeter, float totalLostBattery) {
      super();
      this.id = id;
      this.startTime = startTime;
      this.zoneId = zoneId;
      this.timerUntilLastPause = timerUntilLastPause;
      this.type = type;
      this.sportType = sportType;
      this.routeId = routeId;
      this.totalDistanceInMeter = totalDistanceInMeter;
      this.totalUphillInMeter = totalUphillInMeter;
      this.totalDownhillInMeter = totalDownhillInMeter;
      this.totalLostBattery = totalLostBattery;
   }

   @Override
   public String toString() {
      return "SessionEntity(id=" + this.id + ", startTime=" + this.startTime + ", zoneId=" + this.zoneId + ", timerUntilLastPause=" + this.timerUntilLastPause + ", type=" + this.type + ", sportType=" + this.sportType + ", routeId=" + this.routeId + ", totalDistanceInMeter=" + this.totalDistanceInMeter + ", totalUphillInMeter=" + this.totalUphillInMeter + ", totalDownhillInMeter=" + this.totalDownhillInMeter + ", totalLostBattery=" + this.totalLostBattery + ")";
   }

   @Override
   public int hashCode() {
      int hash = Long.hashCode(this.id) * 31;
      hash = (hash + Long.hashCode(this.startTime)) * 31;
      // zoneId and, two lines below, type are dereferenced, so hashing needs both non-null.
      hash = (this.zoneId.hashCode() + hash) * 31;
      hash = (hash + Long.hashCode(this.timerUntilLastPause)) * 31;
      // SessionType contributes the enum's identity hash, so the result can differ between JVM
      // runs for equal sessions.
      hash = (this.type.hashCode() + hash) * 31;
      String sportType = this.sportType;
      // A null sportType or routeId contributes 0 before the multiply.
      hash = (hash + (sportType == null ? 0 : sportType.hashCode())) * 31;
      String routeId = this.routeId;
      hash = (hash + (routeId != null ? routeId.hashCode() : 0)) * 31;
      hash = (hash + Float.hashCode(this.totalDistanceInMeter)) * 31;
      hash = (hash + Integer.hashCode(this.totalUphillInMeter)) * 31;
      hash = (hash + Integer.hashCode(this.totalDownhillInMeter)) * 31;
      return Float.hashCode(this.totalLostBattery) + hash;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof SessionEntity)) {
         return false;
      } else {
         SessionEntity other = (SessionEntity)obj;
         if (this.id != other.id) {
            return false;
         } else if (this.startTime != other.startTime) {
            return false;
         } else if (!Intrinsics.areEqual(this.zoneId, other.zoneId)) {
            return false;
         } else if (this.timerUntilLastPause != other.timerUntilLastPause) {
            return false;
         } else if (this.type != other.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.sportType, other.sportType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.routeId, other.routeId)) {
            return false;
         } else if (Float.compare(this.totalDistanceInMeter, other.totalDistanceInMeter) != 0) {
            return false;
         } else if (this.totalUphillInMeter != other.totalUphillInMeter) {
            return false;
         } else if (this.totalDownhillInMeter != other.totalDownhillInMeter) {
            return false;
         } else {
            return Float.compare(this.totalLostBattery, other.totalLostBattery) == 0;
         }
      }
   }
}
