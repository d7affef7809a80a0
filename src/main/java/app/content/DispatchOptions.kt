package app.content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import logging.LoggerHolder

/**
 * The error step of a view model's loading flow: an error thrown upstream is logged and ends the
 * flow quietly, so the screen keeps its last state. [kind] names the flow it guards (4: the
 * completion being loaded). [continuation] is the one a copied step resumes; null otherwise.
 */
class DispatchOptions(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        LoggerHolder.logger.error(error, "Loading failed (flow $kind)")
    }

    companion object {
        /** [upstream] with its errors handled by [step] (Flow.catch, which Java can't name). */
        @JvmStatic
        fun catching(upstream: Flow<Any?>, step: DispatchOptions): Flow<Any?> =
            upstream.catch { error -> step(this, error) }
    }
}
