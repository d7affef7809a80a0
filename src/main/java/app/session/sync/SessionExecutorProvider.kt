/*
 * Each call asks BackgroundExecutor for its single-thread executor named "v3-session" and returns
 * it.
 */
package app.session.sync

import app.executor.BackgroundExecutor
import java.util.concurrent.Executor

internal object SessionExecutorProvider : () -> Executor {
    override fun invoke(): Executor = BackgroundExecutor.getSingleThreadExecutor("v3-session")
}
