/*
 * Emits, once per collection, a list holding only a new SetUserCenteredAction, without reading any
 * other state.
 */
package app.explore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import map.action.SetUserCenteredAction

class EmptyMarkerFlow {

    operator fun invoke(): Flow<List<Any>> {
        return flow {
            val actions = buildList {
                add(SetUserCenteredAction())
            }

            emit(actions)
        }
    }
}
