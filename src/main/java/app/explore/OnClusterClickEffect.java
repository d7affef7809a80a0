/*
 * Effect for a cluster tap, holding the cluster's center, a zoom level and a callback stored as
 * teaserClosed. Mapping ignores the state and wraps a CameraMoveFlow built from this effect in a
 * cold kotlinx flow. Equality and hashing cover all three fields.
 */
package app.explore;

import kotlin.jvm.internal.Intrinsics;
import app.map.search.ExploreActionFunction;

public final class OnClusterClickEffect implements Effect {
    public final ja.b_2 clusterCenter;

    public final double clusterZoom;

    public final kotlin.jvm.functions.Function0 teaserClosed;

    public OnClusterClickEffect(
            ja.b_2 clusterCenter,
            double clusterZoom,
            ExploreActionFunction teaserClosed
    ) {
        this.clusterCenter = clusterCenter;
        this.clusterZoom = clusterZoom;
        this.teaserClosed = teaserClosed;
    }

    @Override
    public final String toText(Object mapState) {
        return "";
    }

    @Override
    public final Object invokeSuspending(
            Object mapState,
            kotlin.coroutines.Continuation completion
    ) {
        return kotlinx.coroutines.flow.FlowKt.flow(new CameraMoveFlow(this, null));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnClusterClickEffect)) {
            return false;
        }
        OnClusterClickEffect other = (OnClusterClickEffect) o;
        if (!Intrinsics.areEqual(clusterCenter, other.clusterCenter)) {
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Double.compare(clusterZoom, other.clusterZoom) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(teaserClosed, other.teaserClosed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The center's hash is scaled by 31 and passed with the zoom to a helper; the callback's
        // hash is added to the helper's result.
        int result = clusterCenter.hashCode() * 31;
        result = e20.a_2.e(clusterZoom, result, 31);
        return teaserClosed.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "OnClusterClickEffect(clusterCenter=" + clusterCenter + ", clusterZoom=" + clusterZoom
                + ", teaserClosed=" + teaserClosed + ")";
    }
}
