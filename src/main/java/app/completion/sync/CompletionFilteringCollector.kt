/*
 * Turns a stream of loading, failure and success resources into creation states for a downstream
 * collector. On success, it first queues a completion record for each creation still marked
 * TO_COMPLETE.
 */
package app.completion.sync

import kotlinx.coroutines.flow.FlowCollector
import creation3.CreateSolriZoInput
import creation3.Creation
import creation3.CreationState
import creation3.Resource.Failure
import creation3.Resource.Loading
import creation3.Resource.Success
import core.config.SyncContext

class CompletionFilteringCollector(
    private val downstream: FlowCollector<Any?>,
    private val context: SyncContext,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Failure is forwarded as the loading singleton and Loading as the empty singleton. Any
        // other value type throws.
        when (value) {
            is Failure -> downstream.emit(CreationStateSingletons.loading)
            is Loading -> downstream.emit(CreationStateSingletons.empty)
            is Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                val all = value.data as List<Creation>
                val toComplete = all.filter { it.state == CreationState.TO_COMPLETE }

                toComplete.forEach { creation ->
                    val input = CreateSolriZoInput(
                        creation.creationDate,
                        creation.sportType?.name,
                        creation.title,
                        creation.duration,
                        creation.lengthInMeters,
                    )
                    context.completionStore.insertCompletion(input)
                }

                // The emitted state carries every loaded creation, not only the TO_COMPLETE ones.
                downstream.emit(CreationsLoadedState(all))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
