/*
 * Loads the registry's items, starts its job, then emits each item in order.
 */
package app.flow5

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import worker.TaskRegistry

suspend fun FlowCollector<Any?>.emitListItems(registry: TaskRegistry) {
    val items = (registry.first as ItemSource).loadItems()
    (registry.lock as Job).start()
    for (item in items) emit(item)
}
