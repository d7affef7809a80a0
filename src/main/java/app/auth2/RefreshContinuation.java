package app.auth2;

public final class RefreshContinuation extends o70.c_2 {
    public AuthManager client;
    public Object result;
    public int label;
    public final AuthManager this$0;

    public RefreshContinuation(AuthManager authManager, m70.e_2 completion) {
        super(completion);
        this.this$0 = authManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // The result is stored before re-entering getIdentity with this continuation.
        this.result = object;
        // Only the top bit is set. The other bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getIdentity(this);
    }
}
