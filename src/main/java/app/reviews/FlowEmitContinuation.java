package app.reviews;

import app.catalog.CatalogFlowCollector;

public final class FlowEmitContinuation extends o70.c_2 {
    public Object result;
    public int label;
    public final CatalogFlowCollector collector;

    public FlowEmitContinuation(CatalogFlowCollector catalogFlowCollector, m70.e_2 continuation) {
        super(continuation);
        this.collector = catalogFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters emit with a null value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
