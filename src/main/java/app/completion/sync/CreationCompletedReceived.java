/*
 * Immutable CreationEvent that carries one SolriZo. The Started and Cancelled events are shared
 * singletons, but each received value gets its own instance and is compared by value.
 */
package app.completion.sync;

import creation3.SolriZo;

/**
 * Equality and hash depend only on solriZo. toString prints it as
 * Received(solriZo=...).
 */
public final class CreationCompletedReceived implements CreationEvent {
   public final SolriZo solriZo;

   public CreationCompletedReceived(SolriZo solriZo) {
      // Null is rejected at construction, so hashCode and toString can use solriZo without a check
      // of their own.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(solriZo, "solriZo");
      this.solriZo = solriZo;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreationCompletedReceived)) {
         return false;
      } else {
         CreationCompletedReceived received = (CreationCompletedReceived)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.solriZo, received.solriZo)) {
            return false;
         }
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.solriZo.hashCode();
   }

   @Override
   public final String toString() {
      return "Received(solriZo=" + this.solriZo + ")";
   }
}
