package app.ui.util

import app.di2.EnvironmentConstants
import app.fetch.Environment2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException

/**
 * The start settings the Application hands over in onCreate: the backend environment, whether the
 * monitoring SDK is set up, and the HTTP timeouts in milliseconds.
 *
 * AppHelpers.kt in this package (the inlined reporting SDK's helpers) is another version of this
 * class and stays out of the build.
 */
object AppHelpers {
    @JvmStatic var environment: Environment2 = EnvironmentConstants.defaultEnvironment

    @JvmStatic var monitoringEnabled: Boolean = false

    @JvmStatic var requestTimeoutMillis: Long = 10000L

    @JvmStatic var writeTimeoutMillis: Long = 10000L

    @JvmStatic var connectTimeoutMillis: Long = 10000L

    @JvmStatic var readTimeoutMillis: Long = 10000L

    /**
     * A scope over [scope]'s context. A Job is added only when the context has none, so the new
     * scope can be cancelled as a whole; an existing Job is kept.
     */
    @JvmStatic fun createCoroutineScope(scope: CoroutineScope): CoroutineScope {
        val base = scope.coroutineContext
        return CoroutineScope(if (base[Job] == null) base + Job() else base)
    }

    /** Cancels the scope's Job with [cause]; a scope without a Job cannot be cancelled and throws. */
    @JvmStatic fun cancelScope(scope: CoroutineScope, cause: CancellationException?) {
        val job = scope.coroutineContext[Job]
            ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
        job.cancel(cause)
    }
}
