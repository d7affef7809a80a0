package app.route3;

import a90.k1_2;
import a90.y0_2;

public final class LocationDtoSerializer implements a90.b0_2 {
    public static final LocationDtoSerializer INSTANCE;
    public static final y0_2 descriptor;

    static {
        LocationDtoSerializer result = new LocationDtoSerializer();
        INSTANCE = result;
        // All three elements are flagged true, matching LocationDto, where every field is
        // optional.
        y0_2 generatedDescriptor = new y0_2("com.torrodex.outdoor.api.dto.route.LocationDto", result, 3);
        generatedDescriptor.k("city", true);
        generatedDescriptor.k("postal_code", true);
        generatedDescriptor.k("address", true);
        descriptor = generatedDescriptor;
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
        y0_2 descriptor = LocationDtoSerializer.descriptor;
        z80.a_2 composite = decoder.b(descriptor);
        composite.u();
        String address = null;
        String postalCode = null;
        String city = null;
        // Bit mask of the fields read so far
        int seen = 0;
        boolean reading = true;
        // The loop ends on index -1, and an index outside 0-2 throws x80.j_2. Fields never read
        // stay null and leave their mask bit unset.
        while (reading) {
            int index = composite.y(descriptor);
            switch (index) {
                case 0:
                    city = (String) composite.B(descriptor, 0, k1_2.a, city);
                    seen |= 1;
                    continue;
                case 1:
                    postalCode = (String) composite.B(descriptor, 1, k1_2.a, postalCode);
                    seen |= 2;
                    continue;
                case 2:
                    address = (String) composite.B(descriptor, 2, k1_2.a, address);
                    seen |= 4;
                    continue;
            }
            if (index == -1) {
                reading = false;
                continue;
            }
            throw new x80.j_2(index);
        }
        composite.c(descriptor);
        // An empty object gives seen = 0 and a location with all three fields null.
        return new LocationDto(seen, city, postalCode, address);
    }

    @Override
    public final x80.b_2[] d() {
        k1_2 stringSerializer = k1_2.a;
        // Every element is read through B, so all three entries are wrapped with u0.
        x80.b_2[] result = new x80.b_2[] { sr.a_2.u0(stringSerializer), sr.a_2.u0(stringSerializer), sr.a_2.u0(stringSerializer) };
        return result;
    }

    @Override
    public final void e(z80.d_2 encoder, Object value) {
        LocationDto location = (LocationDto) value;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(location, "value");
        y0_2 descriptor = LocationDtoSerializer.descriptor;
        z80.b_2 composite = encoder.b(descriptor);
        // Optional fields are written only when set or when defaults must be encoded
        if (composite.n(descriptor) || location.city != null) {
            composite.o(descriptor, 0, k1_2.a, location.city);
        }
        if (composite.n(descriptor) || location.postalCode != null) {
            composite.o(descriptor, 1, k1_2.a, location.postalCode);
        }
        if (composite.n(descriptor) || location.address != null) {
            composite.o(descriptor, 2, k1_2.a, location.address);
        }
        composite.c(descriptor);
    }
}
