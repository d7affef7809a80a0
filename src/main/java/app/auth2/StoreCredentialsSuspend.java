/*
 * Suspend lambda that publishes a successful login. It posts the Authorized credentials to the
 * view model's mutableState, then reports them to an optional (credentials, error) callback.
 * invoke runs the body at once on a copy built by create and returns Unit.
 */
package app.auth2;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.MutableLiveData;

import app.parcel.Authorized;

public final class StoreCredentialsSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginViewModel2 this$0;
    public final Authorized $creds;
    public final LifecycleCoroutineScopeImpl $scope;
    public final kotlin.jvm.functions.Function2 $onSuccess;

    public StoreCredentialsSuspend(LoginViewModel2 loginViewModel2, Authorized authorized, LifecycleCoroutineScopeImpl scope, kotlin.jvm.functions.Function2 onSuccess, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.this$0 = loginViewModel2;
        this.$creds = authorized;
        this.$scope = scope;
        this.$onSuccess = onSuccess;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation completion) {
        return new StoreCredentialsSuspend(this.this$0, this.$creds, this.$scope, this.$onSuccess, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StoreCredentialsSuspend lambda = (StoreCredentialsSuspend) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        LoginViewModel2 viewModel = this.this$0;
        // A failed resumed result is rethrown before any state changes.
        kotlin.ResultKt.throwOnFailure(object);
        try {
            viewModel.getClass();
        } catch (Throwable throwable) {
            kotlin.ResultKt.createFailure(throwable);
        }
        MutableLiveData state = viewModel.mutableState;
        Authorized creds = this.$creds;
        // postValue is asynchronous, so the callback may run before observers see the new state.
        state.postValue(creds);
        kotlin.jvm.functions.Function2 onSuccess = this.$onSuccess;
        LifecycleCoroutineScopeImpl scope = this.$scope;
        // With a lifecycle scope, the callback is deferred through SuccessResultSuspend until the
        // lifecycle is at least CREATED. Without one it is called directly, and a null callback is
        // skipped.
        if (scope != null) {
            scope.launchWhenCreated(new SuccessResultSuspend(onSuccess, creds, null));
        } else if (onSuccess != null) {
            onSuccess.invoke(creds, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
