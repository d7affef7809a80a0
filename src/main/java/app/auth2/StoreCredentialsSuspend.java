package app.auth2;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.n0_2;

import app.parcel.Authorized;
import app.logging.ViewUtils;

/**
 * Publishes the new credentials to the view model state, then notifies onSuccess.
 */
public final class StoreCredentialsSuspend extends o70.i_2 implements v70.e_2 {
    public final LoginViewModel2 this$0;
    public final Authorized $creds;
    public final LifecycleCoroutineScopeImpl $scope;
    public final v70.e_2 $onSuccess;

    public StoreCredentialsSuspend(LoginViewModel2 loginViewModel2, Authorized authorized, LifecycleCoroutineScopeImpl scope, v70.e_2 onSuccess, m70.e_2 completion) {
        super(2, completion);
        this.this$0 = loginViewModel2;
        this.$creds = authorized;
        this.$scope = scope;
        this.$onSuccess = onSuccess;
    }

    @Override
    public final m70.e_2 create(Object object, m70.e_2 completion) {
        return new StoreCredentialsSuspend(this.this$0, this.$creds, this.$scope, this.$onSuccess, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StoreCredentialsSuspend lambda = (StoreCredentialsSuspend) create(scope, (m70.e_2) completion);
        i70.w_2 unit = i70.w_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        LoginViewModel2 viewModel = this.this$0;
        ViewUtils.unwrapOrThrow(object);
        try {
            viewModel.getClass();
        } catch (Throwable throwable) {
            ViewUtils.wrapFailure(throwable);
        }
        n0_2 state = viewModel.mutableState;
        Authorized creds = this.$creds;
        // The state is updated before onSuccess, so the callback observes the new credentials.
        state.j(creds);
        v70.e_2 onSuccess = this.$onSuccess;
        LifecycleCoroutineScopeImpl scope = this.$scope;
        // With a scope, notification is handed to SuccessResultSuspend through that scope. Without
        // one, onSuccess is called directly. If both are null, only the state changes.
        if (scope != null) {
            scope.a(new SuccessResultSuspend(onSuccess, creds, null));
        } else if (onSuccess != null) {
            onSuccess.invoke(creds, null);
        }
        return i70.w_2.a;
    }
}
