/*
 * Submits a stored completion by reporting its details to the tagging dispatcher when it can be
 * read, then always marks it finished.
 */
package app.completion.sync

import kotlinx.coroutines.withContext
import logging.LoggerHolder
import app.sync.SolriZoRepository
import app.sync.TrackingController
import app.tagging.TaggingPlanDispatcher

class CompletionSubmitter(
    private val store: SolriZoRepository,
    private val gate: TrackingController,
    private val reporter: TaggingPlanDispatcher,
) {
    suspend fun submit(completionId: Long) {
        val result = store.getCompletion(completionId)
        if (result.isSuccess) {
            val completion = result.getOrThrow()
            val online = gate.isOnline()
            // A null sport type, title or description makes error() throw inside runCatching, so
            // the report is skipped and logged instead of failing submit.
            runCatching {
                reporter.reportCompletion(
                    completion.sportType ?: error("Required value was null."),
                    completion.photoUris.size,
                    (completion.title ?: error("Required value was null.")).length,
                    (completion.description ?: error("Required value was null.")).length,
                    online
                )
            }.fold({}) { throwable ->
                LoggerHolder.logger.error(throwable, "Completion with id=${completion.id} was submitted with incomplete information")
            }
        }
        // Runs even when the lookup or the report failed, on the repository's scope context.
        withContext(store.scope) { store.finishCompletion(completionId) }
    }
}
