package app.flow6

import account.dto.SettingsDto
import app.network.RouteResult
import app.network.mapToResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The subscription role of the merged [SessionFlowLambda] (its caseIndex 2): each collection
 * fetches the user's settings and emits them as a Result of the newsletter subscription.
 */
internal class SubscriptionFlowLambda(
    private val repository: UserRepository,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // The flow builder runs its body again for each collector, so every collection
        // fetches the subscription anew.
        val subscriptionFlow = flow(ActivityFlowLambda(repository))
        // The settings call's result becomes a Result of the subscription (Settings2).
        collector.emitAll(
            subscriptionFlow.map { response ->
                @Suppress("UNCHECKED_CAST")
                (response as RouteResult<SettingsDto, *>).mapToResult(SubscriptionStatusMapper.fromUserSettings)
            },
        )
    }
}
