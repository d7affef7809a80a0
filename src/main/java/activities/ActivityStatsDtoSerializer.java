/*
 * Converts ActivityStatsDto to and from kotlinx.serialization formats through a three-element
 * descriptor with optional keys distance_in_meters, duration and uphill_in_meters. deserialize
 * loops over element indices, storing each value and its mask bit, then builds the DTO through its
 * mask constructor; serialize writes present fields in index order. Distance and uphill are
 * integers, and the duration is carried as an ISO-8601 period. The static block sets INSTANCE and
 * descriptor before any use.
 */
package activities;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ActivityStatsDtoSerializer implements GeneratedSerializer {

	public static final ActivityStatsDtoSerializer INSTANCE;
	public static final PluginGeneratedSerialDescriptor descriptor;

	@Override
	public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final Object deserialize( kotlinx.serialization.encoding.Decoder decoder ) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter( decoder, "decoder" );
		PluginGeneratedSerialDescriptor descriptor = ActivityStatsDtoSerializer.descriptor;
		int index0;
		// The structure must be closed with endStructure on this descriptor once the loop ends.
		kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure( descriptor );
		beginStructure.decodeSequentially();
		// Bit i is set once element i has been read.
		index0 = 0;
		boolean loopActive = true;
		Integer distanceInMeters = null;
		kotlinx.datetime.DateTimePeriod duration = null;
		// Elements never sent keep these nulls, and their mask bits stay clear.
		Integer uphillInMeters = null;
		while ( loopActive ) {
			// -1 ends the loop; any index other than 0 to 2 throws kotlinx.serialization.UnknownFieldException carrying that index.
			int index = beginStructure.decodeElementIndex( descriptor );
			if ( index != -1 ) {
				if ( index != 0 ) {
					if ( index != 1 ) {
						if ( index != 2 ) {
							throw new kotlinx.serialization.UnknownFieldException( index );
						} else {
							// The earlier value is passed back to the decoder and the returned
							// value replaces it, so a repeated element keeps the result of its
							// last read.
							uphillInMeters = (Integer) beginStructure.decodeNullableSerializableElement( descriptor, 2, IntSerializer.INSTANCE, uphillInMeters );
							index0 |= 4;
						}
					} else {
						// The duration text is parsed as an ISO-8601 period.
						duration = (kotlinx.datetime.DateTimePeriod) beginStructure.decodeNullableSerializableElement( descriptor, 1, kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, duration );
						index0 |= 2;
					}
				} else {
					distanceInMeters = (Integer) beginStructure.decodeNullableSerializableElement( descriptor, 0, IntSerializer.INSTANCE, distanceInMeters );
					index0 |= 1;
				}
			} else {
				loopActive = false;
			}
		}
		beginStructure.endStructure( descriptor );
		// Example: input holding only duration gives mask 2, so both distances come out null.
		return new ActivityStatsDto( index0, distanceInMeters, duration, uphillInMeters );
	}

	@Override
	public final kotlinx.serialization.KSerializer[] childSerializers() {
		// Slots follow the element indices; distance and uphill share the IntSerializer.INSTANCE serializer.
		kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[ 3 ];
		serializers[ 0 ] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( IntSerializer.INSTANCE );
		serializers[ 1 ] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE );
		serializers[ 2 ] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( IntSerializer.INSTANCE );
		return serializers;
	}

	@Override
	public final void serialize( kotlinx.serialization.encoding.Encoder encoder, Object value ) {
		final ActivityStatsDto self = (ActivityStatsDto) value;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter( encoder, "encoder" );
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter( self, "value" );
		final PluginGeneratedSerialDescriptor descriptor = ActivityStatsDtoSerializer.descriptor;
		kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure( descriptor );
		// A null field is written only if the encoder asks for defaults; otherwise its key is left
		// out of the output.
		boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 0);
		final Integer distanceInMeters = self.distanceInMeters;
		if ( shouldEncodeElementDefault || distanceInMeters != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 0, IntSerializer.INSTANCE, distanceInMeters );
		}
		shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 1);
		final kotlinx.datetime.DateTimePeriod duration = self.duration;
		if ( shouldEncodeElementDefault || duration != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 1, kotlinx.datetime.serializers.DateTimePeriodIso8601Serializer.INSTANCE, duration );
		}
		shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 2);
		final Integer uphillInMeters = self.uphillInMeters;
		if ( shouldEncodeElementDefault || uphillInMeters != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 2, IntSerializer.INSTANCE, uphillInMeters );
		}
		beginStructure.endStructure( descriptor );
	}

	static {
		// Names set the encoded keys, and their order fixes the indices 0 to 2 used in
		// deserialize, serialize and childSerializers. true marks each element as optional, so
		// missing keys are allowed.
		final ActivityStatsDtoSerializer instance = INSTANCE = new ActivityStatsDtoSerializer();
		final PluginGeneratedSerialDescriptor generatedSerializer = descriptor = new PluginGeneratedSerialDescriptor(
				"com.torrodex.outdoor.api.dto.useractivity.ActivityStatsDto", instance, 3 );
		generatedSerializer.addElement( "distance_in_meters", true );
		generatedSerializer.addElement( "duration", true );
		generatedSerializer.addElement( "uphill_in_meters", true );
	}

	public final void b() {
	}
}
