/*
 * Without a routeId nothing happens; otherwise the repository is told of the rating click before
 * RatingClicked is emitted with the label, the score and the route id as a Long.
 */
package app.navigation.summary

import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel

class StatsEmitter(private val viewModel: NavigationSummaryViewModel, private val label: String, private val score: Int) {
    suspend operator fun invoke() {
        val routeId = viewModel.routeId ?: return
        viewModel.navigationRepository.onRatingClicked()
        viewModel.events.emit(RatingClicked(label = label, score = score, routeId = routeId.toLong()))
    }
}
