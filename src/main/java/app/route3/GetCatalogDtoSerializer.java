/*
 * Reads and writes GetCatalogDto as a one-element structure whose only element, filters, is
 * handled by FiltersSerializer. deserialize loops over element indices, keeps the last filters
 * value it reads and a bit mask whose 1 bit marks it, then passes both to the GetCatalogDto
 * constructor. serialize writes the filters field at index 0.
 */
package app.route3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class GetCatalogDtoSerializer implements GeneratedSerializer {
    public static final GetCatalogDtoSerializer INSTANCE = new GetCatalogDtoSerializer();
    /**
     * The static block builds this from INSTANCE, and the order of the two declarations ensures
     * INSTANCE is set first.
     */
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // The count 1 must match the single addElement call. filters is marked non-optional.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.GetCatalogDto", INSTANCE, 1);
        descriptor.addElement("filters", false);
        DESCRIPTOR = descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0]; }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = GetCatalogDtoSerializer.DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeSequentially();
        int reading = 1;
        RouteFilters filters = null;
        // bitMask becomes 1 once filters is read. It stays 0 for an empty structure, and filters
        // is then still null when passed to the constructor.
        int bitMask = 0;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                // Any index other than 0 or -1 throws UnknownFieldException. A repeated filters element receives
                // the previously read value as the last argument to d.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                filters = (RouteFilters) composite.decodeSerializableElement(descriptor, 0, FiltersSerializer.INSTANCE, filters);
                bitMask |= 1;
                continue;
            }
            reading = 0;
        }
        // endStructure closes the structure opened above and must run after the last element is
        // read.
        composite.endStructure(descriptor);
        return new GetCatalogDto(bitMask, filters);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // This one-entry array mirrors the single element and uses the same FiltersSerializer that
        // deserialize and serialize use.
        return new KSerializer[]{FiltersSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        GetCatalogDto value = (GetCatalogDto) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = GetCatalogDtoSerializer.DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        FiltersSerializer filtersSerializer = FiltersSerializer.INSTANCE;
        // filters is written with the non-nullable call, so value.filters is expected to be
        // non-null.
        composite.encodeSerializableElement(descriptor, 0, filtersSerializer, value.filters);
        composite.endStructure(descriptor);
    }
}
