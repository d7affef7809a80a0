/*
 * Immutable snapshot of a tracked session for display: its id, elapsed time, distance and
 * coordinate list, with value equality over all four fields.
 */
package tracking;

import kotlin.jvm.internal.Intrinsics;


import kotlin.time.Duration;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;

public final class SessionUiModel
{
    public final int distance;
    public final ImmutableList latLngs;
    public final long sessionId;
    public final Duration timeElapsed;

    /**
     * The list comes in as PersistentList but is stored and compared as ImmutableList.
     */
    public SessionUiModel(long sessionId, Duration timeElapsed, int distance, PersistentList latLngs) {
        // A null time or list fails here, so equals, hashCode and toString use them without
        // checks.
        Intrinsics.checkNotNullParameter(timeElapsed, "timeElapsed");
        Intrinsics.checkNotNullParameter(latLngs, "latLngs");
        this.sessionId = sessionId;
        this.timeElapsed = timeElapsed;
        this.distance = distance;
        this.latLngs = latLngs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionUiModel)) {
            return false;
        }

        SessionUiModel other = (SessionUiModel) o;

        // latLngs compares by List equality, so two models holding the same points in the same
        // order are equal even when the list objects differ.
        return sessionId == other.sessionId && Intrinsics.areEqual(timeElapsed, other.timeElapsed) && distance == other.distance && Intrinsics.areEqual(latLngs, other.latLngs);
    }

    @Override
    public final int hashCode() {
        // Folds sessionId, timeElapsed, distance and latLngs in that order with multiplier 31,
        // giving ((id*31 + time)*31 + distance)*31 + list.
        return latLngs.hashCode() + ((timeElapsed.hashCode() + (Long.hashCode(sessionId) * 31)) * 31 + Integer.hashCode(distance)) * 31;
    }

    @Override
    public final String toString() {
        return "SessionUiModel(sessionId=" + sessionId + ", timeElapsed=" + timeElapsed + ", distance=" + distance + ", latLngs=" + latLngs + ")";
    }
}
