/*
 * Converts IdentityResponse to and from kotlinx.serialization formats using a six-element
 * descriptor. The wire names differ from the fields in two places: claims fills identity, and
 * additional_information fills additionalInformation. deserialize loops over the decoded element
 * indexes, stores each value and sets one bit per element. It passes the mask to the model's
 * bit-mask constructor, which supplies the defaults. serialize writes claims on every call and the
 * other five elements only when they differ from those defaults or the format asks for defaults.
 */
package app.parcel;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class IdentityResponseSerializer
        implements GeneratedSerializer {

    public static final IdentityResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        IdentityResponseSerializer serializer = new IdentityResponseSerializer();
        INSTANCE = serializer;
        // Indexes 0 to 5 follow the addElement order: sub, claims, roles, identifiers,
        // additional_information, location. Only claims is marked non-optional, which is why bit 2
        // is the one bit the model requires.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.login.data.model.IdentityResponse", serializer, 6);
        serialDescriptor.addElement("sub", true);
        serialDescriptor.addElement("claims", false);
        serialDescriptor.addElement("roles", true);
        serialDescriptor.addElement("identifiers", true);
        serialDescriptor.addElement("additional_information", true);
        serialDescriptor.addElement("location", true);
        descriptor = serialDescriptor;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() { return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
        // The result of decodeSequentially is ignored, so elements are always read through the
        // index loop.
        beginStructure.decodeSequentially();

        // Values are held as Object until the end and cast when the model is built. If an element
        // repeats, its earlier value is passed back to the decode call as the previous value.
        Object identity = null;
        Object additionalInformation = null;
        Object roles = null;
        Object identifiers = null;
        String sub = null;
        String location = null;

        boolean reading = true;
        // Bit mask of the elements that were read
        int i = 0;
        while (reading) {
            // -1 ends the structure; any other index must be 0 to 5, or the default case throws
            // UnknownFieldException.
            int index = beginStructure.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    sub = beginStructure.decodeStringElement(serialDesc, 0);
                    // Bits are 1 sub, 2 claims, 4 roles, 8 identifiers, 16 additional_information
                    // and 32 location. Example: input with claims and roles gives i = 6.
                    i |= 1;
                    break;
                case 1:
                    identity = beginStructure.decodeSerializableElement(serialDesc, 1, IdentitySerializer.INSTANCE, identity);
                    i |= 2;
                    break;
                case 2:
                    IdValueModelSerializer serializer = IdValueModelSerializer.INSTANCE;
                    // Each list element is decoded with a fresh ArrayListSerializer around
                    // IdValueModelSerializer, so decoded lists are ArrayLists of IdValueModel.
                    roles = beginStructure.decodeSerializableElement(serialDesc, 2, new kotlinx.serialization.internal.ArrayListSerializer(serializer), roles);
                    i |= 4;
                    break;
                case 3:
                    IdValueModelSerializer serializer2 = IdValueModelSerializer.INSTANCE;
                    identifiers = beginStructure.decodeSerializableElement(serialDesc, 3, new kotlinx.serialization.internal.ArrayListSerializer(serializer2), identifiers);
                    i |= 8;
                    break;
                case 4:
                    IdValueModelSerializer serializer3 = IdValueModelSerializer.INSTANCE;
                    additionalInformation = beginStructure.decodeSerializableElement(serialDesc, 4, new kotlinx.serialization.internal.ArrayListSerializer(serializer3), additionalInformation);
                    i |= 16;
                    break;
                case 5:
                    location = beginStructure.decodeStringElement(serialDesc, 5);
                    i |= 32;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDesc);
        // Example: i = 6 gives sub "", the decoded identity and roles, empty identifiers and
        // additionalInformation, and location "".
        return new IdentityResponse(i, sub, (Identity) identity, (List) roles, (List) identifiers, (List) additionalInformation, location);
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // The order must match the descriptor indexes. Slots 2 to 4 share one
        // IdValueModelSerializer, each in its own list wrapper.
        kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[6];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = IdentitySerializer.INSTANCE;
        IdValueModelSerializer serializer = IdValueModelSerializer.INSTANCE;
        serializers[2] = new kotlinx.serialization.internal.ArrayListSerializer(serializer);
        serializers[3] = new kotlinx.serialization.internal.ArrayListSerializer(serializer);
        serializers[4] = new kotlinx.serialization.internal.ArrayListSerializer(serializer);
        serializers[5] = stringSerializer;
        return serializers;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        IdentityResponse response = (IdentityResponse) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "value");
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(output, "output");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

        // Optional elements are only written when they differ from their defaults
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(response.sub, "")) {
            output.encodeStringElement(serialDesc, 0, response.sub);
        }
        kotlinx.serialization.encoding.CompositeEncoder elementEncoder = output;
        // claims has no default, so identity is written on every call.
        elementEncoder.encodeSerializableElement(serialDesc, 1, IdentitySerializer.INSTANCE, response.identity);

        // One empty list serves as the default for all three list checks. Any list equal to it,
        // such as an empty ArrayList, counts as the default and is skipped.
        List emptyList = CollectionsKt.emptyList();
        if (output.shouldEncodeElementDefault(serialDesc, 2) || !kotlin.jvm.internal.Intrinsics.areEqual(response.roles, emptyList)) {
            IdValueModelSerializer serializer = IdValueModelSerializer.INSTANCE;
            elementEncoder.encodeSerializableElement(serialDesc, 2, new kotlinx.serialization.internal.ArrayListSerializer(serializer), response.roles);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(response.identifiers, emptyList)) {
            IdValueModelSerializer serializer2 = IdValueModelSerializer.INSTANCE;
            elementEncoder.encodeSerializableElement(serialDesc, 3, new kotlinx.serialization.internal.ArrayListSerializer(serializer2), response.identifiers);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || !kotlin.jvm.internal.Intrinsics.areEqual(response.additionalInformation, emptyList)) {
            IdValueModelSerializer serializer3 = IdValueModelSerializer.INSTANCE;
            elementEncoder.encodeSerializableElement(serialDesc, 4, new kotlinx.serialization.internal.ArrayListSerializer(serializer3), response.additionalInformation);
        }
        // location follows the same rule as sub and is compared with the empty string.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !kotlin.jvm.internal.Intrinsics.areEqual(response.location, "")) {
            elementEncoder.encodeStringElement(serialDesc, 5, response.location);
        }
        output.endStructure(serialDesc);
    }
}
