package app.auth2;

import app.json.WrappedAuthException;
import app.logging.ViewUtils;

/**
 * Delivers an error to an optional callback as (null, error).
 */
public final class ErrorResultSuspend extends o70.i_2 implements v70.e_2 {
    public final v70.e_2 $callback;
    public final WrappedAuthException $error;

    public ErrorResultSuspend(v70.e_2 callback, WrappedAuthException wrappedAuthException, m70.e_2 completion) {
        super(2, completion);
        this.$callback = callback;
        this.$error = wrappedAuthException;
    }

    @Override
    public final m70.e_2 create(Object object, m70.e_2 completion) {
        return new ErrorResultSuspend(this.$callback, this.$error, completion);
    }

    /**
     * Each invoke builds a fresh copy and runs it immediately with unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ErrorResultSuspend lambda = (ErrorResultSuspend) create(scope, (m70.e_2) completion);
        i70.w_2 unit = i70.w_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // If a failure result is passed in, it is rethrown before the callback runs.
        ViewUtils.unwrapOrThrow(object);
        v70.e_2 callback = this.$callback;
        // When no callback is given, the error is dropped.
        if (callback != null) {
            callback.invoke(null, this.$error);
        }
        return i70.w_2.a;
    }
}
