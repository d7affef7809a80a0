/*
 * Holds the suspended state of runConsentFlow so the consent flow can resume at the step where it
 * stopped.
 */
package app.consent;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    /**
     * savedHandler is not set here and is left for the flow to fill in across a suspension.
     */
    public ConsentFlowHandler savedHandler;
    public final ConsentFlowHandler handler;

    public LoadContinuation(ConsentFlowHandler consentFlowHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.handler = consentFlowHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as being resumed before control goes back into
        // runConsentFlow.
        this.label |= Integer.MIN_VALUE;
        return this.handler.runConsentFlow(this);
    }
}
