package app.completion.sync

import creation3.Creation
import creation3.CreationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import solrizo.SolriZoEntity

/**
 * The creations list's role of DispatchingCollector (its case 16, flows.MappedFlow kind 16): each
 * list of completions stored on the device ([upstream], rows of creation_completion) becomes the
 * list of drafts, as Creation entries without a route id.
 */
class CompletionDraftsFlow(
    private val upstream: Flow<*>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            val downstream = collector
				val entries = value as List<SolriZoEntity>
				val creations = ArrayList<Creation>()
				for (creationCompleteEntry in entries) {
					val sportType = creationCompleteEntry.sportType
					// This mapping relies on the declaration order of the entity state enum.
					// Reordering that enum changes the result, and any ordinal above 2 throws.
					val creationState = when (creationCompleteEntry.state.ordinal) {
						0 -> CreationState.TO_COMPLETE
						1 -> CreationState.SYNCHRONISATION
						2 -> CreationState.RETRY
						else -> throw NoWhenBranchMatchedException()
					}
					// Fields the entity does not store are passed as null.
					creations.add(Creation(
						null,
						creationCompleteEntry.id,
						null,
						creationCompleteEntry.title,
						sportType,
						creationCompleteEntry.duration,
						creationCompleteEntry.lengthInMeters,
						null,
						null,
						creationState,
						creationCompleteEntry.creationDate
					))
				}
				downstream.emit(creations)
        }
    }
}
