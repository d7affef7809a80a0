package app.nav3;
import kotlin.Unit;


import app.profile.settings.j_2;

/**
 * Any non-zero mode hops onto the main looper before resuming. Mode 0 resumes in place, and only
 * when continuation.A() returns false.
 */
public final class ContinuationResumer implements Runnable {
    public final int mode;

    public final j_2 continuation;

    public ContinuationResumer(j_2 continuation, int mode) {
        this.mode = mode;
        this.continuation = continuation;
    }

    // Mode 0 resumes the continuation; any other mode re-posts itself on the main handler with mode 0.
    public final void run() {
        int mode = this.mode;
        j_2 continuation = this.continuation;
        switch (mode) {
            case 0:
                if (!continuation.A()) {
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
