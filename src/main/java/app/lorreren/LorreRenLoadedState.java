/*
 * Immutable UI state for a loaded route: the route model plus four flags for path expansion,
 * connectivity, whether the route can be started and whether more reviews can be shown. Equality
 * and hashing cover all five fields, so two states built from equal models and the same flags
 * compare equal.
 */
package app.lorreren;
import kotlin.jvm.internal.Intrinsics;

import app.route.model.LorreRen;

public final class LorreRenLoadedState extends LorreRenState {
    public final LorreRen lorreRenUiModel;
    public final boolean isExpandPath;
    public final boolean isConnected;
    public final boolean canStartRoute;
    public final boolean canShowMoreReviews;

    public LorreRenLoadedState(LorreRen lorreRenUiModel, boolean isExpandPath, boolean isConnected, boolean canStartRoute, boolean canShowMoreReviews) {
        this.lorreRenUiModel = lorreRenUiModel;
        this.isExpandPath = isExpandPath;
        this.isConnected = isConnected;
        this.canStartRoute = canStartRoute;
        this.canShowMoreReviews = canShowMoreReviews;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LorreRenLoadedState)) {
            return false;
        }
        LorreRenLoadedState lorreRenLoadedState = (LorreRenLoadedState) other;
        // Models are compared with equals through Intrinsics.areEqual, so a null model equals only
        // another null model.
        if (!Intrinsics.areEqual(this.lorreRenUiModel, lorreRenLoadedState.lorreRenUiModel)) {
            return false;
        }
        if (this.isExpandPath != lorreRenLoadedState.isExpandPath) {
            return false;
        }
        if (this.isConnected != lorreRenLoadedState.isConnected) {
            return false;
        }
        if (this.canStartRoute != lorreRenLoadedState.canStartRoute) {
            return false;
        }
        if (this.canShowMoreReviews != lorreRenLoadedState.canShowMoreReviews) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal states hash alike;
        // lorreRenUiModel.hashCode() is called directly, so the model must be non-null here.
        return Boolean.hashCode(this.canShowMoreReviews) + ((((hashing.HashCombiner.combineHash(this.isExpandPath, this.lorreRenUiModel.hashCode() * 31, 31)) + Boolean.hashCode(this.isConnected)) * 31) + Boolean.hashCode(this.canStartRoute)) * 31;
    }

    @Override
    public final String toString() {
        // Prints as LorreRen(...) rather than the class name.
        return "LorreRen(lorreRenUiModel=" + this.lorreRenUiModel + ", isExpandPath=" + this.isExpandPath + ", isConnected=" + this.isConnected + ", canStartRoute=" + this.canStartRoute + ", canShowMoreReviews=" + this.canShowMoreReviews + ")";
    }
}
