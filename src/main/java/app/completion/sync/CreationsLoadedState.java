/*
 * SyncState that holds a loaded creations list. It is compared with the list's equals and hashed
 * with the list's hashCode.
 */
package app.completion.sync;

import java.util.List;

public final class CreationsLoadedState implements SyncState {
   public final List creations;

   public CreationsLoadedState(List creations) {
      // Null is rejected here, so hashCode can call creations.hashCode() directly. The list
      // reference is kept exactly as passed.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(creations, "creations");
      this.creations = creations;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreationsLoadedState)) {
         return false;
      } else {
         CreationsLoadedState state = (CreationsLoadedState)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.creations, state.creations)) {
            return false;
         }
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.creations.hashCode();
   }

   @Override
   public final String toString() {
      // Prints with the Received( prefix, the same one that CreationCompletedReceived and
      // CreationsWithState use.
      return "Received(creations=" + this.creations + ")";
   }
}
