package app.fetch

import app.config2.RemoteConfigFetcher
import app.config2.RemoteConfigKey
import app.singleton.getCrashReporter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope

/** Emits the current value of [endpoint], then keeps listening for updates until the flow is closed. */
suspend fun ValueFetchCoroutine(client: RemoteConfigFetcher, endpoint: RemoteConfigKey, collector: ProducerScope<Any?>) {
  collector.channel.send(rawValueOrNull<String>(endpoint.key))
  // The current value is sent before the listener is added. When the flow closes,
  // SubscriptionRemover takes that listener back out.
  with(getCrashReporter().addOnConfigUpdateListener(RemoteConfigListener(endpoint, collector, client, 0))) {
    collector.awaitClose(SubscriptionRemover(this, 0))
  }
}
