/*
 * Reads and writes RouteDto as an eleven-element structure whose order is fixed by the addElement
 * calls in the static block. deserialize takes elements in whatever order the decoder reports
 * them, keeps each in a local and builds a bit mask of those seen; the RouteDto constructor then
 * checks required fields and fills enum defaults. serialize writes elements in index order and
 * leaves out sport type and difficulty when they hold OTHER, unless the format wants defaults
 * encoded. The two enum elements use serializers from RouteDto.childSerializers, so reading and
 * writing share them.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.datetime.DateTimePeriod;
import kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer;


public final class RouteDtoSerializer implements GeneratedSerializer {
    public static final RouteDtoSerializer INSTANCE = new RouteDtoSerializer();
    /**
     * The static block builds this from INSTANCE, and the order of the two declarations guarantees
     * INSTANCE is set first.
     */
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // The count 11 must match the number of addElement calls. Only sport_type and difficulty
        // are marked optional, which lines up with the two bits the RouteDto constructor leaves
        // out of its required mask.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.RouteDto", INSTANCE, 11);
        descriptor.addElement("route_id", false);
        descriptor.addElement("location", false);
        descriptor.addElement("average_rating", false);
        descriptor.addElement("reviews_count", false);
        descriptor.addElement("distance_from_search_location_in_meters", false);
        descriptor.addElement("image_url", false);
        descriptor.addElement("title", false);
        descriptor.addElement("sport_type", true);
        descriptor.addElement("duration", false);
        descriptor.addElement("length_in_meters", false);
        descriptor.addElement("difficulty", true);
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
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Only slots 7 and 10 of this shared array are used, for the two enum elements.
        KSerializer[] childSerializers = RouteDto.childSerializers;
        composite.decodeSequentially();
        String imageUrl = null;
        Difficulty difficulty = null;
        String routeId = null;
        Location location = null;
        Double averageRating = null;
        String title = null;
        // Primitive locals start at 0 or 0.0, and the bit mask, not these values, records whether
        // each was read. A missing reviews_count is therefore rejected by the constructor rather
        // than stored as 0.
        double distanceFromSearchLocationInMeters = 0.0;
        int bitMask = 0;
        int reviewsCount = 0;
        int reading = 1;
        int lengthInMeters = 0;
        // sportType and difficulty stay null when absent. The constructor then replaces them with
        // OTHER because the 0x80 and 0x400 bits are clear.
        SportType sportType = null;
        DateTimePeriod duration = null;
        // Reads elements until y returns -1. Each index sets bit 1 << index; for example, duration
        // at index 8 sets 0x100. Any index outside 0..10 throws UnknownFieldException. A repeated index
        // overwrites the earlier value.
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    routeId = composite.decodeStringElement(descriptor, 0);
                    bitMask |= 1;
                    continue;
                case 1:
                    location = (Location) composite.decodeSerializableElement(descriptor, 1, RouteLocationSerializer.INSTANCE, location);
                    bitMask |= 2;
                    continue;
                case 2:
                    // average_rating goes through the nullable call with DoubleSerializer. An
                    // explicit null is stored as null, while the 4 bit still marks the element as
                    // present.
                    averageRating = (Double) composite.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, averageRating);
                    bitMask |= 4;
                    continue;
                case 3:
                    reviewsCount = composite.decodeIntElement(descriptor, 3);
                    bitMask |= 8;
                    continue;
                case 4:
                    distanceFromSearchLocationInMeters = composite.decodeDoubleElement(descriptor, 4);
                    bitMask |= 0x10;
                    continue;
                case 5:
                    // image_url gets the same nullable treatment: a null value still sets 0x20 and
                    // satisfies the constructor's required mask.
                    imageUrl = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, imageUrl);
                    bitMask |= 0x20;
                    continue;
                case 6:
                    title = composite.decodeStringElement(descriptor, 6);
                    bitMask |= 0x40;
                    continue;
                case 7:
                    // The enum serializer from RouteDto.childSerializers turns the input into a
                    // SportType constant. The earlier sportType is passed back in as the previous
                    // value.
                    sportType = (SportType) composite.decodeSerializableElement(descriptor, 7, childSerializers[7], sportType);
                    bitMask |= 0x80;
                    continue;
                case 8:
                    duration = (DateTimePeriod) composite.decodeSerializableElement(descriptor, 8, DateTimePeriodIso8601Serializer.INSTANCE, duration);
                    bitMask |= 0x100;
                    continue;
                case 9:
                    lengthInMeters = composite.decodeIntElement(descriptor, 9);
                    bitMask |= 0x200;
                    continue;
                case 10:
                    difficulty = (Difficulty) composite.decodeSerializableElement(descriptor, 10, childSerializers[10], difficulty);
                    bitMask |= 0x400;
                    continue;
                default:
                    // Any index other than 0 to 10 stops decoding here, before endStructure and
                    // before any RouteDto is built.
                    throw new UnknownFieldException(index);
            }
        }
        // This closes the structure opened by beginStructure, once the decoder has reported -1.
        composite.endStructure(descriptor);
        // Example: if every element except difficulty arrives, bitMask is 0x3ff. The constructor
        // accepts it and sets difficulty to Difficulty.OTHER.
        return new RouteDto(bitMask, routeId, location, averageRating, reviewsCount, distanceFromSearchLocationInMeters,
                imageUrl, title, sportType, duration, lengthInMeters, difficulty);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = RouteDto.childSerializers;
        // The array has one slot per element in descriptor index order. Each slot must describe
        // the same type that deserialize and serialize use for that index.
        KSerializer[] serializers = new KSerializer[11];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = RouteLocationSerializer.INSTANCE;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // Entries 2 and 5 are wrapped by BuiltinSerializersKt.getNullable. These are the same two fields that c reads
        // with B and e writes with o.
        serializers[2] = BuiltinSerializersKt.getNullable(doubleSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[3] = intSerializer;
        serializers[4] = doubleSerializer;
        serializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[6] = stringSerializer;
        // Slots 7 and 10 reuse the enum serializers from RouteDto, so the descriptor agrees with
        // the actual reads and writes.
        serializers[7] = childSerializers[7];
        serializers[8] = DateTimePeriodIso8601Serializer.INSTANCE;
        serializers[9] = intSerializer;
        serializers[10] = childSerializers[10];
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        // A null object passes the cast and is then rejected by the null check on value.
        RouteDto value = (RouteDto) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        CompositeEncoder output = composite;
        // Elements 0 to 6, 8 and 9 are written unconditionally, matching the fields the
        // constructor requires when reading.
        output.encodeStringElement(descriptor, 0, value.routeId);
        output.encodeSerializableElement(descriptor, 1, RouteLocationSerializer.INSTANCE, value.location);
        output.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, value.averageRating);
        output.encodeIntElement(descriptor, 3, value.reviewsCount);
        output.encodeDoubleElement(descriptor, 4, value.distanceFromSearchLocationInMeters);
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.imageUrl);
        output.encodeStringElement(descriptor, 6, value.title);
        // shouldEncodeElementDefault asks the format whether element 7 should be written even when
        // it holds its default. The query is made before the value is checked.
        boolean encodeSportTypeDefault = output.shouldEncodeElementDefault(descriptor, 7);
        KSerializer[] childSerializers = RouteDto.childSerializers;
        SportType sportType = value.sportType;
        // Default values are only written when the format asks for them
        if (encodeSportTypeDefault || sportType != SportType.OTHER) {
            // Example: with a format that skips defaults, a route whose sportType is OTHER
            // produces no sport_type element. Reading it back yields OTHER again through the
            // constructor's default.
            output.encodeSerializableElement(descriptor, 7, childSerializers[7], sportType);
        }
        output.encodeSerializableElement(descriptor, 8, DateTimePeriodIso8601Serializer.INSTANCE, value.duration);
        output.encodeIntElement(descriptor, 9, value.lengthInMeters);
        boolean encodeDifficultyDefault = output.shouldEncodeElementDefault(descriptor, 10);
        Difficulty difficulty = value.difficulty;
        // Difficulty follows the same rule with OTHER as its default, so a round trip through a
        // format that omits defaults still yields Difficulty.OTHER.
        if (encodeDifficultyDefault || difficulty != Difficulty.OTHER) {
            output.encodeSerializableElement(descriptor, 10, childSerializers[10], difficulty);
        }
        composite.endStructure(descriptor);
    }
}
