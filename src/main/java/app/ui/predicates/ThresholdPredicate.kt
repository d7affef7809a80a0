/*
 * True once the attempt number reaches RetryPolicy.maxRetryCount; the throwable is ignored.
 */
package app.ui.predicates

import app.util2.RetryPolicy

val connectionTimeoutThreshold: (Int, Throwable) -> Boolean = { attempt, _ ->
    attempt >= RetryPolicy.maxRetryCount
}
