package app.content

import app.dispatch4.MultiRoleHandler
import creation3.SolriZo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The loading step of the completion screens: each value of the trigger flow reads the creation
 * [completionId] again through [handler] and emits it. Nothing is emitted when the store can't
 * read it. [continuation] is the one a copied step resumes; the step handed to a flow gets null.
 */
class CompletionLoader(
    private val completionId: Long,
    private val handler: MultiRoleHandler,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<SolriZo>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<SolriZo>, trigger: Any?) {
        val completion = MultiRoleHandler.loadSolriZo(completionId, handler)
        if (completion != null) {
            collector.emit(completion)
        }
    }
}
