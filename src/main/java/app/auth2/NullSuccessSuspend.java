/*
 * Suspend lambda that passes credentials to a nullable two-argument callback as (credentials,
 * null), the success counterpart of the error lambdas. invoke runs the body right away on a copy
 * made by create and returns Unit without suspending.
 */
package app.auth2;


public final class NullSuccessSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function2 $callback;
    public final Object $credentials;

    /**
     * The constructor takes credentials, completion and callback in that order; create keeps the
     * same order when copying.
     */
    public NullSuccessSuspend(Object credentials, kotlin.coroutines.Continuation completion, kotlin.jvm.functions.Function2 callback) {
        super(2, completion);
        this.$callback = callback;
        this.$credentials = credentials;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation completion) {
        kotlin.jvm.functions.Function2 callback = this.$callback;
        return new NullSuccessSuspend(this.$credentials, completion, callback);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NullSuccessSuspend lambda = (NullSuccessSuspend) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if resumed with a failure, so the callback is skipped in that case.
        kotlin.ResultKt.throwOnFailure(object);
        kotlin.jvm.functions.Function2 callback = this.$callback;
        if (callback != null) {
            callback.invoke(this.$credentials, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
