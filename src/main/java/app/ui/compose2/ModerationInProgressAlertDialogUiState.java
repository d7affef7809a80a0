/*
 * Dialog UI state that wraps a single long, with equality and hashing based on that number alone.
 */
package app.ui.compose2;


public final class ModerationInProgressAlertDialogUiState {
    public final long creationModerationDays;

    public ModerationInProgressAlertDialogUiState(long creationModerationDays) {
        this.creationModerationDays = creationModerationDays;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModerationInProgressAlertDialogUiState)) {
            return false;
        }
        ModerationInProgressAlertDialogUiState other = (ModerationInProgressAlertDialogUiState) o;
        return creationModerationDays == other.creationModerationDays;
    }

    /**
     * Long.hashCode XORs the high and low 32 bits: 5 gives 5, and 1L << 32 gives 1.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(creationModerationDays);
    }

    /**
     * For 7, this yields ModerationInProgressAlertDialogUiState(creationModerationDays=7).
     */
    @Override
    public final String toString() {
        return new StringBuilder("ModerationInProgressAlertDialogUiState(creationModerationDays=").append(creationModerationDays).append(")").toString();
    }
}
