/*
 * Carries resumption state for AuthManager.updateIdentity, keeping client and the last result
 * between suspensions. On resume it sets label's sign bit to mark a resumption and re-enters
 * updateIdentity with itself.
 */
package app.auth2;

public final class ConnectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AuthManager client;
    public Object result;
    public int label;
    public final AuthManager this$0;

    public ConnectContinuation(AuthManager authManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = authManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateIdentity(null, this);
    }
}
