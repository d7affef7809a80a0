/*
 * Returns a new CrashReportManager that runs on the ordered executor from
 * BackgroundExecutor.getInstance().
 */
package app.di4

import app.crash3.CrashReportManager
import app.executor.BackgroundExecutor

internal object OrderedExecutorProvider : () -> Any? {
    override fun invoke(): Any {
        return CrashReportManager(BackgroundExecutor.getInstance().orderedExecutor)
    }
}
