package favorites

import app.util.launch
import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.favorites.ui.FavoritesViewModel
import app.favorite.FavoriteUiModel
import ta0.Logger

object FavoriteClickHandler {
    operator fun invoke(model: FavoritesViewModel, favorite: FavoriteUiModel) {
        Logger.debug("favorite clicked: $favorite")
        model.viewModelScope.launch(block = { EmitFavoriteClicked(model, favorite) })
    }
}
