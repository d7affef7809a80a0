/*
 * Emits a list holding one SetSelectedRoutePageAction built from the source's value, read each
 * time the flow is collected.
 */
package app.explore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import map.action.SetSelectedRoutePageAction

class SingleMarkerFlow(
    private val source: UpdateMessage
) {

    operator fun invoke(): Flow<List<Any>> {
        return flow {
            val actions = buildList {
                val route = source.value
                add(SetSelectedRoutePageAction(route))
            }

            emit(actions)
        }
    }
}
