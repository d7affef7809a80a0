/*
 * Resume state for RouteSyncRepository.processList. The list, index and owner fields hold the
 * position between suspensions. invokeSuspend records the resume value, sets the high bit of
 * labelBits and calls processList again with this object.
 */
package app.collect2;

import kotlin.coroutines.Continuation;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public int labelBits;
    public RouteSyncRepository owner;
    public List list;
    public int index;
    public Object result;
    public final RouteSyncRepository repository;

    public ListContinuation(RouteSyncRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.labelBits = labelBits | 0x8000_0000;
        // The list argument is null on re-entry, so the list to continue with comes from this
        // object, not the call.
        return repository.processList(null, this);
    }
}
