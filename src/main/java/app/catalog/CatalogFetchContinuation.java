/*
 * Holds the state of a suspended catalog-item lookup on a MultiTaskHandler, so that the lookup can
 * pick up where it stopped when it resumes.
 */
package app.catalog;

import app.dispatch2.MultiTaskHandler;

public final class CatalogFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MultiTaskHandler handler;

    public CatalogFetchContinuation(MultiTaskHandler multiTaskHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.handler = multiTaskHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // This sets the sign bit of label before re-entering the handler, the usual Kotlin marker
        // that this frame is being resumed and not newly called.
        this.label |= Integer.MIN_VALUE;
        return MultiTaskHandler.resolveCatalogItem(this.handler, null, this);
    }
}
