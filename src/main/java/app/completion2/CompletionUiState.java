/*
 * Immutable screen state for the completion form. It combines the entered data, per-field error
 * flags and the maximum number of photos allowed. The validation lambda builds new instances
 * whenever the data or errors change, and the one-argument constructor gives the empty starting
 * state.
 */
package app.completion2;

import kotlin.jvm.internal.Intrinsics;
import fielderrors.FieldErrorsUiModel;
import kotlinx.collections.immutable.ExtensionsKt;
import strings.HashCombiner;

public final class CompletionUiState {
    public final CompletionData completionData;
    public final FieldErrorsUiModel errors;
    public final int maxPhotoNumber;

    public CompletionUiState(CompletionData completionData, FieldErrorsUiModel fieldErrorsUiModel, int maxPhotoNumber) {
        // Data and errors must be non-null, but maxPhotoNumber is stored without any range check.
        Intrinsics.checkNotNull((Object) completionData, "completionData");
        Intrinsics.checkNotNull((Object) fieldErrorsUiModel, "errors");
        this.completionData = completionData;
        this.errors = fieldErrorsUiModel;
        this.maxPhotoNumber = maxPhotoNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletionUiState)) {
            return false;
        }
        CompletionUiState completionUiState = (CompletionUiState) obj;
        if (Intrinsics.areEqual(this.completionData, completionUiState.completionData) && Intrinsics.areEqual(this.errors, completionUiState.errors) && this.maxPhotoNumber == completionUiState.maxPhotoNumber) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash folds the fields in declaration order: ((data * 31) + errors) * 31 +
        // Integer.hashCode(max), so a change to any one field alters the result.
        return Integer.hashCode(this.maxPhotoNumber) + ((this.errors.hashCode() + (this.completionData.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CompletionUiState(completionData=");
        sb.append(this.completionData);
        sb.append(", errors=");
        sb.append(this.errors);
        sb.append(", maxPhotoNumber=");
        return HashCombiner.appendAndClose(sb, this.maxPhotoNumber, ")");
    }

    public CompletionUiState(int maxPhotoNumber) {
        // Starting state: no sport chosen, an empty persistent photo list and all four error flags
        // false, so no errors show before validation runs.
        this(new CompletionData(null, ExtensionsKt.persistentListOf()), new FieldErrorsUiModel(false, false, false, false), maxPhotoNumber);
    }
}
