package app.fetch

import n00.BitmapCompressor
import q5.UpdateListenerRegistry
import yo.UpdateListener

class SubscriptionRemover(
  val state: BitmapCompressor,
  val kind: Int,
) : () -> Unit {

  /**
   * Both kinds remove the listener from the registry's set while holding the registry's monitor,
   * so either kind behaves the same.
   */
  override fun invoke() {
    when (kind) {
      0 -> {
        val subscription = (state.lock as UpdateListenerRegistry)
        val listener = (state.entry as UpdateListener)
        synchronized(subscription) { (subscription.listeners as MutableSet<Any?>).remove(listener) }
      }

      else -> {
        val subscription = (state.lock as UpdateListenerRegistry)
        val listener = (state.entry as UpdateListener)
        synchronized(subscription) { (subscription.listeners as MutableSet<Any?>).remove(listener) }
      }
    }
  }
}
