/*
 * Sends named analytics events, with or without properties, to an AmplitudeClient that must be
 * assigned to the public client field from outside. trackEventWithMap turns a string map into a
 * JSONObject and hands it to sendEvent, while trackEvent sends a bare name. Each send path logs
 * the event at debug level and drops it if client is still null.
 */
package app.analytics2;

import com.amplitude.api.AmplitudeClient;

import android.app.Application;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public final class AmplitudeTracker {
    /**
     * Null until set from outside; each call checks it again, so events sent before then are not
     * queued for later.
     */
    public AmplitudeClient client;
    public final Application application;
    public final Json jsonSerializer;

    public AmplitudeTracker(Application application) {
        this.application = application;
        this.jsonSerializer = JsonKt.Json(Json.Default, JsonSettings.INSTANCE);
    }


    public final void trackEvent(String eventName) {
        Timber.Forest.d("Event: %s", eventName);
        if (this.client == null) {
            Timber.Forest.w("Amplitude client must be setup before " +
                    "using it");
        }

        if (this.client != null) {
            this.client.logEvent(eventName, null);

        }
    }

    /**
     * Keys and values both use the String serializer, so a non-string entry fails inside the try
     * block and the event is only logged as invalid; e.g. {"screen":"home"} becomes a JSONObject
     * with one property.
     */
    public final void trackEventWithMap(String eventName, Map map) {
        Object eventJsonOrFailure;
        // Any throwable from serializing or parsing is caught and kept in eventJsonOrFailure instead of
        // propagating.
        try {
            Json jsonSerializer = this.jsonSerializer;
            kotlinx.serialization.KSerializer stringSerializer = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
            String json = jsonSerializer.encodeToString(BuiltinSerializersKt.MapSerializer(stringSerializer, stringSerializer), map);
            eventJsonOrFailure = new JSONObject(json);
        } catch (Throwable throwable) {
            eventJsonOrFailure = ResultKt.createFailure(throwable);
        }
        if (eventJsonOrFailure instanceof Result.Failure && ((Result.Failure) eventJsonOrFailure).exception != null) {
            Timber.Forest.e("Invalid JSON");
        }
        if (!(eventJsonOrFailure instanceof Result.Failure)) {
            this.sendEvent(eventName, (JSONObject) eventJsonOrFailure);
        }
    }

    public final void sendEvent(String eventName, JSONObject properties) {
        if (this.client == null) {
            Timber.Forest.w("Amplitude client must be setup " +
                    "before using it");
        }

        Timber.Forest.d("Event: %s: Properties[%s]", eventName,
                properties);

        if (this.client != null) {
            this.client.logEvent(eventName, properties);
        }
    }

}
