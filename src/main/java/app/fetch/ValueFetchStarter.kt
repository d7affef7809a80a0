package app.fetch

import app.config2.RemoteConfigKey
import app.profile.settings.CoroutineScope
import p80.CallbackFlowBuilder
import app.ui.compose4.ValueCollector

suspend fun CoroutineScope.ValueFetchStarter(owner: RetrofitProvider) {
  val client = owner.remoteConfig
  // The first BFF_BASE_URL value and each later update reach ValueCollector(7, owner).
  CallbackFlowBuilder { ValueFetchCoroutine(client, RemoteConfigKey.BFF_BASE_URL, this) }
    .collect(ValueCollector(7, owner))
}
