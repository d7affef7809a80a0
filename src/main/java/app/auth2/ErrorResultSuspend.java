/*
 * Suspend lambda with two parameters that hands a WrappedAuthException to a nullable two-argument
 * callback as (null, error). invoke does not suspend: it makes a copy through create with the
 * given completion, runs invokeSuspend on it with Unit and returns Unit.
 */
package app.auth2;

import app.json.WrappedAuthException;

public final class ErrorResultSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function2 $callback;
    public final WrappedAuthException $error;

    public ErrorResultSuspend(kotlin.jvm.functions.Function2 callback, WrappedAuthException wrappedAuthException, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$callback = callback;
        this.$error = wrappedAuthException;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation completion) {
        return new ErrorResultSuspend(this.$callback, this.$error, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ErrorResultSuspend lambda = (ErrorResultSuspend) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        kotlin.jvm.functions.Function2 callback = this.$callback;
        // A null callback makes the lambda a no-op that still completes with Unit; throwOnFailure
        // above rethrows first if the resumed result is a failure.
        if (callback != null) {
            callback.invoke(null, this.$error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
