/*
 * Picks a stream of sync states and merges each one with the current drafts into a display result,
 * syncing completions along the way.
 */
package app.completion.sync

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import creation3.Creation
import creation3.CreationState
import core.config.SyncContext
import app.sync.PendingSyncRunner

class DraftDiffCollector(private val context: SyncContext) {
    suspend fun diff(state: SyncState, drafts: List<Creation>): Any {
        // Singleton states map directly: loading gives a failure result, error gives an initial
        // one and empty gives the running status.
        if (state == CreationStateSingletons.loading) {
            return CreationsWithState(drafts, CreationResultSingletons.failure)
        }
        if (state == CreationStateSingletons.error) {
            return CreationsWithState(drafts, CreationResultSingletons.initial)
        }
        if (state !is CreationsLoadedState) {
            if (state != CreationStateSingletons.empty) throw NoWhenBranchMatchedException()
            return CreationStatusSingletons.running
        }

        // Holds the dates of creations in any state but TO_COMPLETE; drafts sharing one of these
        // dates have their non-null completion ids synced.
        val toCompleteDates = (state.creations as List<Creation>)
            .filter { it.state != CreationState.TO_COMPLETE }
            .map { it.creationDate }

        val matchedDrafts = drafts.filter { it.creationDate in toCompleteDates }
        val completionIds = matchedDrafts.mapNotNull { it.completionId }

        withContext(context.completionStore.scope) { PendingSyncRunner(context.completionStore, completionIds).runSync() }

        val draftDates = drafts.map { it.creationDate }
        // Example: loaded A (done) and B (TO_COMPLETE) with one draft dated A and completionId 7.
        // Id 7 is synced, loaded A is dropped, and the result holds B plus the draft.
        val remaining = (state.creations as List<Creation>).filter { it.creationDate !in draftDates }

        val combined = remaining + drafts
        val sorted = combined.sortedWith((CreationComparators.ascendingComparator as Comparator<Creation>).thenComparing(CreationComparators.descendingComparator as Comparator<Creation>))

        return CreationsWithState(sorted, CreationResultSingletons.success)
    }

    suspend fun collectDiffs(hasPending: Boolean, collector: FlowCollector<Any?>) {
        if (hasPending) {
            val source = context.syncSource
            // transformLatest cancels an unfinished load when upstream emits again, and flowOn
            // runs the upstream on the source's dispatcher.
            val upstream = source.completionFlow.transformLatest(source::loadCreations).flowOn(source.dispatcher)
            collector.emitAll(SyncStatesFlow(upstream, context))
        } else {
            collector.emitAll(flowOf(CreationStateSingletons.error))
        }
    }
}
