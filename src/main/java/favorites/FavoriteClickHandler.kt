/*
 * Logs a click, then launches the RouteDetail emission in viewModelScope, so callers need not
 * suspend and the job is cancelled with the view model.
 */
package favorites

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.favorites.ui.FavoritesViewModel
import app.favorite.FavoriteUiModel
import timber.log.Timber

object FavoriteClickHandler {
    operator fun invoke(model: FavoritesViewModel, favorite: FavoriteUiModel) {
        Timber.d("favorite clicked: $favorite")
        model.viewModelScope.launch(block = { EmitFavoriteClicked(model, favorite) })
    }
}
