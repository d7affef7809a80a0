/*
 * Continuation frame for LogoutUseCase.logout. When resumed it saves the result in input, sets the
 * high bit of label as the resumption flag, and calls logout again with itself.
 */
package app.login2;

public final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public int label;
    public final LogoutUseCase service;
    public LogoutUseCase service2;

    public RefreshCoroutine(LogoutUseCase service, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        this.input = arg1;
        this.label |= 0x80000000;
        return service.logout(this);
    }
}
