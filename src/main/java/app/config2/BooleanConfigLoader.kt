/*
 * Streams a Boolean remote-config value into a producer channel. It reads the current value from
 * Firebase Remote Config and sends it, or null when the read failed. It then registers an update
 * listener and keeps it until the channel closes, when the registration goes to
 * SubscriptionRemover. Instances can be passed wherever a suspend (ProducerScope) -> Unit block is
 * expected.
 */
package app.config2

import app.fetch.RemoteConfigListener
import app.fetch.SubscriptionRemover
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.reflect.KClass

internal class BooleanConfigLoader(
    private val fetcher: RemoteConfigFetcher,
    private val configSpec: RemoteConfigKey
) : suspend (ProducerScope<Boolean?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Boolean?>) = run(scope)

    // Emits the current value, then keeps listening for remote updates until the channel closes
    suspend fun run(scope: ProducerScope<Boolean?>) {
        val value = runCatching {
            val remoteValue = Firebase.remoteConfig.getValue(configSpec.key)
            val type: KClass<*> = Boolean::class
            // type is fixed to Boolean::class, so only the asBoolean branch runs; any exception is
            // caught by runCatching and logged rather than thrown.
            when (type) {
                Boolean::class -> remoteValue.asBoolean()
                Double::class -> remoteValue.asDouble() as? Boolean
                ByteArray::class -> remoteValue.asByteArray() as? Boolean
                Long::class -> remoteValue.asLong() as? Boolean
                String::class -> {
                    val string = remoteValue.asString()
                    if (string.length > 0) string as Boolean else null
                }
                else -> throw RemoteConfigException(Boolean::class)
            }
        }
        value.exceptionOrNull()?.let {
            timber.log.Timber.Forest.e(it, "Error occurred when trying to get ${configSpec.key} with type ${Boolean::class.simpleName}")
        }
        // The first value goes out before the update listener exists, so later sends come only
        // from the listener.
        scope.send(value.getOrNull())
        val registration = Firebase.remoteConfig.addOnConfigUpdateListener(
            RemoteConfigListener(configSpec, scope, fetcher, 1)
        )
        // awaitClose suspends here and runs the remover once the channel is closed or the scope
        // cancelled.
        scope.awaitClose(SubscriptionRemover(registration, 1))
    }
}
