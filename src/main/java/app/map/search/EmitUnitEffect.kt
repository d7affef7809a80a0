/*
 * Sends IdleEffect to the view model's filter state as a suspending call.
 */
package app.map.search

import app.explore.IdleEffect
import com.torrodex.outdoor.explore.ui.ExploreViewModel

private suspend fun EmitUnitEffect(viewModel: ExploreViewModel) {
    viewModel.filterState.sendEvent(IdleEffect)
}
