/*
 * Binds a fixed force flag to a suspending block, so a caller passes only the FlowCollector when
 * it invokes it.
 */
package app.session5

import kotlinx.coroutines.flow.FlowCollector

class ConditionalCollector(
    private val block: suspend (FlowCollector<Boolean?>, Boolean) -> Unit,
    private val force: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean?>) = block(collector, force)
}
