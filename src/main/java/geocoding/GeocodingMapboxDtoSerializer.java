package geocoding;

import kotlin.jvm.internal.Intrinsics;
import a90.b0_2;
import a90.y0_2;


import java.util.ArrayList;

import app.serialization.j_2;

public final class GeocodingMapboxDtoSerializer implements b0_2 {
    public static final GeocodingMapboxDtoSerializer INSTANCE;
    public static final y0_2 descriptor;

    static {
        INSTANCE = new GeocodingMapboxDtoSerializer();
        final y0_2 descriptor2 = new y0_2("com.example.trails.api.dto.mapbox.geocoding.GeocodingMapboxDto", GeocodingMapboxDtoSerializer.INSTANCE, 1);
        // This is element index 0. The decoder rejects any other index, so the element order here
        // must match the decode loop and childSerializers.
        descriptor2.k("features", true);
        descriptor = descriptor2;
    }

    @Override
    public final void e(final z80.d_2 encoder, final Object o) {
        final GeocodingMapboxDto value = (GeocodingMapboxDto)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final y0_2 descriptor = GeocodingMapboxDtoSerializer.descriptor;
        final z80.b_2 beginStructure = encoder.b(descriptor);
        GeocodingMapboxDto.Companion.getClass();
        // The empty default list is only written when defaults are encoded.
        if (beginStructure.n(descriptor) || !Intrinsics.areEqual(value.features, new ArrayList())) {
            ((d8.c_2)beginStructure).I(descriptor, 0, GeocodingMapboxDto.childSerializers[0], (Object)value.features);
        }
        // The structure must be closed even when nothing was written.
        beginStructure.c(descriptor);
    }

    @Override
    public final y80.g_2 a() {
        return GeocodingMapboxDtoSerializer.descriptor;
    }

    @Override
    public final Object c(final z80.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final y0_2 descriptor = GeocodingMapboxDtoSerializer.descriptor;
        final z80.a_2 beginStructure = decoder.b(descriptor);
        final x80.b_2[] childSerializers = GeocodingMapboxDto.childSerializers;
        beginStructure.u();
        boolean b = true;
        ArrayList list = null;
        int n = 0;
        while (b) {
            // Indices are read until -1 marks the end of the object.
            final int decodeElementIndex = beginStructure.y(descriptor);
            if (decodeElementIndex == -1) {
                b = false;
            }
            else {
                if (decodeElementIndex != 0) {
                    // Any index other than 0 is unknown for this type and aborts decoding.
                    throw new j_2(decodeElementIndex);
                }
                list = (ArrayList)beginStructure.d(descriptor, 0, childSerializers[0], (Object)list);
                // Bit 0 tells the constructor that features was actually read. Without it, the
                // decoded list would be replaced by an empty one.
                n |= 0x1;
            }
        }
        beginStructure.c(descriptor);
        // When features never appears in the input, n stays 0 and the object gets an empty list.
        return new GeocodingMapboxDto(n, list);
    }

    @Override
    public final x80.b_2[] d() {
        // There is one entry per element, in index order.
        return new x80.b_2[] { GeocodingMapboxDto.childSerializers[0] };
    }

    @Override
    public final void b() {
    }
}
