/*
 * Removes a Remote Config update-listener registration when invoked, serving as awaitClose
 * cleanup; every kind value does the same.
 */
package app.fetch

import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration

class SubscriptionRemover(
  val state: ConfigUpdateListenerRegistration,
  val kind: Int,
) : () -> Unit {

  override fun invoke() {
    when (kind) {
      0 -> {
        state.remove()
      }

      else -> {
        state.remove()
      }
    }
  }
}
