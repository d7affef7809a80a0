/*
 * Wraps the scheduled executor from BackgroundExecutor.getInstance() in a new
 * ScheduledExecutorWrapper on each call.
 */
package app.di4

import app.executor.BackgroundExecutor
import app.scheduling.ScheduledExecutorWrapper

internal object ScheduledExecutorProvider : () -> Any? {
    override fun invoke(): Any {
        return ScheduledExecutorWrapper(BackgroundExecutor.getInstance().scheduledExecutor)
    }
}
