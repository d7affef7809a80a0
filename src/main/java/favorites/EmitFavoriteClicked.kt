/*
 * Emits a RouteDetail event carrying the clicked favorite's id on the view model's event flow.
 */
package favorites

import com.torrodex.outdoor.favorites.ui.FavoritesViewModel
import app.favorite.FavoriteUiModel

object EmitFavoriteClicked {
    suspend operator fun invoke(nm: FavoritesViewModel, favorite: FavoriteUiModel) {
        nm.eventFlow.emit(RouteDetail(favorite.id))
    }
}
