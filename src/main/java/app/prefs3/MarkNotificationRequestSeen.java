/*
 * A suspend block that receives a MutablePreferences and records that the notification request was
 * seen by storing true under its key.
 */
package app.prefs3;

import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MarkNotificationRequestSeen extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create and cast to MutablePreferences when the body runs.
     */
    public Object value;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MarkNotificationRequestSeen lambda = new MarkNotificationRequestSeen(2, completion);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Creates a new instance bound to the given preferences, runs its body directly and then
        // returns Unit.
        MarkNotificationRequestSeen lambda = (MarkNotificationRequestSeen) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if a failed result is passed in, before any preference is touched.
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.value;
        Preferences.Key notificationRequestSeenKey = AppDataStore.notificationRequestSeenKey;
        Boolean bool = Boolean.TRUE;

        Intrinsics.checkNotNullParameter(notificationRequestSeenKey, "key");
        // Overwrites any earlier value with true; nothing here ever stores false.
        mutablePreferences.set(notificationRequestSeenKey, bool);
        return Unit.INSTANCE;
    }

    public MarkNotificationRequestSeen(int arity, Continuation completion) {
        super(arity, completion);
    }
}
