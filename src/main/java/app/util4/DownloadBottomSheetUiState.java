/*
 * Immutable value holding a single flag; equality and hash code depend only on canStartRoute, so
 * any two instances with the same flag compare equal and hash alike.
 */
package app.util4;

public final class DownloadBottomSheetUiState {
    public final boolean canStartRoute;

    public DownloadBottomSheetUiState(boolean canStartRoute) {
        this.canStartRoute = canStartRoute;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for other types, so equals(null) returns false before
        // the cast is reached.
        if (!(obj instanceof DownloadBottomSheetUiState)) {
            return false;
        }
        return this.canStartRoute == ((DownloadBottomSheetUiState) obj).canStartRoute;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.canStartRoute);
    }

    @Override
    public final String toString() {
        return "DownloadBottomSheetUiState(canStartRoute=" + this.canStartRoute + ")";
    }
}
