/*
 * Converts ActivitiesDto to and from kotlinx.serialization formats through a three-element
 * descriptor whose elements user_stats, activity_start_index and activities are all optional.
 * Reading walks element indices from the decoder and collects values plus a presence mask, then
 * hands both to the ActivitiesDto mask constructor. Writing emits each field in index order.
 * INSTANCE and descriptor come from the static block, and the activities element relies on slot 2
 * of ActivitiesDto.childSerializers.
 */
package activities;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

public final class ActivitiesDtoSerializer implements GeneratedSerializer {

	public static final ActivitiesDtoSerializer INSTANCE;
	public static final PluginGeneratedSerialDescriptor descriptor;

	@Override
	public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final Object deserialize( kotlinx.serialization.encoding.Decoder decoder ) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter( decoder, "decoder" );
		final PluginGeneratedSerialDescriptor descriptor = ActivitiesDtoSerializer.descriptor;
		// The structure opened here is closed by endStructure on the same descriptor only after
		// the loop ends.
		kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure( descriptor );
		final kotlinx.serialization.KSerializer[] childSerial = ActivitiesDto.childSerializers;
		int index0;
		beginStructure.decodeSequentially();
		// Bit i is set once element i has been read.
		index0 = 0;
		boolean loopActive = true;
		UserStatsDto userStatsDto = null;
		Integer activityStartIndex = null;
		// Locals start as null, so an element that never arrives reaches the constructor as null
		// with its mask bit clear.
		List activities = null;
		while ( loopActive ) {
			// Reading continues until -1; an index other than 0 to 2 throws kotlinx.serialization.UnknownFieldException carrying that
			// index.
			final int index = beginStructure.decodeElementIndex( descriptor );
			if ( index != -1 ) {
				if ( index != 0 ) {
					if ( index != 1 ) {
						final int index4 = 2;
						if ( index != index4 ) {
							throw new kotlinx.serialization.UnknownFieldException( index );
						} else {
							// The earlier value is passed back to the decoder and the returned
							// value replaces it, so a repeated element keeps the result of its
							// last read.
							activities = (List) beginStructure.decodeNullableSerializableElement( descriptor, index4, childSerial[ 2 ], activities );
							index0 |= 4;
						}
					} else {
						activityStartIndex = (Integer) beginStructure.decodeNullableSerializableElement( descriptor, 1, IntSerializer.INSTANCE, activityStartIndex );
						index0 |= 2;
					}
				} else {
					userStatsDto = (UserStatsDto) beginStructure.decodeNullableSerializableElement( descriptor, 0, UserStatsDtoSerializer.INSTANCE, userStatsDto );
					index0 |= 1;
				}
			} else {
				loopActive = false;
			}
		}
		beginStructure.endStructure( descriptor );
		// Example: input holding only activity_start_index gives mask 2, so the DTO keeps that
		// index and leaves userStats and activities null.
		return new ActivitiesDto( index0, userStatsDto, activityStartIndex, activities );
	}

	@Override
	public final kotlinx.serialization.KSerializer[] childSerializers() {
		final kotlinx.serialization.KSerializer[] childSerial = ActivitiesDto.childSerializers;
		// Each entry is wrapped as nullable, matching how serialize and deserialize treat every
		// element. The list serializer is taken from ActivitiesDto.childSerializers.
		return new kotlinx.serialization.KSerializer[] { kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( UserStatsDtoSerializer.INSTANCE ),
				kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( IntSerializer.INSTANCE ), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( childSerial[ 2 ] ) };
	}

	@Override
	public final void serialize( kotlinx.serialization.encoding.Encoder encoder, Object value ) {
		final ActivitiesDto self = (ActivitiesDto) value;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter( encoder, "encoder" );
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter( self, "value" );
		final PluginGeneratedSerialDescriptor descriptor = ActivitiesDtoSerializer.descriptor;
		kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure( descriptor );
		final ActivitiesDtoCompanion companion = ActivitiesDto.Companion;
		// A null field is written only when the encoder asks for defaults; otherwise its key is
		// left out of the output.
		boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 0);
		final UserStatsDto userStatsDto = self.userStats;
		if ( shouldEncodeElementDefault || userStatsDto != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 0, UserStatsDtoSerializer.INSTANCE, userStatsDto );
		}
		shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 1);
		final Integer activityStartIndex = self.activityStartIndex;
		if ( shouldEncodeElementDefault || activityStartIndex != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 1, IntSerializer.INSTANCE, activityStartIndex );
		}
		shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 2);
		final List list = self.activities;
		if ( shouldEncodeElementDefault || list != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 2, ActivitiesDto.childSerializers[ 2 ], list );
		}
		beginStructure.endStructure( descriptor );
	}

	static {
		// Names set the encoded keys, and their order fixes the indices 0 to 2 used by
		// deserialize, serialize and childSerializers. true marks each element as optional, so
		// missing keys are accepted.
		final ActivitiesDtoSerializer instance = INSTANCE = new ActivitiesDtoSerializer();
		final PluginGeneratedSerialDescriptor generatedSerializer = descriptor = new PluginGeneratedSerialDescriptor(
				"com.torrodex.outdoor.api.dto.useractivity.ActivitiesDto", instance, 3 );
		generatedSerializer.addElement( "user_stats", true );
		generatedSerializer.addElement( "activity_start_index", true );
		generatedSerializer.addElement( "activities", true );
	}

	public final void b() {
	}
}
