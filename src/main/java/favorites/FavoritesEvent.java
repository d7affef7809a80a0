/*
 * Three shared instances of the favorites UI state. They have no fields and no equals override, so
 * they differ only by identity.
 */
package favorites;

/**
 * Shared instances of a {@link FavoritesUiState}.
 */
public final class FavoritesEvent implements FavoritesUiState {

    public static final FavoritesEvent navigateBack = new FavoritesEvent();
    public static final FavoritesEvent retry = new FavoritesEvent();
    public static final FavoritesEvent dismiss = new FavoritesEvent();

}
