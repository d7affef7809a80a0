/*
 * Emits SimpleMapAction.retry into the view model's pendingQueries, suspending while emit does.
 */
package app.map.search

import com.torrodex.outdoor.explore.ui.ExploreViewModel

private suspend fun EmitAltEffect(viewModel: ExploreViewModel) {
    viewModel.pendingQueries.emit(SimpleMapAction.retry)
}
