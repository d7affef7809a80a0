package summary

import app.cache.store.LatestSessionFetcher
import app.session4.SessionInteractor
import app.util.AppUtils
import java.util.concurrent.Callable
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The body of the navigation summary's `flow { }`: reads the latest recorded session with its
 * locations through the view model's [NavigationSummaryViewModel.activityApi] and emits it, again at each change
 * (null when there is no route session; the view model drops nulls). [completion] is the
 * continuation the flow builder was created with; the flow passes its own at each collection.
 */
class NavigationSummaryCollector(
    private val viewModel: NavigationSummaryViewModel,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Throws ClassCastException if activityApi is not a SessionInteractor.
        val sessionRepository = (viewModel.activityApi as SessionInteractor).sessionRepository
        // The latest session is read on the repository's dispatcher, then emitted on the
        // collector's own context.
        // Read again at each change of the session tables: the end sheet stops the session (its
        // duration) while the summary opens.
        AppUtils.createTableFlow(sessionRepository.sessionDao.database, arrayOf("session", "event"), Callable { Unit }).collect {
            val sessionToEmit = withContext(sessionRepository.scope, LatestSessionFetcher(sessionRepository))
            collector.emit(sessionToEmit)
        }
    }
}
