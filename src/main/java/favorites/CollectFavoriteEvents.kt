/*
 * Feeds every event of the view model's shared flow to one FavoriteEventHandler built from the
 * given callbacks.
 */
package favorites

import kotlinx.coroutines.flow.collectLatest
import com.torrodex.outdoor.favorites.ui.FavoritesViewModel
import app.stats.HapticSnackbarController

object CollectFavoriteEvents {
    suspend fun collect(
        model: FavoritesViewModel,
        onShowMessage: (String) -> Unit,
        snackbarHostState: HapticSnackbarController,
        message: String,
        onNavigate: (String) -> Unit,
    ) {
        val handler = FavoriteEventHandler(onShowMessage, snackbarHostState, message, onNavigate)
        // collectLatest cancels a handle call that is still running when a newer event arrives.
        model.sharedFlow.collectLatest { event -> handler.handle(event as FinalState) }
    }
}
