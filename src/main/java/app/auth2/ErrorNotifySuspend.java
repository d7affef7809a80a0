/*
 * Suspend lambda that reports an auth error to an optional callback. create copies the captured
 * callback and WrappedAuthException into a fresh instance bound to the completion. invoke builds
 * that instance, runs its body at once with Unit and returns Unit, so it never suspends.
 * invokeSuspend calls the callback with null as the first argument and the error as the second.
 */
package app.auth2;

import app.json.WrappedAuthException;

public final class ErrorNotifySuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function2 $onSuccess;
    public final WrappedAuthException $throwable;

    public ErrorNotifySuspend(kotlin.jvm.functions.Function2 onSuccess, WrappedAuthException wrappedAuthException, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$onSuccess = onSuccess;
        this.$throwable = wrappedAuthException;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation completion) {
        return new ErrorNotifySuspend(this.$onSuccess, this.$throwable, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ErrorNotifySuspend lambda = (ErrorNotifySuspend) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed incoming result is rethrown here, before the callback runs.
        kotlin.ResultKt.throwOnFailure(object);
        kotlin.jvm.functions.Function2 onSuccess = this.$onSuccess;
        if (onSuccess != null) {
            onSuccess.invoke(null, this.$throwable);
        }
        return kotlin.Unit.INSTANCE;
    }
}
