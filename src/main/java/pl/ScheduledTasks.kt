package pl

import java.util.concurrent.ScheduledFuture

/** Scheduled work by key; a finished task's listener takes its entry out under the map's lock. */
class ScheduledTasks {
    @JvmField
    val tasks: MutableMap<String, ScheduledFuture<*>> = HashMap()
}
