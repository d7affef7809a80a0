/*
 * Holds the suspended state of ClusterLayer.handleClick. On resumption, invokeSuspend saves the
 * value and calls handleClick again with null arguments and itself, so the call continues from its
 * saved point.
 */
package app.cluster;

import java.io.Serializable;

public final class SerializableContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ClusterLayer receiver;
    public ClusterLayer owner;
    public Object result;
    public Serializable state;
    public int labelBits;

    public SerializableContinuation(ClusterLayer clusterLayer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.receiver = clusterLayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelBits and keeps the lower bits, before re-entering.
        this.labelBits |= Integer.MIN_VALUE;
        return ClusterLayer.handleClick(this.receiver, null, null, this);
    }
}
