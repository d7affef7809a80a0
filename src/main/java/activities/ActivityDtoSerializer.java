/*
 * Converts ActivityDto to and from kotlinx.serialization formats through an eight-element
 * descriptor whose keys are all optional. deserialize reads elements by index into locals, records
 * each in a presence mask, and passes mask and values to the ActivityDto mask constructor;
 * serialize writes fields in the same index order. Seven elements are nullable, using String, Int,
 * ISO-8601 instant and ActivityStatsDto serializers. The sport type at index 5 is non-nullable and
 * uses the enum serializer in ActivityDto.childSerializers.
 */
package activities;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import decathlon.reviews.SportType;

public final class ActivityDtoSerializer implements GeneratedSerializer {

	public static final ActivityDtoSerializer INSTANCE;
	public static final PluginGeneratedSerialDescriptor descriptor;

	@Override
	public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final Object deserialize( kotlinx.serialization.encoding.Decoder decoder ) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter( decoder, "decoder" );
		PluginGeneratedSerialDescriptor descriptor = ActivityDtoSerializer.descriptor;
		// The structure opened here is closed by endStructure only after the loop reaches -1.
		final kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure( descriptor );
		final kotlinx.serialization.KSerializer[] childSerial = ActivityDto.childSerializers;
		int index;
		beginStructure.decodeSequentially();
		// Bit i is set once element i has been read.
		int index0 = 0;
		ActivityStatsDto statsDto = null;
		Integer myRating = null;
		String title = null;
		String circuitId = null;
		String imageUrl = null;
		kotlinx.datetime.Instant date = null;
		String id = null;
		// sportType stays null when index 5 never arrives; the constructor then ignores it and
		// uses SportType.OTHER because bit 32 is clear.
		SportType sportType = null;
		boolean loopActive = true;
		while ( loopActive ) {
			index = beginStructure.decodeElementIndex( descriptor );
			// -1 ends the loop; any index outside 0 to 7 throws kotlinx.serialization.UnknownFieldException.
			switch ( index ) {

					case -1 :
						loopActive = false;
						break;
					case 0 :
						// Each case passes its earlier value back to the decoder and the returned
						// value replaces it, so a repeated key ends with the value from its last
						// read.
						id = (String) beginStructure.decodeNullableSerializableElement( descriptor, 0, StringSerializer.INSTANCE, id );
						index0 |= 1;
						break;
					case 1 :
						title = (String) beginStructure.decodeNullableSerializableElement( descriptor, 1, StringSerializer.INSTANCE, title );
						index0 |= 2;
						break;
					case 2 :
						// Dates go through the ISO-8601 instant serializer, so the encoded form is
						// a text timestamp.
						date = (kotlinx.datetime.Instant) beginStructure.decodeNullableSerializableElement( descriptor, 2, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, date );
						index0 |= 4;
						break;
					case 3 :
						circuitId = (String) beginStructure.decodeNullableSerializableElement( descriptor, 3, StringSerializer.INSTANCE, circuitId );
						index0 |= 8;
						break;
					case 4 :
						imageUrl = (String) beginStructure.decodeNullableSerializableElement( descriptor, 4, StringSerializer.INSTANCE, imageUrl );
						index0 |= 16;
						break;
					case 5 :
						// Unlike the other cases, this read is not nullable; the enum serializer
						// from ActivityDto.childSerializers produces the value.
						sportType = (SportType) beginStructure.decodeSerializableElement( descriptor, 5, childSerial[ 5 ], sportType );
						index0 |= 32;
						break;
					case 6 :
						statsDto = (ActivityStatsDto) beginStructure.decodeNullableSerializableElement( descriptor, 6, ActivityStatsDtoSerializer.INSTANCE, statsDto );
						index0 |= 64;
						break;
					case 7 :
						myRating = (Integer) beginStructure.decodeNullableSerializableElement( descriptor, 7, IntSerializer.INSTANCE, myRating );
						index0 |= 128;
						break;
					default :
						throw new kotlinx.serialization.UnknownFieldException( index );

				}
		}
		beginStructure.endStructure( descriptor );
		// Example: input carrying id, date and my_rating gives mask 1 + 4 + 128 = 133. title,
		// circuitId, imageUrl and stats come out null, and sportType is OTHER.
		return new ActivityDto( index0, id, title, date, circuitId, imageUrl, sportType, statsDto, myRating );
	}

	@Override
	public final kotlinx.serialization.KSerializer[] childSerializers() {
		final kotlinx.serialization.KSerializer[] childSerial = ActivityDto.childSerializers;
		// The order must match the element indices; only the sport type entry at slot 5 is used as
		// it is, without BuiltinSerializersKt.getNullable.
		return new kotlinx.serialization.KSerializer[] { kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( StringSerializer.INSTANCE ),
				kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( StringSerializer.INSTANCE ), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE ),
				kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( StringSerializer.INSTANCE ), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( StringSerializer.INSTANCE ),
				childSerial[ 5 ], kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( ActivityStatsDtoSerializer.INSTANCE ),
				kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable( IntSerializer.INSTANCE ) };
	}

	@Override
	public final void serialize( kotlinx.serialization.encoding.Encoder encoder, Object value ) {
		final ActivityDto self = (ActivityDto) value;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter( encoder, "encoder" );
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter( self, "value" );
		final PluginGeneratedSerialDescriptor descriptor = ActivityDtoSerializer.descriptor;
		final kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure( descriptor );
		final ActivityDtoCompanion companion = ActivityDto.Companion;
		// For nullable fields, a null value is written only when the encoder asks for defaults;
		// otherwise the key is left out.
		boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 0);
		final String id = self.id;
		if ( shouldEncodeElementDefault || id != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 0, StringSerializer.INSTANCE, id );
		}
		shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 1);
		// definition is reused for each String field: title, then circuitId, then imageUrl.
		String definition = self.title;
		if ( shouldEncodeElementDefault || definition != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 1, StringSerializer.INSTANCE, definition );
		}
		shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 2);
		final kotlinx.datetime.Instant date = self.date;
		if ( shouldEncodeElementDefault || date != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 2, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, date );
		}
		shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 3);
		definition = self.circuitId;
		if ( shouldEncodeElementDefault || definition != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 3, StringSerializer.INSTANCE, definition );
		}
		shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 4);
		definition = self.imageUrl;
		if ( shouldEncodeElementDefault || definition != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 4, StringSerializer.INSTANCE, definition );
		}
		shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 5);
		final SportType sportType = self.sportType;
		// The sport type is skipped while it still has its default value.
		if ( shouldEncodeElementDefault || sportType != SportType.OTHER ) {
			// Written without a nullable wrapper, matching the non-nullable read in deserialize.
			beginStructure.encodeSerializableElement( descriptor, 5, ActivityDto.childSerializers[ 5 ], sportType );
		}
		shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 6);
		final ActivityStatsDto stats = self.stats;
		if ( shouldEncodeElementDefault || stats != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 6, ActivityStatsDtoSerializer.INSTANCE, stats );
		}
		shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 7);
		final Integer rating = self.rating;
		if ( shouldEncodeElementDefault || rating != null ) {
			beginStructure.encodeNullableSerializableElement( descriptor, 7, IntSerializer.INSTANCE, rating );
		}
		beginStructure.endStructure( descriptor );
	}

	static {
		// Keys use snake_case names; stats is written as activity_stats and rating as my_rating.
		// The order sets indices 0 to 7, which the deserialize switch, the mask bits and
		// childSerializers all depend on, so adding or moving an element means changing all of
		// them together.
		final ActivityDtoSerializer instance = INSTANCE = new ActivityDtoSerializer();
		final PluginGeneratedSerialDescriptor generatedSerializer = descriptor = new PluginGeneratedSerialDescriptor(
				"com.torrodex.outdoor.api.dto.useractivity.ActivityDto", instance, 8 );
		generatedSerializer.addElement( "id", true );
		generatedSerializer.addElement( "title", true );
		generatedSerializer.addElement( "date", true );
		generatedSerializer.addElement( "circuit_id", true );
		generatedSerializer.addElement( "image_url", true );
		generatedSerializer.addElement( "sport_type", true );
		generatedSerializer.addElement( "activity_stats", true );
		generatedSerializer.addElement( "my_rating", true );
	}

	public final void b() {
	}
}
