package creation.dto;

import a90.b0_2;
import a90.g0_2;
import a90.y0_2;

import datetime.ZonedDateTimeSerializer;

import decathlon.reviews.SportType;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * The draft has six elements. Only sport_type (index 5) may be missing. Distance is a primitive
 * int, read with h and written with H.
 */
public final class SolriZoDraftDtoSerializer implements b0_2 {

    public static final y0_2 descriptor;
    public static final SolriZoDraftDtoSerializer INSTANCE;

    static {
        INSTANCE = new SolriZoDraftDtoSerializer();
        y0_2 elements = new y0_2(
                "com.torrodex.outdoor.api.dto.creation.SolriZoDraftDto", INSTANCE,
                6);
        elements.k("creation_start", false);
        elements.k("creation_end", false);
        elements.k("total_duration", false);
        elements.k("user_track", false);
        elements.k("distance_in_meters", false);
        elements.k("sport_type", true);
        descriptor = elements;
    }

    @Override
    public final y80.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b() {
    }

    @Override
    public final Object c(z80.c_2 decoder) {
        ak.h_2.C(decoder, "decoder");
        y0_2 desc = descriptor;
        z80.a_2 input = decoder.b(desc);
        x80.b_2[] childSerializers = SolriZoDraftDto.childSerializers;
        input.u();
        boolean reading = true;
        ZonedDateTime creationStart = null;
        ZonedDateTime creationEnd = null;
        v80.e_2 totalDuration = null;
        // This starts at 0 because it is a primitive int. Whether it was actually read is recorded
        // only by bit 16 of seenFields.
        int distanceInMeters = 0;
        List userTrack = null;
        SportType sportType = null;
        // Bits 1 to 32 mark elements 0 to 5, so a full read gives 63.
        int seenFields = 0;
        while (reading) {
            int index = input.y(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    creationStart = (ZonedDateTime) input.d(
                            desc, 0, ZonedDateTimeSerializer.INSTANCE, creationStart);
                    seenFields |= 1;
                    break;
                case 1:
                    creationEnd = (ZonedDateTime) input.d(desc, 1,
                            ZonedDateTimeSerializer.INSTANCE, creationEnd);
                    seenFields |= 2;
                    break;
                case 2:
                    totalDuration = (v80.e_2) input.d(desc, 2,
                            w80.b_2.a, totalDuration);
                    seenFields |= 4;
                    break;
                case 3:
                    userTrack = (List) input.d(desc, 3,
                            childSerializers[3], userTrack);
                    seenFields |= 8;
                    break;
                case 4:
                    distanceInMeters = input.h(desc, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    sportType = (SportType) input.B(desc, 5,
                            childSerializers[5], sportType);
                    seenFields |= 32;
                    break;
                default:
                    throw new x80.j_2(index);
            }
        }
        input.c(desc);
        return new SolriZoDraftDto(seenFields, creationStart, creationEnd, totalDuration, userTrack,
                distanceInMeters, sportType);
    }

    @Override
    public final x80.b_2[] d() {
        x80.b_2[] childSerializers = SolriZoDraftDto.childSerializers;
        // The entries follow element-index order. Only entry 5, the optional sport type, is
        // wrapped.
        return new x80.b_2[]{
                ZonedDateTimeSerializer.INSTANCE, ZonedDateTimeSerializer.INSTANCE,
                w80.b_2.a, childSerializers[3],
                g0_2.a, sr.a_2.u0(childSerializers[5])
        };
    }

    @Override
    public final void e(z80.d_2 encoder, Object value) {
        SolriZoDraftDto dto = (SolriZoDraftDto) value;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(dto, "value");
        y0_2 desc = descriptor;
        z80.b_2 output = encoder.b(desc);
        SolriZoDraftDtoCompanion companion = SolriZoDraftDto.Companion;
        ZonedDateTimeSerializer dateTimeSerializer = ZonedDateTimeSerializer.INSTANCE;
        d8.c_2 writer = (d8.c_2) output;
        writer.I(desc, 0, dateTimeSerializer, dto.creationStart);
        writer.I(desc, 1, dateTimeSerializer, dto.creationEnd);
        writer.I(desc, 2, w80.b_2.a, dto.totalDuration);
        x80.b_2[] childSerializers = SolriZoDraftDto.childSerializers;
        writer.I(desc, 3, childSerializers[3], dto.userTrack);
        // H takes the index first and the descriptor last, unlike the I, o and J calls.
        writer.H(4, dto.distanceInMeters, desc);
        // The optional sport type is written when defaults are encoded or when it is set.
        boolean encodeDefaults = writer.n(desc);
        SportType sportType = dto.sportType;
        // When sportType is skipped, decoding leaves it null and bit 32 clear.
        if (encodeDefaults || sportType != null) {
            writer.o(desc, 5, childSerializers[5], sportType);
        }
        output.c(desc);
    }
}
