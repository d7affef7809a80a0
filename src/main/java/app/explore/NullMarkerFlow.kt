/*
 * Emits, once per collection, a list with one ShowMessageAction built with a null argument.
 */
package app.explore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import map.action.ShowMessageAction

class NullMarkerFlow {

    operator fun invoke(): Flow<List<Any>> {
        return flow {
            val actions = buildList {
                add(ShowMessageAction(null))
            }

            emit(actions)
        }
    }
}
