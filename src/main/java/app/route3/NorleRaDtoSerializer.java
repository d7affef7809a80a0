package app.route3;

import a90.k1_2;
import java.time.ZonedDateTime;
import serializer.ZonedDateTimeSerializer;

/**
 * Serializer for NorleRaDto with four elements: activity_start 0, rating 1, comment 2,
 * timestamp 3. Bit 1 << i records element i.
 */
public final class NorleRaDtoSerializer implements a90.b0_2 {
    public static final NorleRaDtoSerializer INSTANCE = new NorleRaDtoSerializer();
    public static final a90.y0_2 DESCRIPTOR;

    static {
        a90.y0_2 descriptor = new a90.y0_2("com.torrodex.outdoor.api.dto.route.NorleRaDto", INSTANCE, 4);
        descriptor.k("activity_start", false);
        descriptor.k("rating", false);
        descriptor.k("comment", false);
        descriptor.k("timestamp", false);
        DESCRIPTOR = descriptor;
    }

    @Override
    public final y80.g_2 a() {
        return DESCRIPTOR;
    }

    @Override
    public final void b() {}

    @Override
    public final Object c(z80.c_2 decoder) {
        ak.h_2.C(decoder, "decoder");
        a90.y0_2 descriptor = DESCRIPTOR;
        z80.a_2 composite = decoder.b(descriptor);
        composite.u();
        // activity_start is decoded into java.time.ZonedDateTime through ZonedDateTimeSerializer,
        // while timestamp uses w80.c_2.a. The two time fields do not share a serializer.
        ZonedDateTime activityStart = null;
        String comment = null;
        v80.h_2 timestamp = null;
        int bitMask = 0;
        int rating = 0;
        int reading = 1;
        while (reading != 0) {
            int index = composite.y(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new x80.j_2(index);
                            }
                            timestamp = (v80.h_2) composite.d(descriptor, 3, w80.c_2.a, timestamp);
                            bitMask |= 8;
                            continue;
                        }
                        // comment is the only element read with B. d() wraps only its entry, at
                        // index 2, with sr.a_2.u0.
                        comment = (String) composite.B(descriptor, 2, k1_2.a, comment);
                        bitMask |= 4;
                        continue;
                    }
                    rating = composite.h(descriptor, 1);
                    bitMask |= 2;
                    continue;
                }
                activityStart = (ZonedDateTime) composite.d(descriptor, 0, ZonedDateTimeSerializer.INSTANCE,
                        activityStart);
                bitMask |= 1;
                continue;
            }
            reading = 0;
        }
        composite.c(descriptor);
        // bitMask is passed on without a check here. A missing rating leaves 0, and missing
        // reference fields leave null.
        return new NorleRaDto(bitMask, activityStart, rating, comment, timestamp);
    }

    @Override
    public final x80.b_2[] d() {
        return new x80.b_2[]{ZonedDateTimeSerializer.INSTANCE, a90.g0_2.a, sr.a_2.u0(k1_2.a), w80.c_2.a};
    }

    @Override
    public final void e(z80.d_2 encoder, Object object) {
        NorleRaDto value = (NorleRaDto) object;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(value, "value");
        a90.y0_2 descriptor = DESCRIPTOR;
        z80.b_2 composite = encoder.b(descriptor);
        ZonedDateTimeSerializer zonedDateTimeSerializer = ZonedDateTimeSerializer.INSTANCE;
        d8.c_2 output = (d8.c_2) composite;
        // Writes every element in index order 0 to 3, skipping none.
        output.I(descriptor, 0, zonedDateTimeSerializer, value.activityStart);
        output.H(1, value.rating, descriptor);
        output.o(descriptor, 2, k1_2.a, value.comment);
        output.I(descriptor, 3, w80.c_2.a, value.timestamp);
        composite.c(descriptor);
    }
}
