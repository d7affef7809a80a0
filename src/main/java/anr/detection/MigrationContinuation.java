/*
 * Resumable state for a suspending call in ThreadBlockBuilder. When resumed, invokeSuspend stores
 * the delivered value in result, marks label, and re-enters ThreadBlockBuilder.appendLine with
 * this continuation so that call can continue from its saved state.
 */
package anr.detection;

import app.ui.Continuation;

import coroutines.SuspendContinuation;

public final class MigrationContinuation extends SuspendContinuation {
    public ThreadBlockBuilder migrator;
    public Object result;
    public int label;
    /**
     * The builder whose appendLine call this continuation resumes.
     */
    public final ThreadBlockBuilder owner;

    public MigrationContinuation(ThreadBlockBuilder threadBlockBuilder, Continuation continuationTransform) {
        super(continuationTransform);
        this.owner = threadBlockBuilder;
    }

    @Override // coroutines.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The two null arguments are passed as is; appendLine is expected to take its real state
        // from this continuation.
        return ThreadBlockBuilder.appendLine(this.owner, null, null, this);
    }
}
