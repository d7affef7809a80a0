package app.route3;

/**
 * Serializer for Location with two required doubles: latitude at index 0 and longitude at index 1.
 */
public final class RouteLocationSerializer implements a90.b0_2 {
    public static final RouteLocationSerializer INSTANCE = new RouteLocationSerializer();
    public static final a90.y0_2 DESCRIPTOR;

    static {
        a90.y0_2 descriptor = new a90.y0_2("com.torrodex.outdoor.api.dto.route.RouteDto.Location", INSTANCE, 2);
        descriptor.k("latitude", false);
        descriptor.k("longitude", false);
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
        a90.y0_2 descriptor = RouteLocationSerializer.DESCRIPTOR;
        z80.a_2 composite = decoder.b(descriptor);
        composite.u();
        int bitMask = 0;
        double latitude = 0.0;
        double longitude = 0.0;
        int reading = 1;
        while (reading != 0) {
            // Index 0 sets bit 1 and index 1 sets bit 2. -1 ends the loop and any other index
            // throws x80.j_2. A repeated coordinate overwrites the earlier value.
            int index = composite.y(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new x80.j_2(index);
                    }
                    longitude = composite.t(descriptor, 1);
                    bitMask |= 2;
                    continue;
                }
                latitude = composite.t(descriptor, 0);
                bitMask |= 1;
                continue;
            }
            reading = 0;
        }
        composite.c(descriptor);
        // A coordinate that was never read stays 0.0 here. The Location constructor rejects any
        // mask without both bits, so 0.0 never stands in for a missing value.
        return new Location(bitMask, latitude, longitude);
    }

    @Override
    public final x80.b_2[] d() {
        x80.b_2[] serializers = new x80.b_2[2];
        serializers[0] = a90.s_2.a;
        // Both elements share the same double serializer object.
        serializers[1] = serializers[0];
        return serializers;
    }

    @Override
    public final void e(z80.d_2 encoder, Object object) {
        Location value = (Location) object;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(value, "value");
        a90.y0_2 descriptor = RouteLocationSerializer.DESCRIPTOR;
        z80.b_2 composite = encoder.b(descriptor);
        d8.c_2 output = (d8.c_2) composite;
        output.E(descriptor, 0, value.latitude);
        output.E(descriptor, 1, value.longitude);
        composite.c(descriptor);
    }
}
