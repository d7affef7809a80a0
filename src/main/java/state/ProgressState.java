/*
 * UI state holding one progress value, compared and hashed by that value.
 */
package state;

public final class ProgressState extends UiState {
    public final double progress;

    public ProgressState(double progress) {
        super();
        this.progress = progress;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProgressState)) return false;

        ProgressState that = (ProgressState) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode where == would not.
        return Double.compare(this.progress, that.progress) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(progress);
    }

    @Override
    public String toString() {
        return "Progress(progress=" + progress + ")";
    }
}
