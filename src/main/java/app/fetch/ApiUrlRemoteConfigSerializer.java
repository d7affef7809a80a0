package app.fetch;

import a90.b0_2;
import a90.k1_2;
import a90.y0_2;

/**
 * Serializer for ApiUrlRemoteConfig with four required string fields, at indexes 0 to 3 in
 * declaration order.
 */
public final class ApiUrlRemoteConfigSerializer implements b0_2 {
    public static final ApiUrlRemoteConfigSerializer instance;
    public static final y0_2 descriptor;

    static {
        ApiUrlRemoteConfigSerializer obj = new ApiUrlRemoteConfigSerializer();
        instance = obj;
        // The order of the k calls fixes the field indexes that decode and encode rely on, so
        // reordering them breaks both.
        y0_2 serialDescriptor = new y0_2("com.torrodex.outdoor.base.data.di.ApiUrlRemoteConfig", obj, 4);
        serialDescriptor.k("prod", false);
        serialDescriptor.k("dev", false);
        serialDescriptor.k("preprod", false);
        serialDescriptor.k("mock", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final y80.g_2 a() {
        return ApiUrlRemoteConfigSerializer.descriptor;
    }

    @Override
    public final void b() {
    }

    @Override
    public final Object c(z80.c_2 decoder) {
        y0_2 descriptor = ApiUrlRemoteConfigSerializer.descriptor;
        z80.a_2 composite = decoder.b(descriptor);
        composite.u();
        // Each decoded field sets one bit: prod 1, dev 2, preprod 4, mock 8. All four together
        // give 15, which the constructor requires.
        int seenFields = 0;
        int running = 1;
        String prod = null;
        String dev = null;
        String preprod = null;
        String mock = null;
        while (running != 0) {
            int index = composite.y(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // An index outside 0..3 throws rather than being skipped.
                                throw new x80.j_2(index);
                            }
                            mock = composite.z(descriptor, 3);
                            seenFields |= 8;
                        } else {
                            preprod = composite.z(descriptor, 2);
                            seenFields |= 4;
                        }
                    } else {
                        dev = composite.z(descriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    prod = composite.z(descriptor, 0);
                    seenFields |= 1;
                }
            } else {
                // An index of -1 marks the end of the object.
                running = 0;
            }
        }
        composite.c(descriptor);
        // A field that never appeared stays null and its bit stays clear, so the constructor
        // rejects the object.
        return new ApiUrlRemoteConfig(seenFields, prod, dev, preprod, mock);
    }

    @Override
    public final x80.b_2[] d() {
        x80.b_2[] serializers = new x80.b_2[4];
        k1_2 serializer = k1_2.a;
        serializers[0] = serializer;
        serializers[1] = serializer;
        serializers[2] = serializer;
        serializers[3] = serializer;
        return serializers;
    }

    @Override
    public final void e(z80.d_2 encoder, Object value) {
        ApiUrlRemoteConfig config = (ApiUrlRemoteConfig) value;
        y0_2 descriptor = ApiUrlRemoteConfigSerializer.descriptor;
        z80.b_2 composite;
        z80.b_2 composite1 = composite = encoder.b(descriptor);
        d8.c_2 output = (d8.c_2) composite;
        output.J(descriptor, 0, config.prod);
        output.J(descriptor, 1, config.dev);
        output.J(descriptor, 2, config.preprod);
        output.J(descriptor, 3, config.mock);
        composite1.c(descriptor);
    }
}
