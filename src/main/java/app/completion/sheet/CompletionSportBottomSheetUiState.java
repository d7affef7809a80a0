/*
 * Immutable UI state holding the sport type picked in a completion bottom sheet, with equality and
 * hashing on that single field.
 */
package app.completion.sheet;

import solrizo.SportType;

public final class CompletionSportBottomSheetUiState {
    public final SportType selectedSportTypeUiModel;

    public CompletionSportBottomSheetUiState(SportType sportType) {
        this.selectedSportTypeUiModel = sportType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletionSportBottomSheetUiState)) {
            return false;
        }
        // Compared by reference, so two states are equal only when they hold the same instance or
        // both hold null.
        return this.selectedSportTypeUiModel == ((CompletionSportBottomSheetUiState) obj).selectedSportTypeUiModel;
    }

    public final int hashCode() {
        SportType sportType = this.selectedSportTypeUiModel;
        // A null selection hashes to 0, matching equals, which treats two nulls as equal.
        return sportType == null ? 0 : sportType.hashCode();
    }

    public final String toString() {
        return "CompletionSportBottomSheetUiState(selectedSportTypeUiModel=" + this.selectedSportTypeUiModel + ")";
    }
}
