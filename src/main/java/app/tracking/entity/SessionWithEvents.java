/*
 * Pairs a SessionEntity with its event list and derives from those events whether the session is
 * still running. Equality and hashing combine both parts.
 */
package app.tracking.entity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class SessionWithEvents {
   public final SessionEntity sessionEntity;
   public final List<EventEntity> events;

   /**
    * The given list is stored by reference, not copied, so later changes to it change isActive and
    * equality.
    */
   public SessionWithEvents(SessionEntity sessionEntity, ArrayList<EventEntity> events) {
      super();
      this.sessionEntity = sessionEntity;
      this.events = events;
   }

   // true while no STOP event has been recorded
   public final boolean isActive() {
      List<EventEntity> events = this.events;
      // Scans from the end backward; any STOP returns false, so [START, STOP, START] is inactive,
      // and an empty list is active.
      ListIterator<EventEntity> iterator = events.listIterator(events.size());
      while (iterator.hasPrevious()) {
         if (iterator.previous().type == EventType.STOP) {
            return false;
         }
      }
      return true;
   }

   @Override
   public String toString() {
      return "SessionWithEvents(sessionEntity=" + this.sessionEntity + ", events=" + this.events + ")";
   }

   @Override
   public int hashCode() {
      // sessionEntity is dereferenced, so hashing needs it non-null; the events hash follows the
      // List contract and depends on element order.
      int hash = this.sessionEntity.hashCode() * 31;
      return hash + this.events.hashCode();
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof SessionWithEvents)) {
         return false;
      } else {
         SessionWithEvents other = (SessionWithEvents)obj;
         if (!Intrinsics.areEqual(this.sessionEntity, other.sessionEntity)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.events, other.events);
         }
      }
   }
}
