package app.auth2;

import app.parcel.Anonymous;
import app.logging.ViewUtils;

/**
 * Passes Anonymous data to an optional one-argument callback.
 */
public final class SuccessCallbackNotifier extends o70.i_2 implements v70.e_2 {
    public final v70.c_2 $onSuccess;
    public final Anonymous $data;

    public SuccessCallbackNotifier(v70.c_2 onSuccess, Anonymous anonymous, m70.e_2 completion) {
        super(2, completion);
        this.$onSuccess = onSuccess;
        this.$data = anonymous;
    }

    @Override
    public final m70.e_2 create(Object object, m70.e_2 completion) {
        return new SuccessCallbackNotifier(this.$onSuccess, this.$data, completion);
    }

    /**
     * Each invoke builds a fresh copy and runs it immediately with unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        SuccessCallbackNotifier lambda = (SuccessCallbackNotifier) create(scope, (m70.e_2) completion);
        i70.w_2 unit = i70.w_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // If a failure result is passed in, it is rethrown before the callback.
        ViewUtils.unwrapOrThrow(object);
        v70.c_2 onSuccess = this.$onSuccess;
        // A null callback makes this a no-op.
        if (onSuccess != null) {
            onSuccess.invoke(this.$data);
        }
        return i70.w_2.a;
    }
}
