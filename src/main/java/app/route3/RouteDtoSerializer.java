package app.route3;

import a90.k1_2;
import dto.SportTypeDto;

/**
 * Serializer for RouteDto with eleven elements. Element index i must match everywhere: in
 * DESCRIPTOR, in c, in e, in d(), and as bit 1 << i in the RouteDto constructor mask.
 */
public final class RouteDtoSerializer implements a90.b0_2 {
    public static final RouteDtoSerializer INSTANCE = new RouteDtoSerializer();
    public static final a90.y0_2 DESCRIPTOR;

    static {
        // The count 11 must equal the number of k calls below. The order of those calls fixes each
        // field's index.
        a90.y0_2 descriptor = new a90.y0_2("com.torrodex.outdoor.api.dto.route.RouteDto", INSTANCE, 11);
        descriptor.k("route_id", false);
        descriptor.k("location", false);
        descriptor.k("average_rating", false);
        descriptor.k("reviews_count", false);
        descriptor.k("distance_from_search_location_in_meters", false);
        descriptor.k("image_url", false);
        descriptor.k("title", false);
        // Only sport_type and difficulty pass true here. They are also the only two fields
        // RouteDto fills with OTHER when their bit is missing.
        descriptor.k("sport_type", true);
        descriptor.k("duration", false);
        descriptor.k("length_in_meters", false);
        descriptor.k("difficulty", true);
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
        // Only indexes 7 and 10 of RouteDto.childSerializers are non-null, and only those two are
        // read here.
        x80.b_2[] childSerializers = RouteDto.childSerializers;
        composite.u();
        String imageUrl = null;
        DifficultyLevelDto difficulty = null;
        String routeId = null;
        Location location = null;
        Double averageRating = null;
        String title = null;
        double distanceFromSearchLocationInMeters = 0.0;
        int bitMask = 0;
        int reviewsCount = 0;
        int reading = 1;
        int lengthInMeters = 0;
        SportTypeDto sportType = null;
        v80.e_2 duration = null;
        // Reads elements until y returns -1. Each index sets bit 1 << index; for example, duration
        // at index 8 sets 0x100. Any index outside 0..10 throws x80.j_2. A repeated index
        // overwrites the earlier value.
        while (reading != 0) {
            int index = composite.y(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    routeId = composite.z(descriptor, 0);
                    bitMask |= 1;
                    continue;
                case 1:
                    location = (Location) composite.d(descriptor, 1, RouteLocationSerializer.INSTANCE, location);
                    bitMask |= 2;
                    continue;
                case 2:
                    averageRating = (Double) composite.B(descriptor, 2, a90.s_2.a, averageRating);
                    bitMask |= 4;
                    continue;
                case 3:
                    reviewsCount = composite.h(descriptor, 3);
                    bitMask |= 8;
                    continue;
                case 4:
                    distanceFromSearchLocationInMeters = composite.t(descriptor, 4);
                    bitMask |= 0x10;
                    continue;
                case 5:
                    imageUrl = (String) composite.B(descriptor, 5, k1_2.a, imageUrl);
                    bitMask |= 0x20;
                    continue;
                case 6:
                    title = composite.z(descriptor, 6);
                    bitMask |= 0x40;
                    continue;
                case 7:
                    sportType = (SportTypeDto) composite.d(descriptor, 7, childSerializers[7], sportType);
                    bitMask |= 0x80;
                    continue;
                case 8:
                    duration = (v80.e_2) composite.d(descriptor, 8, w80.b_2.a, duration);
                    bitMask |= 0x100;
                    continue;
                case 9:
                    lengthInMeters = composite.h(descriptor, 9);
                    bitMask |= 0x200;
                    continue;
                case 10:
                    difficulty = (DifficultyLevelDto) composite.d(descriptor, 10, childSerializers[10], difficulty);
                    bitMask |= 0x400;
                    continue;
                default:
                    throw new x80.j_2(index);
            }
        }
        composite.c(descriptor);
        // Primitive fields that were never read are still 0 or 0.0 here. bitMask tells the
        // constructor which fields were really present, so missing required fields are rejected
        // there.
        return new RouteDto(bitMask, routeId, location, averageRating, reviewsCount, distanceFromSearchLocationInMeters,
                imageUrl, title, sportType, duration, lengthInMeters, difficulty);
    }

    /**
     * Entry i must be the serializer that c and e use for element i.
     */
    @Override
    public final x80.b_2[] d() {
        x80.b_2[] childSerializers = RouteDto.childSerializers;
        x80.b_2[] serializers = new x80.b_2[11];
        k1_2 stringSerializer = k1_2.a;
        serializers[0] = stringSerializer;
        serializers[1] = RouteLocationSerializer.INSTANCE;
        a90.s_2 doubleSerializer = a90.s_2.a;
        // Entries 2 and 5 are wrapped by sr.a_2.u0. These are the same two fields that c reads
        // with B and e writes with o.
        serializers[2] = sr.a_2.u0(doubleSerializer);
        a90.g0_2 intSerializer = a90.g0_2.a;
        serializers[3] = intSerializer;
        serializers[4] = doubleSerializer;
        serializers[5] = sr.a_2.u0(stringSerializer);
        serializers[6] = stringSerializer;
        serializers[7] = childSerializers[7];
        serializers[8] = w80.b_2.a;
        serializers[9] = intSerializer;
        serializers[10] = childSerializers[10];
        return serializers;
    }

    @Override
    public final void e(z80.d_2 encoder, Object object) {
        RouteDto value = (RouteDto) object;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(value, "value");
        a90.y0_2 descriptor = DESCRIPTOR;
        z80.b_2 composite = encoder.b(descriptor);
        d8.c_2 output = (d8.c_2) composite;
        output.J(descriptor, 0, value.routeId);
        output.I(descriptor, 1, RouteLocationSerializer.INSTANCE, value.location);
        output.o(descriptor, 2, a90.s_2.a, value.averageRating);
        output.H(3, value.reviewsCount, descriptor);
        output.E(descriptor, 4, value.distanceFromSearchLocationInMeters);
        output.o(descriptor, 5, k1_2.a, value.imageUrl);
        output.J(descriptor, 6, value.title);
        // n is asked separately for each field. When it returns false and sportType is OTHER, the
        // element is left out. Decoding then restores OTHER from the missing bit, so the round
        // trip yields an equal RouteDto.
        boolean encodeSportTypeDefault = output.n(descriptor);
        x80.b_2[] childSerializers = RouteDto.childSerializers;
        SportTypeDto sportType = value.sportType;
        // Default values are only written when the format asks for them
        if (encodeSportTypeDefault || sportType != SportTypeDto.OTHER) {
            output.I(descriptor, 7, childSerializers[7], sportType);
        }
        output.I(descriptor, 8, w80.b_2.a, value.duration);
        output.H(9, value.lengthInMeters, descriptor);
        // Same rule for difficulty, whose decode default is DifficultyLevelDto.OTHER.
        boolean encodeDifficultyDefault = output.n(descriptor);
        DifficultyLevelDto difficulty = value.difficulty;
        if (encodeDifficultyDefault || difficulty != DifficultyLevelDto.OTHER) {
            output.I(descriptor, 10, childSerializers[10], difficulty);
        }
        composite.c(descriptor);
    }
}
