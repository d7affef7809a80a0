package app.auth2;

import app.json.WrappedAuthException;
import app.logging.ViewUtils;

/**
 * The callback held as $onSuccess receives the error in its second argument, with null first.
 */
public final class ErrorNotifySuspend extends o70.i_2 implements v70.e_2 {
    public final v70.e_2 $onSuccess;
    public final WrappedAuthException $throwable;

    public ErrorNotifySuspend(v70.e_2 onSuccess, WrappedAuthException wrappedAuthException, m70.e_2 completion) {
        super(2, completion);
        this.$onSuccess = onSuccess;
        this.$throwable = wrappedAuthException;
    }

    @Override
    public final m70.e_2 create(Object object, m70.e_2 completion) {
        return new ErrorNotifySuspend(this.$onSuccess, this.$throwable, completion);
    }

    /**
     * Each invoke builds a fresh copy and runs it immediately with unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ErrorNotifySuspend lambda = (ErrorNotifySuspend) create(scope, (m70.e_2) completion);
        i70.w_2 unit = i70.w_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // If a failure result is passed in, it is rethrown before the callback runs.
        ViewUtils.unwrapOrThrow(object);
        v70.e_2 onSuccess = this.$onSuccess;
        // When no callback is given, the error is not reported anywhere.
        if (onSuccess != null) {
            onSuccess.invoke(null, this.$throwable);
        }
        return i70.w_2.a;
    }
}
