/*
 * Sends a subscribe effect into the view model's filter state; when that effect's callback fires,
 * the view model receives ExploreAction.UserSubscribed.
 */
package app.map.search

import app.explore.SubscribeEffect
import com.torrodex.outdoor.explore.ui.ExploreViewModel

private suspend fun CollectDeepLinkEffect(viewModel: ExploreViewModel) {
    viewModel.filterState.sendEvent(
        SubscribeEffect(
            onSubscribed = {
                viewModel.onAction(ExploreAction.UserSubscribed)
            }
        )
    )
}
