/*
 * Immutable UI state for the navigation summary: a loading flag plus the summary model. equals
 * compares both fields, the model through a null-tolerant comparison, and hashCode combines them
 * with a multiplier of 31 so equal states hash alike.
 */
package app.navigation.summary;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.ui.NavigationSummaryUiModel;

public final class NavigationSummaryUiState {

    public final boolean loading;
    public final NavigationSummaryUiModel navigationSummaryUiModel;


    public NavigationSummaryUiState(boolean loading, NavigationSummaryUiModel navigationSummaryUiModel) {
        this.loading = loading;
        this.navigationSummaryUiModel = navigationSummaryUiModel;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigationSummaryUiState)) return false;
        NavigationSummaryUiState state = (NavigationSummaryUiState) other;
        if (loading != state.loading) return false;
        if (!Intrinsics.areEqual(navigationSummaryUiModel, state.navigationSummaryUiModel)) return false;

        return true;
    }


    @Override
    public int hashCode() {
        // Example: loading true with a model hashing to 7 gives 1231 * 31 + 7 = 38168.
        int result = Boolean.hashCode(loading);
        result = result * 31 + navigationSummaryUiModel.hashCode();
        return result;
    }


    @Override
    public String toString() {
        return "NavigationSummaryUiState(loading=" + loading + ", navigationSummaryUiModel=" + navigationSummaryUiModel + ')';
    }
}
