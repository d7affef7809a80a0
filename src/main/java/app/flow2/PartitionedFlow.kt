/*
 * Wraps a source flow and picks its emission path by partitionId: a MappingCollector for ids 0 to
 * 24, or indexed values otherwise.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PartitionedFlow(
    private val source: Flow<Any?>,
    private val partitionId: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // indexes 0..24 are handled by collectIndexed
        if (partitionId in 0..24) {
            source.collect(MappingCollector(collector, partitionId))
        } else {
            // The counter is local to collect, so every collection restarts indexing at 0.
            var index = 0
            source.collect { value ->
                collector.emit(IndexedValue(index++, value))
            }
        }
    }
}
