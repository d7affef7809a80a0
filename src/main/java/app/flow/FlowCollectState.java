/*
 * Continuation for the suspend method isNewsletterCatchUpNeeded on NewsletterOptInChecker; when
 * resumed it saves the result, sets the sign bit of state and calls that method again with itself.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectState extends ContinuationImpl {
    public NewsletterOptInChecker checker;
    public Object result;
    public int state;
    public final NewsletterOptInChecker this$0;

    public FlowCollectState(NewsletterOptInChecker newsletterOptInChecker, Continuation continuation) {
        super(continuation);
        this.this$0 = newsletterOptInChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of state are kept.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.isNewsletterCatchUpNeeded(this);
    }
}
