/*
 * Creates Task completion listeners chosen by kind, plus a typed Remote Config reader. Kinds 0 and
 * 1 run only on success: they read the key's String or Boolean value and trySend it, so they never
 * suspend. Any other kind runs whether or not the task succeeded: it removes the key from a
 * ScheduledTasks map and cancels that key's future.
 */
package app.fetch

import app.config2.RemoteConfigKey
import app.config2.RemoteConfigException
import app.singleton.getCrashReporter
import java.util.concurrent.ScheduledFuture
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.channels.ProducerScope
import pl.ScheduledTasks
import timber.log.Timber

/**
 * Arguments are cast inside each listener, so a wrong type fails on completion, not at creation;
 * kinds 0 and 1 take the RemoteConfigKey from future and ignore key.
 */
fun ValueResultListener(target: Any, key: Any, future: Comparable<*>, kind: Int) = when (kind) {
    0 -> OnCompleteListener { task: Task<Boolean> ->
        if (task.isSuccessful) {
            val listener = target as ProducerScope<Any?>
            val config = future as RemoteConfigKey
            val raw = rawValueOrNull<String>(config.key)
            listener.trySend(raw)
        }
    }

    1 -> OnCompleteListener { task: Task<Boolean> ->
        if (task.isSuccessful) {
            val listener = target as ProducerScope<Any?>
            val config = future as RemoteConfigKey
            val raw = rawValueOrNull<Boolean>(config.key)
            listener.trySend(raw)
        }
    }

    else -> OnCompleteListener { task: Task<Boolean> ->
        val scheduledTasks = target as ScheduledTasks
        val taskKey = key as String
        val scheduledFuture = future as ScheduledFuture<*>
        // Removal happens under the map's own monitor, and cancel(false) then lets a task that is
        // already running finish.
        synchronized(scheduledTasks.tasks) { scheduledTasks.tasks.remove(taskKey) }
        scheduledFuture.cancel(false)
    }
}

/**
 * Reads the remote config value for [key] as [T]. Empty strings count as missing;
 * failures are logged and give null.
 */
internal inline fun <reified T : Any> rawValueOrNull(key: String): T? {
    val result = runCatching {
        val value = getCrashReporter().getValue(key)
        // Dispatch is on the reified class, so rawValueOrNull<Int> reaches the else branch,
        // throws, and returns null after logging.
        when (T::class) {
            Boolean::class -> value.asBoolean() as? T
            Double::class -> value.asDouble() as? T
            ByteArray::class -> value.asByteArray() as? T
            Long::class -> value.asLong() as? T
            String::class -> value.asString().let { if (it.isNotEmpty()) it as T else null }
            else -> throw RemoteConfigException(T::class)
        }
    }
    result.exceptionOrNull()?.let {
        Timber.Forest.e(it, "Error occurred when trying to get " + key + " with type " + T::class.simpleName)
    }
    return result.getOrNull()
}
