package favorites;

/**
 * UI state offering to go to the explorer; it never carries an error.
 */
public final class ShowGoToExplorer implements FavoritesUiState {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any two instances are equal, which matches the constant hash below.
        if (!(o instanceof ShowGoToExplorer)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash of the fixed false flag, the same for every instance.
        return Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "ShowGoToExplorer(hasError=false)";
    }
}
