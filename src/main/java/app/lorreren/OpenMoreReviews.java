/*
 * Action value that asks for more reviews of one route. Equality and hashCode depend only on
 * routeId, so two instances with the same id are interchangeable in comparisons and as map keys.
 * toString gives "OpenMoreReviews(routeId=…)".
 */
package app.lorreren;
import kotlin.jvm.internal.Intrinsics;

import static analytics.AppUtils.requireNonNullParameter;

import androidx.annotation.NonNull;

public final class OpenMoreReviews implements LorreRenAction {

    public final String routeId;

    public OpenMoreReviews(@NonNull final String routeId) {
        requireNonNullParameter(routeId, "routeId");
        this.routeId = routeId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenMoreReviews)) {
            return false;
        }
        final OpenMoreReviews reviews = (OpenMoreReviews) other;
        // Intrinsics.areEqual is null-safe, and the constructor already rejects a null routeId.
        if (!Intrinsics.areEqual(this.routeId, reviews.routeId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.routeId.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return (new StringBuilder("OpenMoreReviews(routeId=")).append(this.routeId).append(")").toString();
    }
}
