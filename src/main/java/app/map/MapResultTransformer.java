/*
 * Turns either side of an Expected into text queued on the owner's RequestQueue. The id picks the
 * side: 0 reads the message of an ErrorEvent, and any other id reads the payload of a ValueEvent.
 * Both enqueue the text with the owner's errorConsumer, and each call returns Unit.
 */
package app.map;

import kotlin.jvm.internal.Intrinsics;

import com.mapbox.bindgen.Expected;

import kotlin.Unit;

import speech.RequestQueue;

import speechdata.ErrorEvent;
import speechdata.ValueEvent;

public final class MapResultTransformer implements Expected.Transformer {
    public final int id;
    public final VoiceGuidance owner;

    public MapResultTransformer(VoiceGuidance voiceGuidance, int i) {
        this.id = i;
        this.owner = voiceGuidance;
    }

    @Override
    public final Object invoke(Object value) {
        Object value2 = value;
        Unit unit = Unit.INSTANCE;
        // MapResultHandler passes id 0 as fold's error transformer and id 1 as its value
        // transformer, which matches these casts.
        switch (this.id) {
            case 0:
                ErrorEvent event = (ErrorEvent) value2;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(event, "error");
                VoiceGuidance mgr = this.owner;
                RequestQueue queue = mgr.player;
                // With no player nothing is queued and the event is dropped; Unit comes back
                // either way, so the caller cannot tell the two cases apart.
                if (queue != null) {
                    queue.enqueue(event.message, mgr.errorConsumer);
                    return unit;
                }
                return unit;
            default:
                ValueEvent event2 = (ValueEvent) value2;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(event2, "value");
                VoiceGuidance mgr2 = this.owner;
                RequestQueue queue2 = mgr2.player;
                if (queue2 != null) {
                    queue2.enqueue(event2.payload, mgr2.errorConsumer);
                    return unit;
                }
                return unit;
        }
    }
}
