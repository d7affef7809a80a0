/*
 * Holds the suspended state of ClusterLayer.collectClusterFeatures: invokeSuspend stores the
 * resume value and calls that method again with itself, so the call continues from its saved
 * point.
 */
package app.cluster;

import com.mapbox.geojson.Feature;

public final class FeatureContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public Feature feature;
    public final ClusterLayer receiver;
    public ClusterLayer owner;
    public int labelBits;

    public FeatureContinuation(ClusterLayer clusterLayer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.receiver = clusterLayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelBits and keeps the lower bits, before re-entering.
        this.labelBits |= Integer.MIN_VALUE;
        return this.receiver.collectClusterFeatures(null, this);
    }
}
