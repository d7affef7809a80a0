package activities;

import a90.b0_2;
import a90.g0_2;
import a90.k1_2;
import a90.y0_2;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * Element indices 0 to 7 must agree in four places: the order of names registered below, the slots
 * returned by d(), the index passed to every read and write, and the bit each read sets in the
 * mask (bit = 1 << index).
 */
public final class CreateActivityDtoSerializer implements b0_2 {
    public static final CreateActivityDtoSerializer INSTANCE = new CreateActivityDtoSerializer();
    public static final y0_2 descriptor;

    static {
        // The element count 8 must equal the number of names registered after it. The serial name
        // is the wire identity, so renaming this class does not change it.
        y0_2 descriptorBuilder = new y0_2("com.torrodex.outdoor.api.dto.useractivity.CreateActivityDto", INSTANCE, 8);
        descriptorBuilder.k("route_id", false);
        descriptorBuilder.k("activity_start", false);
        descriptorBuilder.k("user_track", false);
        descriptorBuilder.k("raw_user_track", false);
        descriptorBuilder.k("active_duration", false);
        descriptorBuilder.k("total_duration", false);
        descriptorBuilder.k("distance_in_meters", false);
        // Platform is the only element flagged true. It is also the only one the mask constructor
        // lets be missing.
        descriptorBuilder.k("platform", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final y80.g_2 a() {
        return descriptor;
    }

    @Override
    public final x80.b_2[] d() {
        x80.b_2[] serializers = CreateActivityDto.childSerializers;
        // Slots follow element order. Slots 2 and 3 reuse CreateActivityDto.childSerializers, so
        // encode and decode share one definition of the track shape. Slots 4 and 5 both use the
        // same duration serializer.
        return new x80.b_2[]{k1_2.a, cc.ZonedDateTimeSerializer.INSTANCE, serializers[2], serializers[3], w80.b_2.a, w80.b_2.a, g0_2.a, k1_2.a};
    }

    @Override
    public final void b() {
    }

    @Override
    public final Object c(z80.c_2 decoder) {
        ak.h_2.C(decoder, "decoder");
        y0_2 desc = descriptor;
        z80.a_2 composite = decoder.b(desc);
        x80.b_2[] serializers = CreateActivityDto.childSerializers;
        composite.u();
        String routeId = null;
        ZonedDateTime activityStart = null;
        List userTrack = null;
        List rawUserTrack = null;
        v80.e_2 activeDuration = null;
        v80.e_2 totalDuration = null;
        String platform = null;
        // one bit per element that was present in the input
        int seenMask = 0;
        int distanceInMeters = 0;
        boolean reading = true;

        // The loop ends on -1. Each element sets its own bit; for example, distance at index 6
        // sets 64. An index outside 0 to 7 throws.
        while (reading) {
            int index = composite.y(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    routeId = composite.z(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    activityStart = (ZonedDateTime) composite.d(desc, 1, cc.ZonedDateTimeSerializer.INSTANCE, activityStart);
                    seenMask |= 2;
                    break;
                case 2:
                    userTrack = (List) composite.d(desc, 2, serializers[2], userTrack);
                    seenMask |= 4;
                    break;
                case 3:
                    rawUserTrack = (List) composite.d(desc, 3, serializers[3], rawUserTrack);
                    seenMask |= 8;
                    break;
                case 4:
                    activeDuration = (v80.e_2) composite.d(desc, 4, w80.b_2.a, activeDuration);
                    seenMask |= 16;
                    break;
                case 5:
                    totalDuration = (v80.e_2) composite.d(desc, 5, w80.b_2.a, totalDuration);
                    seenMask |= 32;
                    break;
                case 6:
                    distanceInMeters = composite.h(desc, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    platform = composite.z(desc, 7);
                    seenMask |= 128;
                    break;
                default:
                    throw new x80.j_2(index);
            }
        }

        composite.c(desc);
        // Required-element checking happens in the constructor, based on seenMask, not in this
        // loop.
        return new CreateActivityDto(seenMask, routeId, activityStart, userTrack, rawUserTrack, activeDuration, totalDuration, distanceInMeters, platform);
    }

    @Override
    public final void e(z80.d_2 encoder, Object value) {
        CreateActivityDto dto = (CreateActivityDto) value;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(dto, "value");
        y0_2 desc = descriptor;
        z80.b_2 composite = encoder.b(desc);
        d8.c_2 writer = (d8.c_2) composite;
        // All eight elements are always written, including platform.
        writer.J(desc, 0, dto.routeId);
        writer.I(desc, 1, cc.ZonedDateTimeSerializer.INSTANCE, dto.activityStart);
        x80.b_2[] serializers = CreateActivityDto.childSerializers;
        writer.I(desc, 2, serializers[2], dto.userTrack);
        writer.I(desc, 3, serializers[3], dto.rawUserTrack);
        w80.b_2 durationSerializer = w80.b_2.a;
        writer.I(desc, 4, durationSerializer, dto.activeDuration);
        writer.I(desc, 5, durationSerializer, dto.totalDuration);
        writer.H(6, dto.distanceInMeters, desc);
        writer.J(desc, 7, dto.platform);
        composite.c(desc);
    }
}
