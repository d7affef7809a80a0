package geocoding;

import kotlin.jvm.internal.Intrinsics;
import a90.b0_2;
import a90.k1_2;
import a90.y0_2;


import java.util.List;

import app.serialization.j_2;

public final class GeocodingMapboxFeaturesDtoSerializer implements b0_2 {
    public static final GeocodingMapboxFeaturesDtoSerializer INSTANCE;
    public static final y0_2 descriptor;

    static {
        INSTANCE = new GeocodingMapboxFeaturesDtoSerializer();
        // The five elements are indices 0 to 4 in this order. They match mask bits 0x1 to 0x10 and
        // the childSerializers slots.
        final y0_2 descriptor2 = new y0_2("com.example.trails.api.dto.mapbox.geocoding.GeocodingMapboxFeaturesDto", GeocodingMapboxFeaturesDtoSerializer.INSTANCE, 5);
        descriptor2.k("id", true);
        descriptor2.k("place_name", true);
        descriptor2.k("place_type", true);
        descriptor2.k("bbox", true);
        descriptor2.k("center", true);
        descriptor = descriptor2;
    }

    @Override
    public final void e(final z80.d_2 encoder, final Object o) {
        final GeocodingMapboxFeaturesDto value = (GeocodingMapboxFeaturesDto)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final y0_2 descriptor = GeocodingMapboxFeaturesDtoSerializer.descriptor;
        final z80.b_2 beginStructure = encoder.b(descriptor);
        GeocodingMapboxFeaturesDto.Companion.getClass();
        // Each field is skipped while null, unless the first check on the structure asks for it.
        // Writes follow the index order.
        if (beginStructure.n(descriptor) || value.id != null) {
            // Slots 0 and 1 of childSerializers are null, so both strings use k1_2.a directly.
            beginStructure.o(descriptor, 0, k1_2.a, (Object)value.id);
        }
        if (beginStructure.n(descriptor) || value.placeName != null) {
            beginStructure.o(descriptor, 1, k1_2.a, (Object)value.placeName);
        }
        if (beginStructure.n(descriptor) || value.placeTypes != null) {
            // Slots 2 to 4 come from the DTO's array, so that array must keep this order.
            beginStructure.o(descriptor, 2, GeocodingMapboxFeaturesDto.childSerializers[2], (Object)value.placeTypes);
        }
        if (beginStructure.n(descriptor) || value.bbox != null) {
            beginStructure.o(descriptor, 3, GeocodingMapboxFeaturesDto.childSerializers[3], (Object)value.bbox);
        }
        if (beginStructure.n(descriptor) || value.center != null) {
            beginStructure.o(descriptor, 4, GeocodingMapboxFeaturesDto.childSerializers[4], (Object)value.center);
        }
        beginStructure.c(descriptor);
    }

    @Override
    public final y80.g_2 a() {
        return GeocodingMapboxFeaturesDtoSerializer.descriptor;
    }

    @Override
    public final Object c(final z80.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final y0_2 descriptor = GeocodingMapboxFeaturesDtoSerializer.descriptor;
        final z80.a_2 beginStructure = decoder.b(descriptor);
        final x80.b_2[] childSerializers = GeocodingMapboxFeaturesDto.childSerializers;
        beginStructure.u();
        BoundingBoxDto boundingBoxDto = null;
        boolean b = true;
        List list = null;
        LatLngDto latLngDto = null;
        String s = null;
        String s2 = null;
        int n = 0;
        while (b) {
            final int decodeElementIndex = beginStructure.y(descriptor);
            if (decodeElementIndex == -1) {
                b = false;
            }
            else {
                if (decodeElementIndex == 0) {
                    s = (String)beginStructure.B(descriptor, 0, k1_2.a, (Object)s);
                    // Each branch sets its own bit. Example: if only id and center arrive, n =
                    // 0x1|0x10 = 17.
                    n |= 0x1;
                }
                else if (decodeElementIndex == 1) {
                    s2 = (String)beginStructure.B(descriptor, 1, k1_2.a, (Object)s2);
                    n |= 0x2;
                }
                else if (decodeElementIndex == 2) {
                    list = (List)beginStructure.B(descriptor, 2, childSerializers[2], (Object)list);
                    n |= 0x4;
                }
                else if (decodeElementIndex == 3) {
                    boundingBoxDto = (BoundingBoxDto)beginStructure.B(descriptor, 3, childSerializers[3], (Object)boundingBoxDto);
                    n |= 0x8;
                }
                else {
                    if (decodeElementIndex != 4) {
                        // An index beyond 4 is unknown for this type and aborts decoding.
                        throw new j_2(decodeElementIndex);
                    }
                    latLngDto = (LatLngDto)beginStructure.B(descriptor, 4, childSerializers[4], (Object)latLngDto);
                    n |= 0x10;
                }
            }
        }
        beginStructure.c(descriptor);
        // The argument order must match the constructor: mask, then id, placeName, placeTypes,
        // bbox, center.
        return new GeocodingMapboxFeaturesDto(n, s, s2, list, boundingBoxDto, latLngDto);
    }

    @Override
    public final x80.b_2[] d() {
        final x80.b_2[] childSerializers = GeocodingMapboxFeaturesDto.childSerializers;
        // There is one wrapped entry per element, in index order.
        return new x80.b_2[] { sr.a_2.u0(k1_2.a), sr.a_2.u0(k1_2.a), sr.a_2.u0(childSerializers[2]), sr.a_2.u0(childSerializers[3]), sr.a_2.u0(childSerializers[4]) };
    }

    @Override
    public final void b() {
    }
}
