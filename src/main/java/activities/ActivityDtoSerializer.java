package activities;

import a90.b0_2;
import a90.g0_2;
import a90.k1_2;
import a90.y0_2;
import decathlon.reviews.SportType;

/**
 * Serializer for ActivityDto with eight optional elements, indices 0 to 7, in the order declared
 * in the static block.
 */
public final class ActivityDtoSerializer implements b0_2 {

	public static final ActivityDtoSerializer INSTANCE;
	public static final y0_2 descriptor;

	@Override
	public final y80.g_2 a() {
		return descriptor;
	}

	@Override
	public final Object c( z80.c_2 decoder ) {
		ak.h_2.C( decoder, "decoder" );
		y0_2 descriptor = ActivityDtoSerializer.descriptor;
		final z80.a_2 beginStructure = decoder.b( descriptor );
		final x80.b_2[] childSerial = ActivityDto.childSerializers;
		int index;
		beginStructure.u();
		// Bit i is set once element i has been read.
		int index0 = 0;
		ActivityStatsDto statsDto = null;
		Integer myRating = null;
		String title = null;
		String circuitId = null;
		String imageUrl = null;
		v80.h_2 date = null;
		String id = null;
		SportType sportType = null;
		boolean loopActive = true;
		while ( loopActive ) {
			index = beginStructure.y( descriptor );
			// -1 ends the loop; any index outside 0 to 7 throws x80.j_2.
			switch ( index ) {

					case -1 :
						loopActive = false;
						break;
					case 0 :
						id = (String) beginStructure.B( descriptor, 0, k1_2.a, id );
						index0 |= 1;
						break;
					case 1 :
						title = (String) beginStructure.B( descriptor, 1, k1_2.a, title );
						index0 |= 2;
						break;
					case 2 :
						date = (v80.h_2) beginStructure.B( descriptor, 2, w80.c_2.a, date );
						index0 |= 4;
						break;
					case 3 :
						circuitId = (String) beginStructure.B( descriptor, 3, k1_2.a, circuitId );
						index0 |= 8;
						break;
					case 4 :
						imageUrl = (String) beginStructure.B( descriptor, 4, k1_2.a, imageUrl );
						index0 |= 16;
						break;
					case 5 :
						// Sport type is the only element read with d and through childSerial[5]
						// rather than B.
						sportType = (SportType) beginStructure.d( descriptor, 5, childSerial[ 5 ], sportType );
						index0 |= 32;
						break;
					case 6 :
						statsDto = (ActivityStatsDto) beginStructure.B( descriptor, 6, ActivityStatsDtoSerializer.INSTANCE, statsDto );
						index0 |= 64;
						break;
					case 7 :
						myRating = (Integer) beginStructure.B( descriptor, 7, g0_2.a, myRating );
						// Element 7 uses bit 128, so a payload carrying all eight elements gives a
						// mask of 255.
						index0 |= 128;
						break;
					default :
						throw new x80.j_2( index );

				}
		}
		beginStructure.c( descriptor );
		// The constructor replaces an unread sport type with SportType.OTHER, not null.
		return new ActivityDto( index0, id, title, date, circuitId, imageUrl, sportType, statsDto, myRating );
	}

	@Override
	public final x80.b_2[] d() {
		final x80.b_2[] childSerial = ActivityDto.childSerializers;
		// The order must match the element indices; only the sport type entry at slot 5 is used as
		// it is, without sr.a_2.u0.
		return new x80.b_2[] { sr.a_2.u0( k1_2.a ),
				sr.a_2.u0( k1_2.a ), sr.a_2.u0( w80.c_2.a ),
				sr.a_2.u0( k1_2.a ), sr.a_2.u0( k1_2.a ),
				childSerial[ 5 ], sr.a_2.u0( ActivityStatsDtoSerializer.INSTANCE ),
				sr.a_2.u0( g0_2.a ) };
	}

	@Override
	public final void e( z80.d_2 encoder, Object value ) {
		final ActivityDto self = (ActivityDto) value;
		ak.h_2.C( encoder, "encoder" );
		ak.h_2.C( self, "value" );
		final y0_2 descriptor = ActivityDtoSerializer.descriptor;
		final z80.b_2 beginStructure = encoder.b( descriptor );
		final ActivityDtoCompanion companion = ActivityDto.Companion;
		boolean shouldEncodeElementDefault = beginStructure.n( descriptor );
		final String id = self.id;
		// Every element except sport type is written only when shouldEncodeElementDefault is set
		// or it is non-null.
		if ( shouldEncodeElementDefault || id != null ) {
			beginStructure.o( descriptor, 0, k1_2.a, id );
		}
		shouldEncodeElementDefault = beginStructure.n( descriptor );
		// This variable is reused for title, circuitId and imageUrl.
		String definition = self.title;
		if ( shouldEncodeElementDefault || definition != null ) {
			beginStructure.o( descriptor, 1, k1_2.a, definition );
		}
		shouldEncodeElementDefault = beginStructure.n( descriptor );
		final v80.h_2 date = self.date;
		if ( shouldEncodeElementDefault || date != null ) {
			beginStructure.o( descriptor, 2, w80.c_2.a, date );
		}
		shouldEncodeElementDefault = beginStructure.n( descriptor );
		definition = self.circuitId;
		if ( shouldEncodeElementDefault || definition != null ) {
			beginStructure.o( descriptor, 3, k1_2.a, definition );
		}
		shouldEncodeElementDefault = beginStructure.n( descriptor );
		definition = self.imageUrl;
		if ( shouldEncodeElementDefault || definition != null ) {
			beginStructure.o( descriptor, 4, k1_2.a, definition );
		}
		shouldEncodeElementDefault = beginStructure.n( descriptor );
		final SportType sportType = self.sportType;
		// The sport type is skipped while it still has its default value.
		if ( shouldEncodeElementDefault || sportType != SportType.OTHER ) {
			( (d8.c_2) beginStructure ).I( descriptor, 5, ActivityDto.childSerializers[ 5 ], sportType );
		}
		shouldEncodeElementDefault = beginStructure.n( descriptor );
		final ActivityStatsDto stats = self.stats;
		if ( shouldEncodeElementDefault || stats != null ) {
			beginStructure.o( descriptor, 6, ActivityStatsDtoSerializer.INSTANCE, stats );
		}
		shouldEncodeElementDefault = beginStructure.n( descriptor );
		final Integer rating = self.rating;
		if ( shouldEncodeElementDefault || rating != null ) {
			beginStructure.o( descriptor, 7, g0_2.a, rating );
		}
		beginStructure.c( descriptor );
	}

	static {
		final ActivityDtoSerializer instance = INSTANCE = new ActivityDtoSerializer();
		final y0_2 generatedSerializer = descriptor = new y0_2(
				"com.torrodex.outdoor.api.dto.useractivity.ActivityDto", instance, 8 );
		generatedSerializer.k( "id", true );
		generatedSerializer.k( "title", true );
		generatedSerializer.k( "date", true );
		generatedSerializer.k( "circuit_id", true );
		generatedSerializer.k( "image_url", true );
		generatedSerializer.k( "sport_type", true );
		generatedSerializer.k( "activity_stats", true );
		generatedSerializer.k( "my_rating", true );
	}

	@Override
	public final void b() {
	}
}
