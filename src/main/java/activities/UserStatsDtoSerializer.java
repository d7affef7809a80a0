package activities;

import a90.b0_2;
import a90.g0_2;
import a90.y0_2;

public final class UserStatsDtoSerializer implements b0_2 {
    public static final UserStatsDtoSerializer INSTANCE = new UserStatsDtoSerializer();
    public static final y0_2 descriptor;

    static {
        // All three elements are flagged true. Any of them may be absent and then becomes null in
        // the DTO.
        y0_2 descriptorBuilder = new y0_2("com.torrodex.outdoor.api.dto.useractivity.UserStatsDto", INSTANCE, 3);
        descriptorBuilder.k("total_distance_in_meters", true);
        descriptorBuilder.k("total_duration", true);
        descriptorBuilder.k("total_number_of_activities", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final y80.g_2 a() {
        return descriptor;
    }

    @Override
    public final x80.b_2[] d() {
        g0_2 intSerializer = g0_2.a;
        // Order must match element indices 0, 1 and 2.
        return new x80.b_2[]{sr.a_2.u0(intSerializer), sr.a_2.u0(w80.b_2.a), sr.a_2.u0(intSerializer)};
    }

    @Override
    public final void b() {
    }

    @Override
    public final Object c(z80.c_2 decoder) {
        ak.h_2.C(decoder, "decoder");
        y0_2 desc = descriptor;
        z80.a_2 composite = decoder.b(desc);
        composite.u();
        boolean reading = true;
        Integer totalDistanceInMeters = null;
        v80.e_2 totalDuration = null;
        Integer totalNumberOfActivities = null;
        // one bit per element that was present in the input
        int seenMask = 0;

        // Indices 0, 1 and 2 set bits 1, 2 and 4. -1 ends the loop, and any other index throws.
        while (reading) {
            int index = composite.y(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new x80.j_2(index);
                        }

                        totalNumberOfActivities = (Integer) composite.B(desc, 2, g0_2.a, totalNumberOfActivities);
                        seenMask |= 4;
                    } else {
                        totalDuration = (v80.e_2) composite.B(desc, 1, w80.b_2.a, totalDuration);
                        seenMask |= 2;
                    }
                } else {
                    totalDistanceInMeters = (Integer) composite.B(desc, 0, g0_2.a, totalDistanceInMeters);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }

        composite.c(desc);
        return new UserStatsDto(seenMask, totalDistanceInMeters, totalDuration, totalNumberOfActivities);
    }

    @Override
    public final void e(z80.d_2 encoder, Object value) {
        UserStatsDto dto = (UserStatsDto) value;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(dto, "value");
        y0_2 desc = descriptor;
        z80.b_2 composite = encoder.b(desc);

        // An element is written when n(desc) is true or its value is non-null. A null field can
        // therefore be left out of the output, and decoding restores it as null.
        boolean encodeDistance = composite.n(desc);
        Integer totalDistanceInMeters = dto.totalDistanceInMeters;
        if (encodeDistance || totalDistanceInMeters != null) {
            composite.o(desc, 0, g0_2.a, totalDistanceInMeters);
        }

        boolean encodeDuration = composite.n(desc);
        v80.e_2 totalDuration = dto.totalDuration;
        if (encodeDuration || totalDuration != null) {
            composite.o(desc, 1, w80.b_2.a, totalDuration);
        }

        boolean encodeActivities = composite.n(desc);
        Integer totalNumberOfActivities = dto.totalNumberOfActivities;
        if (encodeActivities || totalNumberOfActivities != null) {
            composite.o(desc, 2, g0_2.a, totalNumberOfActivities);
        }

        composite.c(desc);
    }
}
