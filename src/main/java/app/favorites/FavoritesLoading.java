/*
 * Stateless singleton UI state; FavoritesFlowCollector emits it alone when its flag is false.
 */
package app.favorites;

import favorites.FavoritesUiState;

public final class FavoritesLoading implements FavoritesUiState {
    public static final FavoritesLoading INSTANCE = new FavoritesLoading();
}
