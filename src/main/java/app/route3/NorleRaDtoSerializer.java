/*
 * Reads and writes NorleRaDto as a four-element structure. deserialize pulls element indices until
 * the decoder reports -1, storing each value in a local and setting its bit in a mask, then passes
 * the mask and values to the NorleRaDto constructor. serialize writes all four elements in index
 * order, and comment is the only element it writes through the nullable call.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.datetime.Instant;
import kotlinx.datetime.serializers.InstantIso8601Serializer;

import java.time.ZonedDateTime;
import serializer.ZonedDateTimeSerializer;

/**
 * Serializer for NorleRaDto with four elements: activity_start 0, rating 1, comment 2,
 * timestamp 3. Bit 1 << i records element i.
 */
public final class NorleRaDtoSerializer implements GeneratedSerializer {
    public static final NorleRaDtoSerializer INSTANCE = new NorleRaDtoSerializer();
    /**
     * DESCRIPTOR is assigned in the static block after INSTANCE exists, since the descriptor is
     * constructed with INSTANCE.
     */
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // The count 4 must equal the number of addElement calls. All four elements are marked
        // non-optional, and their order fixes indices 0 to 3.
        PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.torrodex.outdoor.api.dto.route.NorleRaDto", INSTANCE, 4);
        descriptor.addElement("activity_start", false);
        descriptor.addElement("rating", false);
        descriptor.addElement("comment", false);
        descriptor.addElement("timestamp", false);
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
        composite.decodeSequentially();
        // activity_start is decoded into java.time.ZonedDateTime through ZonedDateTimeSerializer,
        // while timestamp uses InstantIso8601Serializer. The two time fields do not share a serializer.
        ZonedDateTime activityStart = null;
        String comment = null;
        Instant timestamp = null;
        int bitMask = 0;
        // rating stays 0 if the element never appears. Only the 2 bit in bitMask shows whether it
        // was read.
        int rating = 0;
        // The loop runs while reading is 1 and ends when decodeElementIndex returns -1.
        int reading = 1;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Any index outside 0 to 3 stops decoding with
                                // UnknownFieldException before any object is built.
                                throw new UnknownFieldException(index);
                            }
                            // A repeated timestamp element overwrites the value this local held
                            // from the earlier read.
                            timestamp = (Instant) composite.decodeSerializableElement(descriptor, 3, InstantIso8601Serializer.INSTANCE, timestamp);
                            bitMask |= 8;
                            continue;
                        }
                        // comment is the only element read with B. d() wraps only its entry, at
                        // index 2, with BuiltinSerializersKt.getNullable.
                        comment = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, comment);
                        bitMask |= 4;
                        continue;
                    }
                    // decodeIntElement reads a primitive, so rating can never hold null.
                    rating = composite.decodeIntElement(descriptor, 1);
                    bitMask |= 2;
                    continue;
                }
                activityStart = (ZonedDateTime) composite.decodeSerializableElement(descriptor, 0, ZonedDateTimeSerializer.INSTANCE,
                        activityStart);
                bitMask |= 1;
                continue;
            }
            reading = 0;
        }
        composite.endStructure(descriptor);
        // For input with activity_start, rating and timestamp but no comment, bitMask is 1 | 2 | 8
        // = 11, and comment reaches the constructor as null.
        return new NorleRaDto(bitMask, activityStart, rating, comment, timestamp);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array order must match the addElement order, since each slot describes the element at
        // the same index.
        return new KSerializer[]{ZonedDateTimeSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), InstantIso8601Serializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        NorleRaDto value = (NorleRaDto) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        ZonedDateTimeSerializer zonedDateTimeSerializer = ZonedDateTimeSerializer.INSTANCE;
        CompositeEncoder output = composite;
        output.encodeSerializableElement(descriptor, 0, zonedDateTimeSerializer, value.activityStart);
        output.encodeIntElement(descriptor, 1, value.rating);
        // comment is passed to the nullable encode call, so a null comment reaches the format as
        // null.
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.comment);
        // activityStart and timestamp are written through non-nullable calls, so both must be set
        // on value.
        output.encodeSerializableElement(descriptor, 3, InstantIso8601Serializer.INSTANCE, value.timestamp);
        composite.endStructure(descriptor);
    }
}
