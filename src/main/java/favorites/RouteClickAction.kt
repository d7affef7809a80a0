/*
 * Binds a favorite to a click callback as a no-argument function for () -> Unit parameters.
 */
package favorites

import app.favorite.FavoriteUiModel

/** Passes [favorite] to [onClick]. */
class RouteClickAction(
    private val onClick: (FavoriteUiModel) -> Unit,
    private val favorite: FavoriteUiModel,
) : () -> Unit {
    override fun invoke() {
        onClick(favorite)
    }
}
