/*
 * Wraps the given query in OpenDisplayRoute and emits it into the view model's pendingQueries.
 */
package app.map.search

import com.torrodex.outdoor.explore.ui.ExploreViewModel

private suspend fun EmitQueryEffect(
    viewModel: ExploreViewModel,
    query: String
) {
    viewModel.pendingQueries.emit(OpenDisplayRoute(query))
}
