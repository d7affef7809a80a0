/*
 * Chooses a reaction to a favorite by its status. One value emits RouteSummary, and another
 * dispatches the route and then emits Overview.
 */
package favorites

import com.torrodex.outdoor.favorites.ui.FavoritesViewModel
import app.favorite.FavoriteUiModel

object HandleFavoriteStatus {
    suspend operator fun invoke(
        nm: FavoritesViewModel,
        favorite: FavoriteUiModel,
    ) {
        val routeId = favorite.id
        // Dispatches on the position of the status constant; other statuses do nothing.
        when (favorite.status.ordinal) {
            0 -> {
                nm.mutableEvents.emit(RouteSummary(routeId))
            }

            1 -> {
                // Dispatch returns before Overview is emitted, so collectors see the event only
                // afterwards.
                nm.routeDispatcher.dispatch(routeId)
                nm.mutableEvents.emit(Overview.instance)
            }
        }
    }
}
