/*
 * Emits a single value: the result of running LatestSessionFetcher on the exporter's dispatcher.
 */
package app.navigation.summary

import app.cache.store.LatestSessionFetcher
import app.session4.SessionInteractor
import app.util.AppUtils
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel
import kotlinx.coroutines.flow.FlowCollector

class SummaryCollector(private val viewModel: NavigationSummaryViewModel) {
    suspend operator fun invoke(it: FlowCollector<Any?>) {
        // Throws ClassCastException when sessionInteractor is not a SessionInteractor.
        val exporter = (viewModel.sessionInteractor as SessionInteractor).exporter
        val sessionToEmit = AppUtils.withDispatcher(exporter.dispatcher, LatestSessionFetcher(exporter))
        it.emit(sessionToEmit)
    }
}
