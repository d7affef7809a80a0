/*
 * Streams the BFF_BASE_URL remote config value and its later updates through a callback flow, and
 * hands each emission to ValueCollector until the flow ends.
 */
package app.fetch

import app.config2.RemoteConfigKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import app.ui.compose4.ValueCollector

suspend fun CoroutineScope.ValueFetchStarter(owner: RetrofitProvider) {
  val client = owner.remoteConfig
  callbackFlow { ValueFetchCoroutine(client, RemoteConfigKey.BFF_BASE_URL, this) }
    .collect(ValueCollector(7, owner))
}
