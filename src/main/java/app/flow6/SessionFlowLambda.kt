/*
 * Chooses, by an index fixed at construction, which flow to forward to the collector; the incoming
 * value is not read. Case 0 pages listings, case 1 joins the profile with route activity, and any
 * other index forwards the settings result through MappedFlow.
 */
package app.flow6

import factory.SourceFactory
import flowops.MappedFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import listing.ListingPager
import shared.ListingConfig
import shared.SuspendTransform

internal class SessionFlowLambda(
    private val caseIndex: Int,
    private val repository: UserRepository,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Only 0 and 1 are matched explicitly; every other index, including negatives, falls to
        // the settings branch.
        when (caseIndex) {
            0 -> {
                val pager = ListingPager(ListingConfig(), SourceFactory(28, repository))
                collector.emitAll(pager.flow)
            }
            1 -> {
                // The profile is loaded once and combined with the activity state of the repository.
                val profileFlow = flow(ProfileFlowLambda(repository))
                // combine emits nothing until both flows have emitted once, then re-emits on each
                // new activity value paired with the single profile result.
                collector.emitAll(
                    combine(
                        profileFlow,
                        repository.recordedRoutesCount.activityFlow,
                        SuspendTransform(6, null),
                    ),
                )
            }
            else -> {
                val subscriptionFlow = flow(ActivityFlowLambda(repository))
                // emitAll suspends until the wrapped one-shot settings flow completes.
                collector.emitAll(MappedFlow(subscriptionFlow, 12))
            }
        }
    }
}
