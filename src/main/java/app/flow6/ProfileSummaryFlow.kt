package app.flow6

import account.dto.ProfileDto
import activity.model.Profile
import activity.model.UserStats
import app.network.ValueWrapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

/**
 * The profile role of the profile view model's collector (its kind 0), run again on each network
 * state: each value of the repository's session counter loads the profile once and combines it
 * with the repository's activity stats (the profile combine of the merged [SessionFlowLambda], its
 * caseIndex 1).
 */
internal class ProfileSummaryFlow(
    private val repository: UserRepository,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emitAll(
            repository.sessionState.transformLatest {
                // The profile is loaded once and combined with the activity state of the repository.
                val profileFlow = flow(ProfileFlowLambda(repository))
                emitAll(
                    combine(
                        profileFlow,
                        repository.recordedRoutesCount.routesFlow,
                    ) { response, stats -> toProfile(response, stats) },
                )
            },
        )
    }

    /**
     * The profile answer with the stats of the loaded activity pages; a failed call gives null.
     */
    private fun toProfile(response: Any?, stats: UserStats?): Profile? {
        val dto = (response as? ValueWrapper<*>)?.value as ProfileDto? ?: return null
        return Profile(dto.firstName, dto.memberSince, dto.avatarUrl, dto.biography, stats)
    }
}
