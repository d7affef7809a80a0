package app.route3;

/**
 * Serializer for DurationRangeDto: min at index 0 and max at index 1, both using w80.b_2.a.
 */
public final class DurationRangeDtoSerializer implements a90.b0_2 {
    public static final DurationRangeDtoSerializer INSTANCE = new DurationRangeDtoSerializer();
    public static final a90.y0_2 DESCRIPTOR;

    static {
        a90.y0_2 descriptor = new a90.y0_2(
                "com.torrodex.outdoor.api.dto.route.GetCatalogDto.Filters.DurationRangeDto", INSTANCE, 2);
        descriptor.k("min", false);
        descriptor.k("max", false);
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
        v80.e_2 min = null;
        int reading = 1;
        v80.e_2 max = null;
        int bitMask = 0;
        while (reading != 0) {
            int index = composite.y(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new x80.j_2(index);
                    }
                    // max is read with B and written with o, while min uses d and I. d() wraps
                    // only the max entry, so the two bounds are handled differently.
                    max = (v80.e_2) composite.B(descriptor, 1, w80.b_2.a, max);
                    bitMask |= 2;
                    continue;
                }
                min = (v80.e_2) composite.d(descriptor, 0, w80.b_2.a, min);
                bitMask |= 1;
                continue;
            }
            reading = 0;
        }
        composite.c(descriptor);
        // A missing max stays null here. bitMask holds 1 if min was read and 2 if max was.
        return new DurationRangeDto(bitMask, min, max);
    }

    @Override
    public final x80.b_2[] d() {
        x80.b_2[] serializers = new x80.b_2[2];
        serializers[0] = w80.b_2.a;
        // Entry 1 wraps the same serializer object that is stored in entry 0.
        serializers[1] = sr.a_2.u0(serializers[0]);
        return serializers;
    }

    @Override
    public final void e(z80.d_2 encoder, Object object) {
        DurationRangeDto value = (DurationRangeDto) object;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(value, "value");
        a90.y0_2 descriptor = DESCRIPTOR;
        z80.b_2 composite = encoder.b(descriptor);
        w80.b_2 durationSerializer = w80.b_2.a;
        d8.c_2 output = (d8.c_2) composite;
        output.I(descriptor, 0, durationSerializer, value.min);
        // Both bounds use the one durationSerializer local.
        output.o(descriptor, 1, durationSerializer, value.max);
        composite.c(descriptor);
    }
}
