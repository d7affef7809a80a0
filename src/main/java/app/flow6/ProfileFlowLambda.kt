/*
 * Flow body that fetches the user's profile once from the profile API and emits that single result
 * to the collector.
 */
package app.flow6

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileFlowLambda(
    private val repository: UserRepository,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val profile = repository.profileService.profileApi().getProfile()
        collector.emit(profile)
    }
}
