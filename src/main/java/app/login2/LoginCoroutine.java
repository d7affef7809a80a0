/*
 * Continuation frame for SessionBootstrap.restoreSession. On resume it stores the incoming result
 * in input, sets the high bit of label to mark a resumption, and calls restoreSession again with
 * itself.
 */
package app.login2;

public final class LoginCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object service;
    public Object input;
    public int label;
    public final SessionBootstrap service2;

    public LoginCoroutine(SessionBootstrap ctx, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.service2 = ctx;
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        this.input = arg1;
        this.label |= 0x80000000;
        return service2.restoreSession(this);
    }
}
