/*
 * Immutable sample of one tracked position within a session: raw and enhanced coordinates and
 * altitude, speed, accuracy, battery level and screen state, keyed by id, session id and
 * timestamp. Equality and hashing cover all thirteen fields, with floating-point fields compared
 * through Double.compare and Float.compare rather than ==.
 */
package app.tracking.entity;


public final class RecordEntity {
   public final long id;
   public final long sessionId;
   public final long timestamp;
   public final double positionLat;
   public final double positionLong;
   public final double enhancedPositionLat;
   public final double enhancedPositionLong;
   public final int altitudeInMeter;
   public final int enhancedAltitudeInMeter;
   public final float speedMeterBySecond;
   public final float accuracyInMeter;
   public final int batteryPercent;
   public final boolean screenOn;

   /**
    * Thirteen positional arguments with four adjacent doubles and two adjacent ints; swapping raw
    * and enhanced values or latitude and longitude compiles without error, so callers must keep
    * this exact order.
    */
   public RecordEntity(long id, long sessionId, long timestamp, double positionLat, double positionLong, double enhancedPositionLat, double enhancedPositionLong, int altitudeInMeter, int enhancedAltitudeInMeter, float speedMeterBySecond, float accuracyInMeter, int batteryPercent, boolean screenOn) {
      super();
      this.id = id;
      this.sessionId = sessionId;
      this.timestamp = timestamp;
      this.positionLat = positionLat;
      this.positionLong = positionLong;
      this.enhancedPositionLat = enhancedPositionLat;
      this.enhancedPositionLong = enhancedPositionLong;
      this.altitudeInMeter = altitudeInMeter;
      this.enhancedAltitudeInMeter = enhancedAltitudeInMeter;
      this.speedMeterBySecond = speedMeterBySecond;
      this.accuracyInMeter = accuracyInMeter;
      this.batteryPercent = batteryPercent;
      this.screenOn = screenOn;
   }

   @Override
   public String toString() {
      return "RecordEntity(id=" + this.id + ", sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", positionLat=" + this.positionLat + ", positionLong=" + this.positionLong + ", enhancedPositionLat=" + this.enhancedPositionLat + ", enhancedPositionLong=" + this.enhancedPositionLong + ", altitudeInMeter=" + this.altitudeInMeter + ", enhancedAltitudeInMeter=" + this.enhancedAltitudeInMeter + ", speedMeterBySecond=" + this.speedMeterBySecond + ", accuracyInMeter=" + this.accuracyInMeter + ", batteryPercent=" + this.batteryPercent + ", screenOn=" + this.screenOn + ")";
   }

   @Override
   public int hashCode() {
      // Each step adds the next field's hash and then multiplies by 31; the last field is added
      // without a multiply, so field order changes the result and int overflow wraps silently.
      int hash = Long.hashCode(this.id) * 31;
      hash = (hash + Long.hashCode(this.sessionId)) * 31;
      hash = (hash + Long.hashCode(this.timestamp)) * 31;
      // Double.hashCode folds the 64 raw bits into 32: 0.0 hashes to 0 but -0.0 hashes to
      // -2147483648, and every NaN shares one hash.
      hash = (hash + Double.hashCode(this.positionLat)) * 31;
      hash = (hash + Double.hashCode(this.positionLong)) * 31;
      hash = (hash + Double.hashCode(this.enhancedPositionLat)) * 31;
      hash = (hash + Double.hashCode(this.enhancedPositionLong)) * 31;
      hash = (hash + Integer.hashCode(this.altitudeInMeter)) * 31;
      hash = (hash + Integer.hashCode(this.enhancedAltitudeInMeter)) * 31;
      hash = (hash + Float.hashCode(this.speedMeterBySecond)) * 31;
      hash = (hash + Float.hashCode(this.accuracyInMeter)) * 31;
      hash = (hash + Integer.hashCode(this.batteryPercent)) * 31;
      // Boolean.hashCode gives 1231 for true and 1237 for false, added after the last multiply.
      return Boolean.hashCode(this.screenOn) + hash;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof RecordEntity)) {
         return false;
      } else {
         RecordEntity other = (RecordEntity)obj;
         if (this.id != other.id) {
            return false;
         } else if (this.sessionId != other.sessionId) {
            return false;
         } else if (this.timestamp != other.timestamp) {
            return false;
         } else if (Double.compare(this.positionLat, other.positionLat) != 0) {
            return false;
         } else if (Double.compare(this.positionLong, other.positionLong) != 0) {
            return false;
         } else if (Double.compare(this.enhancedPositionLat, other.enhancedPositionLat) != 0) {
            return false;
         } else if (Double.compare(this.enhancedPositionLong, other.enhancedPositionLong) != 0) {
            return false;
         } else if (this.altitudeInMeter != other.altitudeInMeter) {
            return false;
         } else if (this.enhancedAltitudeInMeter != other.enhancedAltitudeInMeter) {
            return false;
         } else if (Float.compare(this.speedMeterBySecond, other.speedMeterBySecond) != 0) {
            return false;
         } else if (Float.compare(this.accuracyInMeter, other.accuracyInMeter) != 0) {
            return false;
         } else if (this.batteryPercent != other.batteryPercent) {
            return false;
         } else {
            return this.screenOn == other.screenOn;
         }
      }
   }
}
