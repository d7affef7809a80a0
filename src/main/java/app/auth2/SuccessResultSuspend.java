/*
 * Suspend lambda that delivers Authorized credentials to a nullable two-argument callback as
 * (credentials, null); StoreCredentialsSuspend launches it in a lifecycle scope. create copies the
 * captured values with the new completion, and invoke runs the copy's body straight away and
 * returns Unit.
 */
package app.auth2;

import app.parcel.Authorized;

public final class SuccessResultSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function2 $callback;
    public final Authorized $credentials;

    public SuccessResultSuspend(kotlin.jvm.functions.Function2 callback, Authorized authorized, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$callback = callback;
        this.$credentials = authorized;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation completion) {
        return new SuccessResultSuspend(this.$callback, this.$credentials, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SuccessResultSuspend lambda = (SuccessResultSuspend) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // throwOnFailure rethrows a failed resume result before the callback is reached; with a
        // null callback the lambda just returns Unit.
        kotlin.ResultKt.throwOnFailure(object);
        kotlin.jvm.functions.Function2 callback = this.$callback;
        if (callback != null) {
            callback.invoke(this.$credentials, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
