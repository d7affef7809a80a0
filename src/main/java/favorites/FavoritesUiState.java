package favorites;

/**
 * What the favourites tab shows or reacts to: the list (ShowFavorites), the empty case that leads
 * to explore (ShowGoToExplorer), or a screen event (FavoritesEvent).
 */
public interface FavoritesUiState {
}
