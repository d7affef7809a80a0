/*
 * Carries resumption state for AuthManager.getRefreshedToken: the client, a Mutex, a boolean Z$0
 * and the last result between suspensions. On resume it sets label's sign bit and re-enters
 * getRefreshedToken with false and itself.
 */
package app.auth2;

public final class FetchTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AuthManager client;
    public kotlinx.coroutines.sync.Mutex lock;
    public boolean Z$0;
    public Object result;
    public int label;
    public final AuthManager this$0;

    public FetchTokenContinuation(AuthManager authManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = authManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRefreshedToken(false, this);
    }
}
