package app.flow6

import activity.model.Activity2
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import profile.ActivityMapper
import ui.model.ActivityUi

/**
 * The activities role of the profile view model's collector (its kind 2): each value of the
 * repository's session counter starts the pager over the repository's recorded activities (the
 * activity pager of the merged [SessionFlowLambda], its caseIndex 0), and each page's activities
 * become the list's items.
 */
internal class ActivityPagingFlow(
    private val repository: UserRepository,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val activities = repository.sessionState.transformLatest {
            // The source asks the server for 10 activities a page.
            val pager = Pager(PagingConfig(10)) { repository.recordedRoutesCount }
            emitAll(pager.flow)
        }
        @Suppress("UNCHECKED_CAST")
        collector.emitAll(activities.map { page -> page.map(ActivityMapper(2, null) as suspend (Activity2) -> ActivityUi) })
    }
}
