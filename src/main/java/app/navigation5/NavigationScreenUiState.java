/*
 * Immutable state for the navigation screen. ActivityInfoCombiner's kind 1 branch builds it from a
 * loading flag, an optional NavigationUiModel, the off-route card state and the dialog state.
 * equals and hashCode cover all four fields. A change in any single one, for example isLoading
 * alone, gives an unequal state.
 */
package app.navigation5;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.ui.CardData;
import app.navigation.ui.NavigationUiModel;
import app.navigation.ui.RouteUiState;

    public final class NavigationScreenUiState {
        public final boolean isLoading;

        /**
         * May be null here. ActivityInfoCombiner always passes a model, so a null model can only
         * come from another constructor call.
         */
        public final NavigationUiModel navigationUiModel;

        public final CardData offRouteBottomSheetState;

        public final RouteUiState dialogState;

        public NavigationScreenUiState(boolean isLoading, NavigationUiModel navigationUiModel, CardData offRouteBottomSheetState, RouteUiState dialogState) {
            // The two sheet and dialog states are required. The model and flag have no such check.
            Intrinsics.checkNotNullParameter(offRouteBottomSheetState, "offRouteBottomSheetState");
            Intrinsics.checkNotNullParameter(dialogState, "dialogState");
            this.isLoading = isLoading;
            this.navigationUiModel = navigationUiModel;
            this.offRouteBottomSheetState = offRouteBottomSheetState;
            this.dialogState = dialogState;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigationScreenUiState)) {
                return false;
            }
            NavigationScreenUiState that = (NavigationScreenUiState) other;
            if (this.isLoading != that.isLoading) {
                return false;
            }
            if (!Intrinsics.areEqual(this.navigationUiModel, that.navigationUiModel)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.offRouteBottomSheetState, that.offRouteBottomSheetState)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dialogState, that.dialogState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i = Boolean.hashCode(this.isLoading);

            i *= 31;
            NavigationUiModel model = this.navigationUiModel;
            // A null model contributes 0 before the next multiply by 31. The other fields are
            // dereferenced directly because the constructor has already rejected nulls.
            i += (model == null ? 0 : model.hashCode());
            i *= 31;
            int fieldHash = this.offRouteBottomSheetState.hashCode();
            i += fieldHash;
            i *= 31;
            fieldHash = this.dialogState.hashCode();
            i += fieldHash;
            return i;
        }

        @Override
        public final String toString() {
            return "NavigationScreenUiState(isLoading=" + this.isLoading + ", navigationUiModel=" + this.navigationUiModel + ", offRouteBottomSheetState=" + this.offRouteBottomSheetState + ", dialogState=" + this.dialogState + ")";
        }
    }
