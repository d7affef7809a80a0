/*
 * Immutable snapshot of the first-name screen: a loading flag, the entered name, its validity and
 * whether the finish button is enabled. It provides a data-class copy, equality, hashing and a
 * text form.
 */
package app.firstname;



import validation.FirstnameValidity;

public final class FirstnameUiState {
    public final boolean loading;
    public final String firstname;
    public final FirstnameValidity firstnameValidity;
    public final boolean finishButtonEnabled;

    public FirstnameUiState(boolean z, String str, FirstnameValidity firstnameValidity, boolean z2) {
        this.loading = z;
        this.firstname = str;
        this.firstnameValidity = firstnameValidity;
        this.finishButtonEnabled = z2;
    }

    /**
     * Each set mask bit keeps the current value for one argument: 1 loading, 2 firstname, 4
     * firstnameValidity, 8 finishButtonEnabled. Example: mask 6 with loading true keeps the name
     * and validity, and takes loading true and the passed button flag.
     */
    public static FirstnameUiState copy$default(FirstnameUiState firstnameUiState, boolean z, String str, FirstnameValidity firstnameValidity, boolean z2, int i) {
        if ((i & 1) != 0) {
            z = firstnameUiState.loading;
        }
        if ((i & 2) != 0) {
            str = firstnameUiState.firstname;
        }
        if ((i & 4) != 0) {
            firstnameValidity = firstnameUiState.firstnameValidity;
        }
        if ((i & 8) != 0) {
            z2 = firstnameUiState.finishButtonEnabled;
        }
        // Dereferences the receiver, so a null instance throws before anything is copied.
        firstnameUiState.getClass();
        // Null checks run after merging, so a null argument fails only when its mask bit is clear.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "firstname");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstnameValidity, "firstnameValidity");
        return new FirstnameUiState(z, str, firstnameValidity, z2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstnameUiState)) {
            return false;
        }
        FirstnameUiState firstnameUiState = (FirstnameUiState) obj;
        return this.loading == firstnameUiState.loading && kotlin.jvm.internal.Intrinsics.areEqual(this.firstname, firstnameUiState.firstname) && this.firstnameValidity == firstnameUiState.firstnameValidity && this.finishButtonEnabled == firstnameUiState.finishButtonEnabled;
    }

    public final int hashCode() {
        // Combines the fields as ((loading*31 + firstname)*31 + validity)*31 +
        // finishButtonEnabled, where Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.finishButtonEnabled) + ((this.firstnameValidity.hashCode() + (Boolean.hashCode(this.loading) * 31 + this.firstname.hashCode()) * 31) * 31);
    }

    public final String toString() {
        return "FirstnameUiState(loading=" + this.loading + ", firstname=" + this.firstname + ", firstnameValidity=" + this.firstnameValidity + ", finishButtonEnabled=" + this.finishButtonEnabled + ")";
    }
}
