/*
 * Immutable row describing one session event: its id, owning session id, timestamp and EventType.
 * Equality and hashing cover all four fields.
 */
package app.tracking.entity;


public final class EventEntity {
   public final long id;
   public final long sessionId;
   public final long timestamp;
   public final EventType type;

   public EventEntity(long id, long sessionId, long timestamp, EventType type) {
      super();
      this.id = id;
      this.sessionId = sessionId;
      this.timestamp = timestamp;
      this.type = type;
   }

   @Override
   public String toString() {
      return "EventEntity(id=" + this.id + ", sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", type=" + this.type + ")";
   }

   @Override
   public int hashCode() {
      // Example: id 1, sessionId 2, timestamp 3 gives 31, then 1023, then 31806, plus the type's
      // identity hash, which varies between JVM runs.
      int hash = Long.hashCode(this.id) * 31;
      hash = (hash + Long.hashCode(this.sessionId)) * 31;
      hash = (hash + Long.hashCode(this.timestamp)) * 31;
      // type is dereferenced here, so hashing needs a non-null type.
      return this.type.hashCode() + hash;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof EventEntity)) {
         return false;
      } else {
         EventEntity other = (EventEntity)obj;
         // Cheap primitive checks run first; type is compared by identity, which suits an enum.
         if (this.id != other.id) {
            return false;
         } else if (this.sessionId != other.sessionId) {
            return false;
         } else if (this.timestamp != other.timestamp) {
            return false;
         } else {
            return this.type == other.type;
         }
      }
   }
}
