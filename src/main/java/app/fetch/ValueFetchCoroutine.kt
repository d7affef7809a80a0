package app.fetch

import app.config2.RemoteConfigFetcher
import app.config2.RemoteConfigKey
import app.singleton.getCrashReporter
import app.hiking.ui.awaitClose
import o80.BaseListener
import o80.LocationConsumer3

/** Emits the current value of [endpoint], then keeps listening for updates until the flow is closed. */
suspend fun ValueFetchCoroutine(client: RemoteConfigFetcher, endpoint: RemoteConfigKey, collector: BaseListener) {
  (collector as LocationConsumer3).channel.send(rawValueOrNull<String>(endpoint.key))
  // The current value is sent before the listener is added. When the flow closes,
  // SubscriptionRemover takes that listener back out.
  with(getCrashReporter().addUpdateListener(ValueUpdateListener(endpoint, collector, client, 0))) {
    collector.awaitClose(SubscriptionRemover(this, 0))
  }
}
