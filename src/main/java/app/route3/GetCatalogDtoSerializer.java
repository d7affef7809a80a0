package app.route3;

/**
 * Serializer for GetCatalogDto. Its single element, filters at index 0, goes through
 * FiltersSerializer.
 */
public final class GetCatalogDtoSerializer implements a90.b0_2 {
    public static final GetCatalogDtoSerializer INSTANCE = new GetCatalogDtoSerializer();
    public static final a90.y0_2 DESCRIPTOR;

    static {
        a90.y0_2 descriptor = new a90.y0_2("com.torrodex.outdoor.api.dto.route.GetCatalogDto", INSTANCE, 1);
        descriptor.k("filters", false);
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
        a90.y0_2 descriptor = GetCatalogDtoSerializer.DESCRIPTOR;
        z80.a_2 composite = decoder.b(descriptor);
        composite.u();
        int reading = 1;
        Filters filters = null;
        int bitMask = 0;
        while (reading != 0) {
            int index = composite.y(descriptor);
            if (index != -1) {
                // Any index other than 0 or -1 throws x80.j_2. A repeated filters element receives
                // the previously read value as the last argument to d.
                if (index != 0) {
                    throw new x80.j_2(index);
                }
                filters = (Filters) composite.d(descriptor, 0, FiltersSerializer.INSTANCE, filters);
                bitMask |= 1;
                continue;
            }
            reading = 0;
        }
        composite.c(descriptor);
        // bitMask is 1 only when filters was read. This method does not itself reject a missing
        // filters element.
        return new GetCatalogDto(bitMask, filters);
    }

    @Override
    public final x80.b_2[] d() {
        return new x80.b_2[]{FiltersSerializer.INSTANCE};
    }

    @Override
    public final void e(z80.d_2 encoder, Object object) {
        GetCatalogDto value = (GetCatalogDto) object;
        ak.h_2.C(encoder, "encoder");
        ak.h_2.C(value, "value");
        a90.y0_2 descriptor = GetCatalogDtoSerializer.DESCRIPTOR;
        z80.b_2 composite = encoder.b(descriptor);
        FiltersSerializer filtersSerializer = FiltersSerializer.INSTANCE;
        ((d8.c_2) composite).I(descriptor, 0, filtersSerializer, value.filters);
        composite.c(descriptor);
    }
}
