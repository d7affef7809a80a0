/*
 * SharedUiState for loaded data, holding a ProfileUi that is null when SummaryMapper had no
 * profile; equality, hash and toString all follow that ProfileUi.
 */
package profile;

import ui.model.ProfileUi;

public final class SuccessState extends SharedUiState {
    public final ProfileUi profileUi;

    public SuccessState(ProfileUi profileUi) {
        this.profileUi = profileUi;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.profileUi, ((SuccessState) obj).profileUi)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        ProfileUi profileUi = this.profileUi;
        if (profileUi == null) {
            return 0;
        }
        return profileUi.hashCode();
    }

    /**
     * Prints as Success(profileUi=…), without the State suffix of the class name.
     */
    public final String toString() {
        return "Success(profileUi=" + this.profileUi + ")";
    }
}
