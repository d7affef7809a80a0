package app.ui.compose4

import app.fetch.RetrofitProvider
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Kind 7 receives the "bff_base_url" config value (first the current one, then each update) for a
 * [RetrofitProvider]: a value that decodes to a base URL becomes the provider's Retrofit, so the
 * services it creates next use that URL.
 */
class ValueCollector(private val kind: Int, private val owner: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> {
                val provider = owner as RetrofitProvider
                val json = value as String? ?: return
                runCatching { provider.decodeConfig(json)?.getUrl() }
                    .onFailure { Timber.Forest.e(it, "Could not read bff_base_url") }
                    .getOrNull()
                    ?.let { provider.retrofit = provider.createRetrofit(it) }
            }
        }
    }
}
