package app.auth2;

import app.parcel.Authorized;
import app.logging.ViewUtils;

/**
 * Delivers Authorized credentials to an optional callback as (credentials, null).
 */
public final class SuccessResultSuspend extends o70.i_2 implements v70.e_2 {
    public final v70.e_2 $callback;
    public final Authorized $credentials;

    public SuccessResultSuspend(v70.e_2 callback, Authorized authorized, m70.e_2 completion) {
        super(2, completion);
        this.$callback = callback;
        this.$credentials = authorized;
    }

    @Override
    public final m70.e_2 create(Object object, m70.e_2 completion) {
        return new SuccessResultSuspend(this.$callback, this.$credentials, completion);
    }

    /**
     * Each invoke builds a fresh copy and runs it immediately with unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        SuccessResultSuspend lambda = (SuccessResultSuspend) create(scope, (m70.e_2) completion);
        i70.w_2 unit = i70.w_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // If a failure result is passed in, it is rethrown before notifying.
        ViewUtils.unwrapOrThrow(object);
        v70.e_2 callback = this.$callback;
        // When no callback is given, nothing is notified.
        if (callback != null) {
            callback.invoke(this.$credentials, null);
        }
        return i70.w_2.a;
    }
}
