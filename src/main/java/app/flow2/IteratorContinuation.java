/*
 * Holds the suspended state of PlanInitializer.fetch, including an iterator kept across
 * suspensions, and re-enters fetch with itself when the coroutine resumes.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public final PlanInitializer initializer;
    public Iterator iterator;
    public int label;
    public Object result;

    public IteratorContinuation(PlanInitializer planInitializer, Continuation continuation) {
        super(continuation);
        this.initializer = planInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption, so fetch continues from the stored label and
        // iterator.
        this.label |= Integer.MIN_VALUE;
        return this.initializer.fetch(this);
    }
}
