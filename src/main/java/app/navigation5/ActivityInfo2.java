/*
 * Bundles optional route progress, the session, and the tracking status. ActivityInfoCombiner's
 * kind 0 builds it and kind 1 reads it to fill the screen model. progressInfo is left null while
 * the status is INITIALIZED.
 */
package app.navigation5;
import kotlin.jvm.internal.Intrinsics;

import app.activity2.Activity2;
import app.activity2.RouteActivity;
import guidance.ProgressInfo;
import guidance.TrackingStatus;

public final class ActivityInfo2 {
    public final ProgressInfo progressInfo;

    public final Activity2 session;

    public final TrackingStatus routeState;

    public ActivityInfo2(ProgressInfo progressInfo, RouteActivity session, TrackingStatus routeState) {
        // The session and status must be non-null; only progressInfo may be null. This is why the
        // combiner's null checks on session can only fail when the whole ActivityInfo2 is missing.
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(routeState, "routeState");
        this.progressInfo = progressInfo;
        this.session = session;
        this.routeState = routeState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityInfo2)) {
            return false;
        }
        ActivityInfo2 that = (ActivityInfo2) other;
        if (!Intrinsics.areEqual(this.progressInfo, that.progressInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.session, that.session)) {
            return false;
        }
        // TrackingStatus is compared by reference. That works for enum constants, where each value
        // has exactly one instance.
        if (this.routeState != that.routeState) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ProgressInfo progressInfo = this.progressInfo;
        // A missing progress contributes 0. The session and status hashes are then added, each
        // after a multiply by 31.
        int result = progressInfo == null ? 0 : progressInfo.hashCode();

        result *= 31;
        int fieldHash = this.session.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.routeState.hashCode();
        result += fieldHash;
        return result;
    }

    @Override
    public final String toString() {
        return "ActivityInfo(progressInfo=" + this.progressInfo + ", session=" + this.session + ", routeState=" + this.routeState + ")";
    }
}
