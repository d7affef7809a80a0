/*
 * Continuation frame for SessionBootstrap.awaitNextStart. On resume it keeps the result in input,
 * sets label's high bit to flag a resumption, and re-enters awaitNextStart with itself as the
 * continuation.
 */
package app.login2;

public final class LogoutCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public int label;
    public final SessionBootstrap service;
    public SessionBootstrap service2;

    public LogoutCoroutine(SessionBootstrap ctx, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.service = ctx;
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        this.input = arg1;
        this.label |= 0x80000000;
        return service.awaitNextStart(this);
    }
}
