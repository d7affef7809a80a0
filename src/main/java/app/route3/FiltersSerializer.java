package app.route3;

import dto.SportTypeDto;
import java.util.List;

/**
 * Serializer for Filters with six elements. The index, the bit position and the d() entry for each
 * element must stay aligned.
 */
public final class FiltersSerializer implements a90.b0_2 {
    public static final FiltersSerializer INSTANCE = new FiltersSerializer();
    public static final a90.y0_2 DESCRIPTOR;

    static {
        a90.y0_2 descriptor = new a90.y0_2("com.torrodex.outdoor.api.dto.route.GetCatalogDto.Filters", INSTANCE, 6);
        descriptor.k("location", false);
        descriptor.k("radius_in_meters", false);
        descriptor.k("difficulties", false);
        descriptor.k("sport_type", false);
        descriptor.k("duration_ranges", false);
        descriptor.k("length_ranges_in_meters", false);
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
        a90.y0_2 descriptor = FiltersSerializer.DESCRIPTOR;
        z80.a_2 composite = decoder.b(descriptor);
        // Only indexes 2 to 5 of Filters.childSerializers are read; location and radius use fixed
        // serializers.
        x80.b_2[] childSerializers = Filters.childSerializers;
        composite.u();
        FiltersLocation location = null;
        List difficulties = null;
        SportTypeDto sportType = null;
        List durationRanges = null;
        List lengthRangesInMeters = null;
        int bitMask = 0;
        int radiusInMeters = 0;
        int reading = 1;
        while (reading != 0) {
            int index = composite.y(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    // Uses LocationSerializer and yields FiltersLocation. This is a different
                    // serializer from the RouteLocationSerializer that RouteDto uses for its
                    // location.
                    location = (FiltersLocation) composite.d(descriptor, 0, LocationSerializer.INSTANCE, location);
                    bitMask |= 1;
                    continue;
                case 1:
                    radiusInMeters = composite.h(descriptor, 1);
                    bitMask |= 2;
                    continue;
                case 2:
                    // Indexes 2 to 5 are read with B, while location and radius use d and h. e
                    // writes the same four elements with o.
                    difficulties = (List) composite.B(descriptor, 2, childSerializers[2], difficulties);
                    bitMask |= 4;
                    continue;
                case 3:
                    sportType = (SportTypeDto) composite.B(descriptor, 3, childSerializers[3], sportType);
                    bitMask |= 8;
                    continue;
                case 4:
                    durationRanges = (List) composite.B(descriptor, 4, childSerializers[4], durationRanges);
                    bitMask |= 0x10;
                    continue;
                case 5:
                    lengthRangesInMeters = (List) composite.B(descriptor, 5, childSerializers[5], lengthRangesInMeters);
                    bitMask |= 0x20;
                    continue;
                default:
                    throw new x80.j_2(index);
            }
        }
        composite.c(descriptor);
        // bitMask records which of the six elements were present. Without it, a radiusInMeters of
        // 0 could mean either absent or sent as 0.
        return new Filters(bitMask, location, radiusInMeters, difficulties, sportType, durationRanges,
                lengthRangesInMeters);
    }

    @Override
    public final x80.b_2[] d() {
        x80.b_2[] childSerializers = Filters.childSerializers;
        // Entries 2 to 5 are wrapped by sr.a_2.u0, matching the elements that c reads with B.
        return new x80.b_2[]{LocationSerializer.INSTANCE, a90.g0_2.a, sr.a_2.u0(childSerializers[2]),
                sr.a_2.u0(childSerializers[3]), sr.a_2.u0(childSerializers[4]), sr.a_2.u0(childSerializers[5])};
    }

    @Override
    public final void e(z80.d_2 encoder, Object object) {
        Filters value = (Filters) object;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(value, "value");
        a90.y0_2 descriptor = FiltersSerializer.DESCRIPTOR;
        z80.b_2 composite = encoder.b(descriptor);
        FiltersCompanion companion = Filters.Companion;
        LocationSerializer locationSerializer = LocationSerializer.INSTANCE;
        d8.c_2 output = (d8.c_2) composite;
        output.I(descriptor, 0, locationSerializer, value.location);
        output.H(1, value.radiusInMeters, descriptor);
        x80.b_2[] childSerializers = Filters.childSerializers;
        // These four elements are written with no default-skip check, unlike sport_type in
        // RouteDto.
        output.o(descriptor, 2, childSerializers[2], value.difficulties);
        output.o(descriptor, 3, childSerializers[3], value.sportType);
        output.o(descriptor, 4, childSerializers[4], value.durationRanges);
        output.o(descriptor, 5, childSerializers[5], value.lengthRangesInMeters);
        composite.c(descriptor);
    }
}
