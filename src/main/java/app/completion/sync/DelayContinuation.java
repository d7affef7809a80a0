/*
 * Holds the suspended state of MultiRoleHandler.loadSolriZo between resumptions, and re-enters
 * that method with a zero argument and this frame when resumed.
 */
package app.completion.sync;

import app.dispatch4.MultiRoleHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for MultiRoleHandler.loadSolriZo, keeping the resume result and
 * label.
 */
public final class DelayContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiRoleHandler handler;

    public DelayContinuation(MultiRoleHandler multiRoleHandler, Continuation continuation) {
        this.handler = multiRoleHandler;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the low bits, so the re-entered call can tell a resumed
        // frame from a new call and still read its step.
        this.label |= Integer.MIN_VALUE;
        return MultiRoleHandler.loadSolriZo(0L, this.handler, this);
    }
}
