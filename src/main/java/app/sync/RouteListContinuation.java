/*
 * Suspension frame for SolriZoRepository.removeMissingPhotos. Resuming records the value, sets the
 * top bit of label, and re-enters removeMissingPhotos with null and this frame, returning its
 * result as is.
 */
package app.sync;

import solrizo.SolriZoWithPhotosEntity;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteListContinuation extends ContinuationImpl {
    /**
     * This class never writes routes or route; they are public so the code driving this frame can
     * store them.
     */
    public ArrayList routes;
    public SolriZoWithPhotosEntity route;
    public Object result;
    public int label;

    public final SolriZoRepository outer;

    public RouteListContinuation(SolriZoRepository solriZoRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.outer = solriZoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.removeMissingPhotos(null, this);
    }
}
