/*
 * Immutable pair of flags for the settings screen, saying whether the easter egg runs reversed and
 * whether it is shown, compared by value.
 */
package app.profile.settings2;

public final class EasterEggState {
    public final boolean isReverse;
    public final boolean showEaster;

    public EasterEggState(boolean isReverse, boolean showEaster) {
        this.isReverse = isReverse;
        this.showEaster = showEaster;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EasterEggState)) {
            return false;
        }
        EasterEggState easterEggState = (EasterEggState) obj;
        if (this.isReverse != easterEggState.isReverse) {
            return false;
        }
        if (this.showEaster != easterEggState.showEaster) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The two flags are combined with a multiplier of 31: isReverse=true and showEaster=false
        // give 1231*31 + 1237 = 39398, while the swapped flags give 1237*31 + 1231 = 39578, so the
        // order matters.
        return Boolean.hashCode(this.showEaster) + (Boolean.hashCode(this.isReverse) * 31);
    }

    @Override
    public final String toString() {
        return "EasterEggState(isReverse=" + this.isReverse + ", showEaster=" + this.showEaster + ")";
    }
}
