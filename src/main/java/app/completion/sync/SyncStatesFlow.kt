package app.completion.sync

import core.config.SyncContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The creations list's role of CreationFlowCollector (its variant 0, whose SharedUiState collector
 * is [CompletionFilteringCollector]): each load result of the server's creations from [upstream]
 * becomes a sync state for DraftDiffCollector.diff, the creations still to complete being stored
 * as completions through [context] first.
 */
class SyncStatesFlow(
    private val upstream: Flow<*>,
    private val context: SyncContext,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(CompletionFilteringCollector(collector, context))
    }
}
