package app.auth2;

import app.logging.ViewUtils;

/**
 * Delivers a success to an optional callback as (credentials, null).
 */
public final class NullSuccessSuspend extends o70.i_2 implements v70.e_2 {
    public final v70.e_2 $callback;
    public final Object $credentials;

    public NullSuccessSuspend(Object credentials, m70.e_2 completion, v70.e_2 callback) {
        super(2, completion);
        this.$callback = callback;
        this.$credentials = credentials;
    }

    @Override
    public final m70.e_2 create(Object object, m70.e_2 completion) {
        v70.e_2 callback = this.$callback;
        return new NullSuccessSuspend(this.$credentials, completion, callback);
    }

    /**
     * Each invoke builds a fresh copy and runs it at once with unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        NullSuccessSuspend lambda = (NullSuccessSuspend) create(scope, (m70.e_2) completion);
        i70.w_2 unit = i70.w_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // If a failure result is passed in, it is rethrown before the callback.
        ViewUtils.unwrapOrThrow(object);
        v70.e_2 callback = this.$callback;
        // A null callback makes this a no-op.
        if (callback != null) {
            callback.invoke(this.$credentials, null);
        }
        return i70.w_2.a;
    }
}
