package app.login2;

public final class LogoutCoroutine extends o70.c_2 {
    public Object input;
    public int label;
    public final SessionBootstrap service;
    public SessionBootstrap service2;

    public LogoutCoroutine(SessionBootstrap ctx, m70.e_2 cont) {
        super(cont);
        this.service = ctx;
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        this.input = arg1;
        // Setting the sign bit marks a resumption, so awaitNextStart picks up its saved state
        // rather than restarting.
        this.label |= 0x80000000;
        return service.awaitNextStart(this);
    }
}
