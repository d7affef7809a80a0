/*
 * Suspend lambda that hands an Anonymous state to a nullable one-argument callback. create copies
 * the callback and data into a new instance bound to the completion. invoke runs that copy's body
 * immediately with Unit and returns Unit, so it never suspends.
 */
package app.auth2;

import app.parcel.Anonymous;

public final class SuccessCallbackNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 $onSuccess;
    public final Anonymous $data;

    public SuccessCallbackNotifier(kotlin.jvm.functions.Function1 onSuccess, Anonymous anonymous, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$onSuccess = onSuccess;
        this.$data = anonymous;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation completion) {
        return new SuccessCallbackNotifier(this.$onSuccess, this.$data, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SuccessCallbackNotifier lambda = (SuccessCallbackNotifier) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resumed result is rethrown here, and the callback is not called.
        kotlin.ResultKt.throwOnFailure(object);
        kotlin.jvm.functions.Function1 onSuccess = this.$onSuccess;
        // A null callback leaves the lambda doing nothing but completing.
        if (onSuccess != null) {
            onSuccess.invoke(this.$data);
        }
        return kotlin.Unit.INSTANCE;
    }
}
