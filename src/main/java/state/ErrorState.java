/*
 * UI state holding a pack error type; equality, hash and text form depend only on that type.
 */
package state;

import kotlin.jvm.internal.Intrinsics;

import app.offline.PackErrorType;

public final class ErrorState extends UiState {
    public final PackErrorType errorType;

    public ErrorState(PackErrorType errorType) {
        super();
        // A null type fails here, so hashCode never meets null.
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        this.errorType = errorType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ErrorState)) return false;

        ErrorState errorState = (ErrorState) o;

        return errorType == errorState.errorType;
    }

    @Override
    public int hashCode() {
        return errorType.hashCode();
    }

    @Override
    public String toString() {
        return "Error(errorType=" + errorType + ")";
    }
}
