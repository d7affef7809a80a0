/*
 * Holds the paused state of SettingsRepository.isNewsletterOptedIn; resuming saves the result,
 * sets the sign bit of label and calls the method again with this object.
 */
package app.prefs3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NewsletterOptedInContinuation extends ContinuationImpl {
    public Object result;
    public final SettingsRepository source;
    public int label;

    public NewsletterOptedInContinuation(SettingsRepository source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.isNewsletterOptedIn(this);
    }
}
