package account.dto;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import util.AppUtils;

public final class PutFirstnameDtoSerializer implements GeneratedSerializer {
    public static final PutFirstnameDtoSerializer INSTANCE = new PutFirstnameDtoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Has one element, firstname, at index 0. The DTO constructor throws when it is absent.
        PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.profile.PutFirstnameDto", INSTANCE, 1);
        serialClassDesc.k("firstname", false);
        descriptor = serialClassDesc;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public void b() {
    }

    @Override
    public Object c(kotlinx.serialization.encoding.Decoder decoder) {
        AppUtils.requireNonNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.b(desc);
        composite.u();
        int reading = 1;
        String firstname = null;
        int seen = 0;
        while (reading != 0) {
            int index = composite.y(desc);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                // Read directly as a string element, with no child serializer.
                firstname = composite.z(desc, 0);
                seen |= 1;
            } else {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.c(desc);
        return new PutFirstnameDto(seen, firstname);
    }

    @Override
    public kotlinx.serialization.KSerializer[] d() {
        return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public void e(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        AppUtils.requireNonNullParameter(encoder, "encoder");
        PutFirstnameDto putFirstnameDto = (PutFirstnameDto) obj;
        AppUtils.requireNonNullParameter(putFirstnameDto, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.b(desc);
        ((d8.c_2) composite).J(desc, 0, putFirstnameDto.firstname);
        composite.c(desc);
    }
}
