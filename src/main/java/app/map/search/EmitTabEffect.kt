/*
 * Sends the NoneEffect object to the view model's filter state, suspending while sendEvent runs.
 */
package app.map.search

import app.explore.NoneEffect
import com.torrodex.outdoor.explore.ui.ExploreViewModel

private suspend fun EmitTabEffect(viewModel: ExploreViewModel) {
    viewModel.filterState.sendEvent(NoneEffect)
}
