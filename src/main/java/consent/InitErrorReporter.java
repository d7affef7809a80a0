/*
 * Coroutine body that sends a stored IllegalStateException to AppUtils.reportError with ERROR
 * severity. It has no suspension point, so invoke runs it to completion straight away.
 * DidomiInitCallable runs it inside runBlocking when Didomi fails to initialize.
 */
package consent;

import app.crash2.Severity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import support.AppUtils;

public final class InitErrorReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IllegalStateException $error;
    public final DidomiConsentManager this$0;

    public InitErrorReporter(DidomiConsentManager didomiConsentManager, IllegalStateException illegalStateException, Continuation continuation) {
        super(2, continuation);
        this.this$0 = didomiConsentManager;
        this.$error = illegalStateException;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the new continuation while keeping the same manager and
        // error, so each run has its own coroutine state.
        return new InitErrorReporter(this.this$0, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitErrorReporter reporter = (InitErrorReporter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here, before anything is reported.
        kotlin.ResultKt.throwOnFailure(result);
        AppUtils.reportError(this.$error, Severity.ERROR, null);
        return Unit.INSTANCE;
    }
}
