/*
 * Resume state for RouteSyncRepository.loadLocalRoutes as it walks a collection of RouteActivity
 * items. The collection, iterator, current item and owner fields hold progress across suspensions.
 * invokeSuspend saves the resume value, marks the state and calls loadLocalRoutes again with this
 * same object.
 */
package app.collect2;

import app.activity2.RouteActivity;
import kotlin.coroutines.Continuation;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public int labelBits;
    public RouteSyncRepository owner;
    public Collection collection;
    public Iterator iterator;
    public RouteActivity item;
    public Object result;
    public final RouteSyncRepository repository;

    public CollectionContinuation(RouteSyncRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit on top of any stored state bits before re-entering loadLocalRoutes
        // with this object.
        this.labelBits = labelBits | 0x8000_0000;
        return repository.loadLocalRoutes(this);
    }
}
