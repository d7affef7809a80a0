/*
 * CreationStatus that pairs a creations list with a CreationResult; two instances are equal only
 * when both parts match.
 */
package app.completion.sync;

import java.util.List;

public final class CreationsWithState implements CreationStatus {
   public final List creations;
   public final CreationResult state;

   public CreationsWithState(List creations, CreationResult state) {
      // Only creations is null-checked, and state is stored as passed. hashCode calls
      // state.hashCode(), so it needs a non-null state, while equals and toString accept null.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(creations, "creations");
      this.creations = creations;
      this.state = state;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreationsWithState)) {
         return false;
      } else {
         CreationsWithState withState = (CreationsWithState)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.creations, withState.creations)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.state, withState.state)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The list hash is multiplied by 31 and the state hash is added. An empty list hashes to 1,
      // so an empty list with state s gives 31 + s.hashCode().
      int creationsHash = this.creations.hashCode() * 31;
      return this.state.hashCode() + creationsHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      StringBuilder text = builder.append("Received(creations=");
      List creations = this.creations;
      text = text.append(creations).append(", state=");
      CreationResult state = this.state;
      return text.append(state).append(")").toString();
   }
}
