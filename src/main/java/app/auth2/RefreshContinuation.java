/*
 * Carries resumption state for AuthManager.getIdentity, keeping client and the last result.
 * invokeSuspend sets label's sign bit to mark a resume and calls getIdentity again with itself.
 */
package app.auth2;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AuthManager client;
    public Object result;
    public int label;
    public final AuthManager this$0;

    public RefreshContinuation(AuthManager authManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = authManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getIdentity(this);
    }
}
