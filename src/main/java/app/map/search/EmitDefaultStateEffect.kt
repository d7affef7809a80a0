/*
 * Emits SimpleMapAction.clearSelection into the view model's pendingQueries from a suspending
 * call.
 */
package app.map.search

import com.torrodex.outdoor.explore.ui.ExploreViewModel

private suspend fun EmitDefaultStateEffect(viewModel: ExploreViewModel) {
    viewModel.pendingQueries.emit(SimpleMapAction.clearSelection)
}
