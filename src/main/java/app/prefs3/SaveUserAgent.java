/*
 * A suspend block that builds a DatastoreUserAgent for the running device, encodes it to a JSON
 * string and stores that string in the MutablePreferences it receives, under the user agent key.
 */
package app.prefs3;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;

public final class SaveUserAgent extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveUserAgent lambda = new SaveUserAgent(2, completion);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SaveUserAgent lambda = (SaveUserAgent) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.value;
        Preferences.Key userAgentKey = AppDataStore.userAgentKey;
        Json json = Json.Default;
        DatastoreUserAgentSerializerProvider companion = DatastoreUserAgent.Companion;
        // The device's SDK level becomes the system version as a decimal string. With SDK_INT 34,
        // the JSON is an object with operating_system ANDROID, operating_system_version "34" and
        // the fixed application_version, with keys in descriptor order.
        String encodeToString = json.encodeToString(companion.serializer(), new DatastoreUserAgent(String.valueOf(Build.VERSION.SDK_INT)));

        Intrinsics.checkNotNullParameter(userAgentKey, "key");
        // Replaces any earlier stored agent, so the stored value matches the SDK level at the
        // latest run.
        mutablePreferences.set(userAgentKey, encodeToString);
        return Unit.INSTANCE;
    }

    public SaveUserAgent(int arity, Continuation completion) {
        super(arity, completion);
    }
}
