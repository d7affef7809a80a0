package creation.dto;

import a90.b0_2;
import a90.g0_2;
import a90.k1_2;
import a90.y0_2;

import datetime.ZonedDateTimeSerializer;

import decathlon.reviews.SportType;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * Element indices 0 to 10 follow the order registered below. Decoding, encoding, the child
 * serializer array and the DTO serializer table all rely on that order.
 */
public final class SolriZoCompletedDtoSerializer implements b0_2 {

    public static final y0_2 descriptor;
    public static final SolriZoCompletedDtoSerializer INSTANCE;

    static {
        INSTANCE = new SolriZoCompletedDtoSerializer();
        // The count 11 must match the number of k calls that follow. Only "lang" is flagged true,
        // and it is the one element the decoding constructor lets be missing.
        y0_2 elements = new y0_2(
                "com.torrodex.outdoor.api.dto.creation.SolriZoCompletedDto", INSTANCE, 11);
        elements.k("creation_start", false);
        elements.k("creation_end", false);
        elements.k("total_duration", false);
        elements.k("lang", true);
        elements.k("user_track", false);
        elements.k("distance_in_meters", false);
        elements.k("positive_elevation_in_meters", false);
        elements.k("sport_type", false);
        elements.k("title", false);
        elements.k("description", false);
        elements.k("photos", false);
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
        // Only indices 4, 7 and 10 of this table are non-null, and only those indices are looked
        // up here.
        x80.b_2[] serializers = SolriZoCompletedDto.serializers;
        input.u();
        boolean reading = true;
        ZonedDateTime creationStart = null;
        ZonedDateTime creationEnd = null;
        v80.e_2 totalDuration = null;
        String lang = null;
        List userTrack = null;
        Integer distanceInMeters = null;
        Integer positiveElevationInMeters = null;
        SportType sportType = null;
        String title = null;
        String description = null;
        List photos = null;
        // Reading element i sets bit 2^i. A read of all eleven elements gives 2047. Without lang
        // (bit 8) it gives 2039, the minimum the constructor accepts.
        int seenFields = 0;
        while (reading) {
            int index = input.y(desc);
            switch (index) {
                // Index -1 ends the loop. Any index outside 0 to 10 throws.
                case -1:
                    reading = false;
                    break;
                case 0:
                    creationStart = (ZonedDateTime) input.d(desc, 0,
                            ZonedDateTimeSerializer.INSTANCE, creationStart);
                    seenFields |= 1;
                    break;
                case 1:
                    // Indices 1, 4, 5 and 6 are read with B here and written with o in e(). These
                    // are the same fields that hashCode treats as nullable.
                    creationEnd = (ZonedDateTime) input.B(desc, 1,
                            ZonedDateTimeSerializer.INSTANCE, creationEnd);
                    seenFields |= 2;
                    break;
                case 2:
                    totalDuration = (v80.e_2) input.d(desc, 2,
                            w80.b_2.a, totalDuration);
                    seenFields |= 4;
                    break;
                case 3:
                    lang = input.z(desc, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    userTrack = (List) input.B(desc, 4,
                            serializers[4], userTrack);
                    seenFields |= 16;
                    break;
                case 5:
                    distanceInMeters = (Integer) input.B(desc, 5,
                            g0_2.a, distanceInMeters);
                    seenFields |= 32;
                    break;
                case 6:
                    positiveElevationInMeters = (Integer) input.B(desc, 6,
                            g0_2.a, positiveElevationInMeters);
                    seenFields |= 64;
                    break;
                case 7:
                    sportType = (SportType) input.d(desc, 7,
                            serializers[7], sportType);
                    seenFields |= 128;
                    break;
                case 8:
                    title = input.z(desc, 8);
                    seenFields |= 256;
                    break;
                case 9:
                    description = input.z(desc, 9);
                    seenFields |= 512;
                    break;
                case 10:
                    photos = (List) input.d(desc, 10,
                            serializers[10], photos);
                    seenFields |= 1024;
                    break;
                default:
                    throw new x80.j_2(index);
            }
        }

        // The structure is closed before the DTO is built, and the constructor then checks
        // seenFields.
        input.c(desc);
        return new SolriZoCompletedDto(seenFields, creationStart, creationEnd, totalDuration, lang,
                userTrack, distanceInMeters, positiveElevationInMeters, sportType, title, description, photos);
    }

    @Override
    public final x80.b_2[] d() {
        // The entries are listed in element-index order. Entries 1, 4, 5 and 6 are wrapped the
        // same way, matching the fields read with B.
        x80.b_2 nullableDateTime = sr.a_2.u0(ZonedDateTimeSerializer.INSTANCE);
        x80.b_2[] serializers = SolriZoCompletedDto.serializers;
        return new x80.b_2[]{
                ZonedDateTimeSerializer.INSTANCE,
                nullableDateTime,
                w80.b_2.a,
                k1_2.a,
                sr.a_2.u0(serializers[4]),
                sr.a_2.u0(g0_2.a),
                sr.a_2.u0(g0_2.a),
                serializers[7],
                k1_2.a,
                k1_2.a,
                serializers[10]};
    }

    @Override
    public final void e(z80.d_2 encoder, Object value) {
        SolriZoCompletedDto dto = (SolriZoCompletedDto) value;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(dto, "value");
        y0_2 desc = descriptor;
        // Every element is written, lang included. Nothing is skipped when it holds a default
        // value.
        z80.b_2 output = encoder.b(desc);
        ZonedDateTimeSerializer dateTimeSerializer = ZonedDateTimeSerializer.INSTANCE;
        SolriZoCompletedDtoCompanion companion = SolriZoCompletedDto.Companion;
        d8.c_2 writer = (d8.c_2) output;
        writer.I(desc, 0, dateTimeSerializer,
                dto.creationStart);
        writer.o(desc, 1, dateTimeSerializer,
                dto.creationEnd);
        writer.I(desc, 2, w80.b_2.a,
                dto.totalDuration);
        writer.J(desc, 3, dto.lang);
        x80.b_2[] serializers = SolriZoCompletedDto.serializers;
        writer.o(desc, 4, serializers[4],
                dto.userTrack);
        g0_2 intSerializer = g0_2.a;
        writer.o(desc, 5, intSerializer,
                dto.distanceInMeters);
        writer.o(desc, 6, intSerializer,
                dto.positiveElevationInMeters);
        writer.I(desc, 7, serializers[7],
                dto.sportType);
        writer.J(desc, 8, dto.title);
        writer.J(desc, 9, dto.description);
        writer.I(desc, 10, serializers[10],
                dto.photos);
        output.c(desc);
    }
}
