/*
 * Emits one action list per collectTo call, holding a RecenterOnUserLocationAction built from the
 * routeFlow of the given SubscribeEffect.
 */
package app.explore

import kotlinx.coroutines.flow.FlowCollector
import map.action.RecenterOnUserLocationAction

/**
 * Emits the recenter action for the source's value.
 */
internal class InitialStateFlow(
    private val source:SubscribeEffect
){
    suspend fun collectTo(collector: FlowCollector<Any>) {
        collector.emit(
            buildList {
                add(RecenterOnUserLocationAction(source.routeFlow))
            }
        )
    }
}
