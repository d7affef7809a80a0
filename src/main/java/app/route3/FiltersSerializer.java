/*
 * Reads and writes RouteFilters as a six-element structure: a location, an integer radius in
 * meters, and four nullable elements for difficulties, sport type, duration ranges and length
 * ranges. The serializers for indices 2 to 5 come from the RouteFilters.childSerializers array, so
 * reading and writing use the same ones, while the location goes through LocationSerializer.
 * deserialize collects the elements it meets into locals plus a bit mask and passes them to the
 * RouteFilters constructor. serialize writes all six elements in index order.
 */
package app.route3;
import decathlon.reviews.SportType;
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

public final class FiltersSerializer implements GeneratedSerializer {
    public static final FiltersSerializer INSTANCE = new FiltersSerializer();
    /**
     * The static block fills DESCRIPTOR after INSTANCE exists, because the descriptor is built
     * around INSTANCE.
     */
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // The count 6 must equal the number of addElement calls below. Their order defines indices
        // 0 to 5, which every switch case and encode call uses.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.GetCatalogDto.Filters", INSTANCE, 6);
        descriptor.addElement("location", false);
        descriptor.addElement("radius_in_meters", false);
        descriptor.addElement("difficulties", false);
        descriptor.addElement("sport_type", false);
        descriptor.addElement("duration_ranges", false);
        descriptor.addElement("length_ranges_in_meters", false);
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
        PluginGeneratedSerialDescriptor descriptor = FiltersSerializer.DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Only entries 2 to 5 of this shared array are read, each by its matching element index.
        KSerializer[] childSerializers = RouteFilters.childSerializers;
        composite.decodeSequentially();
        Location3 location = null;
        List difficulties = null;
        SportType sportType = null;
        List durationRanges = null;
        List lengthRangesInMeters = null;
        // Each element sets bit 1 << index: location 1, radius 2, difficulties 4, sport type 8,
        // duration ranges 0x10, length ranges 0x20. For input with only location, radius and sport
        // type, the mask ends as 0x0B.
        int bitMask = 0;
        // radiusInMeters stays 0 when the element is absent. The 2 bit in bitMask, not this value,
        // records whether it was read.
        int radiusInMeters = 0;
        int reading = 1;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                // -1 marks the end of the structure and clears the loop flag. The continue then
                // re-tests the while condition, which exits the loop.
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    location = (Location3) composite.decodeSerializableElement(descriptor, 0, LocationSerializer.INSTANCE, location);
                    bitMask |= 1;
                    continue;
                case 1:
                    radiusInMeters = composite.decodeIntElement(descriptor, 1);
                    bitMask |= 2;
                    continue;
                case 2:
                    // The previous list is passed back in, so a repeated difficulties element is
                    // decoded with the earlier value available to the list serializer.
                    difficulties = (List) composite.decodeNullableSerializableElement(descriptor, 2, childSerializers[2], difficulties);
                    bitMask |= 4;
                    continue;
                case 3:
                    sportType = (SportType) composite.decodeNullableSerializableElement(descriptor, 3, childSerializers[3], sportType);
                    bitMask |= 8;
                    continue;
                case 4:
                    durationRanges = (List) composite.decodeNullableSerializableElement(descriptor, 4, childSerializers[4], durationRanges);
                    bitMask |= 0x10;
                    continue;
                case 5:
                    lengthRangesInMeters = (List) composite.decodeNullableSerializableElement(descriptor, 5, childSerializers[5], lengthRangesInMeters);
                    bitMask |= 0x20;
                    continue;
                // Any index other than 0 to 5 stops decoding with UnknownFieldException, so the
                // RouteFilters constructor is never reached for such input.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must follow the loop to close the structure that beginStructure opened.
        composite.endStructure(descriptor);
        return new RouteFilters(bitMask, location, radiusInMeters, difficulties, sportType, durationRanges,
                lengthRangesInMeters);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = RouteFilters.childSerializers;
        // Entries 2 to 5 are wrapped by BuiltinSerializersKt.getNullable, matching the elements that c reads with B.
        return new KSerializer[]{LocationSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(childSerializers[2]),
                BuiltinSerializersKt.getNullable(childSerializers[3]), BuiltinSerializersKt.getNullable(childSerializers[4]), BuiltinSerializersKt.getNullable(childSerializers[5])};
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        // A null object passes the cast and is then rejected by the null check on value two lines
        // below.
        RouteFilters value = (RouteFilters) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = FiltersSerializer.DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        FiltersCompanion companion = RouteFilters.Companion;
        LocationSerializer locationSerializer = LocationSerializer.INSTANCE;
        CompositeEncoder output = composite;
        // Location and radius use the non-nullable calls. Indices 2 to 5 go through the nullable
        // calls, so those four fields may hold null.
        output.encodeSerializableElement(descriptor, 0, locationSerializer, value.location);
        output.encodeIntElement(descriptor, 1, value.radiusInMeters);
        // The shared array is read again here, so each nullable element is written with the same
        // serializer that deserialize reads it with.
        KSerializer[] childSerializers = RouteFilters.childSerializers;
        output.encodeNullableSerializableElement(descriptor, 2, childSerializers[2], value.difficulties);
        output.encodeNullableSerializableElement(descriptor, 3, childSerializers[3], value.sportType);
        output.encodeNullableSerializableElement(descriptor, 4, childSerializers[4], value.durationRanges);
        output.encodeNullableSerializableElement(descriptor, 5, childSerializers[5], value.lengthRangesInMeters);
        composite.endStructure(descriptor);
    }
}
