/*
 * Immutable value that holds the chosen sport type and three lists of filter choices, with
 * data-class style copy, equality, hash and text. The static copy builds a new instance, taking
 * each field from the arguments or from an existing model according to a bit mask. sportType is
 * the only field that may be null.
 */
package routes;
import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.Intrinsics;
import route2.SportType;

public final class FiltersUiModel {
    public final SportType sportType;
    public final ImmutableList difficulties;
    public final ImmutableList durationRanges;
    public final ImmutableList lengthRanges;

    public FiltersUiModel(
        SportType sportType,
        ImmutableList difficulties,
        ImmutableList durationRanges,
        ImmutableList lengthRanges
    ) {
        // Each of the three lists must be non-null; a null throws with the parameter's name.
        Intrinsics.checkNotNullParameter(difficulties, "difficulties");
        Intrinsics.checkNotNullParameter(durationRanges, "durationRanges");
        Intrinsics.checkNotNullParameter(lengthRanges, "lengthRanges");
        this.sportType = sportType;
        this.difficulties = difficulties;
        this.durationRanges = durationRanges;
        this.lengthRanges = lengthRanges;
    }

    // Each set bit in mask takes the matching field from model instead of the argument.
    public static FiltersUiModel copy(FiltersUiModel model, SportType sportType, ImmutableList difficulties,
            ImmutableList durationRanges, ImmutableList lengthRanges, int mask) {
        // Example: mask 6 (bits 2 and 4) takes difficulties and durationRanges from model and the
        // passed sportType and lengthRanges; mask 15 gives a copy equal to model.
        if ((mask & 1) != 0) {
            sportType = model.sportType;
        }
        if ((mask & 2) != 0) {
            difficulties = model.difficulties;
        }
        if ((mask & 4) != 0) {
            durationRanges = model.durationRanges;
        }
        if ((mask & 8) != 0) {
            lengthRanges = model.lengthRanges;
        }
        // These checks run after masking, so a null argument is accepted for any list whose bit is
        // set.
        Intrinsics.checkNotNullParameter(difficulties, "difficulties");
        Intrinsics.checkNotNullParameter(durationRanges, "durationRanges");
        Intrinsics.checkNotNullParameter(lengthRanges, "lengthRanges");
        return new FiltersUiModel(sportType, difficulties, durationRanges, lengthRanges);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FiltersUiModel)) {
            return false;
        }
        FiltersUiModel other = (FiltersUiModel) o;
        // sportType is compared by reference, not with equals.
        if (this.sportType != other.sportType) {
            return false;
        }
        if (!Intrinsics.areEqual(difficulties, other.difficulties)) {
            return false;
        }
        if (!Intrinsics.areEqual(durationRanges, other.durationRanges)) {
            return false;
        }
        if (!Intrinsics.areEqual(lengthRanges, other.lengthRanges)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SportType sportType = this.sportType;
        // Each field's hash is added and the total multiplied by 31, with no multiply after the
        // last field; a null sportType contributes 0.
        int result = (sportType == null ? 0 : sportType.hashCode()) * 31;
        result = (difficulties.hashCode() + result) * 31;
        result = (durationRanges.hashCode() + result) * 31;
        return lengthRanges.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "FiltersUiModel(sportType=" + sportType + ", difficulties=" + difficulties + ", durationRanges="
                + durationRanges + ", lengthRanges=" + lengthRanges + ")";
    }
}
