package consent;

import androidx.fragment.app.FragmentActivity;
import io.didomi.sdk.Didomi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DisplayNoticeContinuation extends ContinuationImpl {
    public Object L$0;
    public FragmentActivity L$1;
    public Didomi L$2;
    public Didomi L$3;
    public Object result;
    public int label;
    public final DidomiConsentManager this$0;

    public DisplayNoticeContinuation(DidomiConsentManager didomiConsentManager, Continuation continuation) {
        super(continuation);
        this.this$0 = didomiConsentManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption, so showNotice restores its state from
        // these fields and ignores the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.showNotice(null, this);
    }
}
