/*
 * Runnable that resumes a suspended CancellableContinuation with Unit. A nonzero mode posts a
 * fresh mode-0 copy to the shared main-looper handler in WhileSubscribedOrRetainedStrategy, so the
 * resume then runs on the main thread.
 */
package app.nav3;
import kotlin.Unit;


import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationResumer implements Runnable {
    public final int mode;

    public final CancellableContinuation continuation;

    public ContinuationResumer(CancellableContinuation continuation, int mode) {
        this.mode = mode;
        this.continuation = continuation;
    }

    // Mode 0 resumes the continuation; any other mode re-posts itself on the main handler with mode 0.
    public final void run() {
        int mode = this.mode;
        CancellableContinuation continuation = this.continuation;
        switch (mode) {
            case 0:
                // The isCompleted guard keeps a continuation that has already been resumed or
                // cancelled from being resumed a second time.
                if (!continuation.isCompleted()) {
                    continuation.resumeWith(Unit.INSTANCE);
                    return;
                }
                return;
            default:
                WhileSubscribedOrRetainedStrategy.mainHandler.post(new ContinuationResumer(continuation, 0));
                return;
        }
    }
}
