package app.analytics2;

import a90.j0_2;
import a90.k1_2;

import android.app.Application;

import app.logging.h_2;

import app.json.serializers.r_2;

import i70.i_2;
import i70.j_2;

import java.util.Map;

import org.json.JSONObject;

import ta0.d_2;

import app.tasks.k_2;

/**
 * Sends events through client. While client is null, events are logged and dropped, never thrown.
 */
public final class AmplitudeTracker {
    public k_2 client;
    public final Application application;
    public final r_2 jsonSerializer;

    public AmplitudeTracker(Application application) {
        this.application = application;
        this.jsonSerializer = ex.a_2.h(JsonSettings.INSTANCE);
    }


    public final void trackEvent(String eventName) {
        d_2.a.a("Event: %s", eventName);
        // Only a warning; the call below is skipped, so the event is lost.
        if (this.client == null) {
            d_2.a.m("Amplitude client must be setup before " +
                    "using it");
        }

        if (this.client != null) {
            this.client.f(eventName, null);

        }
    }

    /**
     * Turns map into a JSONObject and sends it. Keys and values both go through stringSerializer.
     */
    public final void trackEventWithMap(String eventName, Map map) {
        Object obj;
        // Any throwable from serializing or parsing is caught and kept in obj instead of
        // propagating.
        try {
            b90.b_2 jsonSerializer = this.jsonSerializer;
            k1_2 stringSerializer = k1_2.a;
            String json = jsonSerializer.b(new j0_2(stringSerializer, stringSerializer), map);
            obj = new JSONObject(json);
        } catch (Throwable throwable) {
            obj = h_2.C(throwable);
        }
        // A captured failure is logged, and the check below then skips sending.
        if (j_2.a(obj) != null) {
            d_2.a.c("Invalid JSON");
        }
        if (!(obj instanceof i_2)) {
            this.sendEvent(eventName, (JSONObject) obj);
        }
    }

    /**
     * Warns first when client is unset, still logs the event, then sends only if client exists.
     */
    public final void sendEvent(String eventName, JSONObject properties) {
        if (this.client == null) {
            d_2.a.m("Amplitude client must be setup " +
                    "before using it");
        }

        d_2.a.a("Event: %s: Properties[%s]", eventName,
                properties);

        if (this.client != null) {
            this.client.f(eventName, properties);
        }
    }

}
