package app.catalog;

import app.dispatch2.MultiTaskHandler;

public final class CatalogFetchContinuation extends o70.c_2 {
    public Object result;
    public int label;
    public final MultiTaskHandler handler;

    public CatalogFetchContinuation(MultiTaskHandler multiTaskHandler, m70.e_2 continuation) {
        super(continuation);
        this.handler = multiTaskHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters resolveCatalogItem with this continuation and
        // a null argument.
        this.label |= Integer.MIN_VALUE;
        return MultiTaskHandler.resolveCatalogItem(this.handler, null, this);
    }
}
