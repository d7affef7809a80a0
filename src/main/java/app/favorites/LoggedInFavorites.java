/*
 * Immutable UI state that carries a favorites list and a ModerationStatusType and is compared by
 * value.
 */
package app.favorites;

import favorites.FavoritesUiState;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoggedInFavorites implements FavoritesUiState {
    public final List favorites;
    public final ModerationStatusType state;

    public LoggedInFavorites(List favorites, ModerationStatusType state) {
        this.favorites = favorites;
        this.state = state;
    }

    /**
     * Intrinsics.areEqual is null-safe, so two instances whose fields are both null count as
     * equal; the list is compared before the status.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoggedInFavorites)) {
            return false;
        }
        LoggedInFavorites other = (LoggedInFavorites) o;
        List otherFavorites = other.favorites;
        if (!Intrinsics.areEqual(favorites, otherFavorites)) {
            return false;
        }
        if (!Intrinsics.areEqual(state, other.state)) {
            return false;
        }
        return true;
    }

    /**
     * Computes favorites.hashCode() * 31 + state.hashCode(); both fields are dereferenced, so
     * hashing needs them non-null.
     */
    @Override
    public final int hashCode() {
        int result = favorites.hashCode() * 31;
        return state.hashCode() + result;
    }

    /**
     * Prints with the label LoggedIn rather than the class name.
     */
    @Override
    public final String toString() {
        return "LoggedIn(favorites=" + favorites + ", state=" + state + ")";
    }
}
