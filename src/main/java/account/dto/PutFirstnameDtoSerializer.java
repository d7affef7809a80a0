package account.dto;

import a90.b0_2;
import a90.k1_2;
import a90.y0_2;
import util.AppUtils;

public final class PutFirstnameDtoSerializer implements b0_2 {
    public static final PutFirstnameDtoSerializer INSTANCE = new PutFirstnameDtoSerializer();
    public static final y0_2 descriptor;

    static {
        // Has one element, firstname, at index 0. The DTO constructor throws when it is absent.
        y0_2 serialClassDesc = new y0_2("com.torrodex.outdoor.api.dto.profile.PutFirstnameDto", INSTANCE, 1);
        serialClassDesc.k("firstname", false);
        descriptor = serialClassDesc;
    }

    @Override
    public y80.g_2 a() {
        return descriptor;
    }

    @Override
    public void b() {
    }

    @Override
    public Object c(z80.c_2 decoder) {
        AppUtils.requireNonNullParameter(decoder, "decoder");
        y0_2 desc = descriptor;
        z80.a_2 composite = decoder.b(desc);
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
                throw new x80.j_2(index);
            }
        }
        composite.c(desc);
        return new PutFirstnameDto(seen, firstname);
    }

    @Override
    public x80.b_2[] d() {
        return new x80.b_2[]{k1_2.a};
    }

    @Override
    public void e(z80.d_2 encoder, Object obj) {
        AppUtils.requireNonNullParameter(encoder, "encoder");
        PutFirstnameDto putFirstnameDto = (PutFirstnameDto) obj;
        AppUtils.requireNonNullParameter(putFirstnameDto, "value");
        y0_2 desc = descriptor;
        z80.b_2 composite = encoder.b(desc);
        ((d8.c_2) composite).J(desc, 0, putFirstnameDto.firstname);
        composite.c(desc);
    }
}
