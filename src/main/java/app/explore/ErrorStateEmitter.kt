/*
 * Emits one list of map actions to a collector: during a load started by auto search, it clears
 * the search area, shows a generic error, hides loading and clears selected routes; otherwise the
 * list is empty.
 */
package app.explore

import app.map.search.MapState
import app.map.search.StatusMessage
import kotlinx.coroutines.flow.FlowCollector
import map.action.ClearSelectedRoutesAction
import map.action.SetSearchAreaAction
import map.action.ShowLoadingAction
import map.action.ShowMessageAction

class ErrorStateEmitter(private val state: MapState) {
    suspend fun emitTo(
        collector: FlowCollector<Any>
    ) {
        val actions = buildList<Any> {
            if (state.loading && state.autoSearch) {
                add(SetSearchAreaAction(null))
                add(ShowMessageAction(StatusMessage.SOMETHING_WRONG))
                add(ShowLoadingAction(false))
                add(ClearSelectedRoutesAction.INSTANCE)
            }
        }
        // An empty list is still emitted, so the collector always gets one value.
        collector.emit(actions)
    }
}
