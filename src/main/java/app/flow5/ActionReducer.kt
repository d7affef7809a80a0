/*
 * Flow helpers for sessions and actions: two collector extensions build and emit wrapper objects,
 * reduceBatch folds actions over a state while logging each one, and onAlternativesUpdated
 * forwards route alternatives to observers.
 */
package app.flow5

import app.compose.content.Values
import analytics.AppUtils
import h40.AlternativesHub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import n40.TripSession
import app.support2.EventRelay
import ta0.Loggers
import app.explore2.ResultMapper
import app.singleton.LogUtils

suspend inline fun FlowCollector<Any?>.reduceActions(
    scope: CoroutineScope,
    value: Session,
    label: Any?
) {
    Values.touch(label)
    emit(NorleRaDtoSerializer(scope, value))
}

suspend inline fun FlowCollector<Any?>.reduceActionsWithChannel(
    value: ControllerEvent,
    label: Any?
) {
    val controller = value.controller
    Values.touch(label)
    // The controller's updates pass through StateMapper(2, null) and become the source flow of the
    // emitted Session.
    val source = AppUtils.transformFlow(StateMapper(2, null), controller.updates)
    emit(Session(source, EventRelay(), ControllerHandle(value.controller)))
}

suspend inline fun reduceBatch(tag: String, actions: List<ResultMapper>, state: Any?, context: Any?): Any? {
    Loggers.main.tag(tag)
    Loggers.main.log("\tReducing batch of actions [%s]", actions.joinToString { it.javaClass.simpleName })
    var value = state
    for (action in actions) {
        Loggers.main.tag(tag)
        Loggers.main.log(
            "\t\tReducing action: %s %s",
            action.javaClass.simpleName,
            m80.e0_2.M(action.describe(context))
        )
        // Each action receives the previous result, so order matters: for [A, B] the result is
        // B.toModel(A.toModel(state)), and an empty list returns state unchanged.
        value = action.toModel(value)
    }
    return value
}

suspend fun onAlternativesUpdated(alternatives: List<*>, controller: AlternativesHub) {
    LogUtils.log("${alternatives.size} alternatives available", "RouteAlternativesController")
    val routeProgress = (controller.session as TripSession).routeProgress
    // Without route progress no observer is called and the update is only logged.
    if (routeProgress == null) {
        LogUtils.log("skipping alternatives update - no progress", "RouteAlternativesController")
    } else {
        for (observer in controller.observers) {
            Values.touch(observer)
            observer.onRouteAlternatives(routeProgress, alternatives)
        }
    }
}
