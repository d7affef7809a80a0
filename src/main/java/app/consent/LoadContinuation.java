package app.consent;

public final class LoadContinuation extends o70.c_2 {
    public Object result;
    public int label;
    public ConsentFlowHandler savedHandler;
    public final ConsentFlowHandler handler;

    public LoadContinuation(ConsentFlowHandler consentFlowHandler, m70.e_2 continuation) {
        super(continuation);
        this.handler = consentFlowHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters runConsentFlow with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.handler.runConsentFlow(this);
    }
}
