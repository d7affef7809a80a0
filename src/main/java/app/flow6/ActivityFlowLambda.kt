/*
 * Flow body that fetches the user's settings once from the profile API and emits that single
 * result to the collector.
 */
package app.flow6

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityFlowLambda(
    private val repository: UserRepository,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val subscription = repository.profileService.profileApi().getSettings()
        collector.emit(subscription)
    }
}
