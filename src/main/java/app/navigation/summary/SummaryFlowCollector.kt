/*
 * Collects the view model's eventFlow, passing each event in order to one RatingClickHandler built
 * from onEvent; invoke stays suspended while collection runs.
 */
package app.navigation.summary

import kotlinx.coroutines.flow.Flow
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel

class SummaryFlowCollector(private val viewModel: NavigationSummaryViewModel, private val onEvent: (Any?, Any?, Any?) -> Any?) {
    suspend operator fun invoke() {
        val eventFlow = viewModel.eventFlow
        val handler = RatingClickHandler(null, onEvent) as suspend (Any?) -> Unit; (eventFlow as Flow<Any?>).collect { handler(it) }
    }
}
