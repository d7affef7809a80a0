/*
 * The favorites UI state holding the list plus two flags: whether the app is online and whether a
 * banner is shown.
 */
package favorites;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the "favorites list" UI state of the Favorites screen.
 */
public final class ShowFavorites implements FavoritesUiState {
    public final boolean isOnline;
    public final kotlinx.collections.immutable.ImmutableList favorites;
    public final boolean showBanner;

    public ShowFavorites(kotlinx.collections.immutable.ImmutableList favorites, boolean isOnline, boolean showBanner) {
        // Only the list needs a null check, because both flags are primitives.
        Intrinsics.checkNotNullParameter(favorites, "favorites");

        this.favorites = favorites;
        this.isOnline = isOnline;
        this.showBanner = showBanner;
    }
}
