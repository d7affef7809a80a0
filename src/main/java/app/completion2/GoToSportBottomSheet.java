/*
 * Completion event that carries the id of a completion. It uses value equality on that id, so two
 * events for the same id are equal.
 */
package app.completion2;


public final class GoToSportBottomSheet implements CompletionEvent {
    public final long completionId;

    public GoToSportBottomSheet(long completionId) {
        this.completionId = completionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoToSportBottomSheet)) {
            return false;
        }
        if (this.completionId == ((GoToSportBottomSheet) obj).completionId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits; for example, id 5 hashes to 5.
        return Long.hashCode(this.completionId);
    }

    @Override
    public final String toString() {
        return new StringBuilder("GoToSportBottomSheet(completionId=").append(this.completionId).append(")").toString();
    }
}
