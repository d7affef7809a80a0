package activities;

import a90.b0_2;
import a90.g0_2;
import a90.y0_2;

import java.util.List;

/**
 * Serializer for ActivitiesDto with three optional elements: user_stats at index 0,
 * activity_start_index at 1, activities at 2.
 */
public final class ActivitiesDtoSerializer implements b0_2 {

	public static final ActivitiesDtoSerializer INSTANCE;
	public static final y0_2 descriptor;

	@Override
	public final y80.g_2 a() {
		return descriptor;
	}

	@Override
	public final Object c( z80.c_2 decoder ) {
		ak.h_2.C( decoder, "decoder" );
		final y0_2 descriptor = ActivitiesDtoSerializer.descriptor;
		z80.a_2 beginStructure = decoder.b( descriptor );
		final x80.b_2[] childSerial = ActivitiesDto.childSerializers;
		int index0;
		beginStructure.u();
		// Bit i is set once element i has been read.
		index0 = 0;
		boolean loopActive = true;
		UserStatsDto userStatsDto = null;
		Integer activityStartIndex = null;
		List activities = null;
		while ( loopActive ) {
			// Reading continues until -1; an index other than 0 to 2 throws x80.j_2 carrying that
			// index.
			final int index = beginStructure.y( descriptor );
			if ( index != -1 ) {
				if ( index != 0 ) {
					if ( index != 1 ) {
						final int index4 = 2;
						if ( index != index4 ) {
							throw new x80.j_2( index );
						} else {
							// A repeated index reads the element again and only sets the same bit
							// twice.
							activities = (List) beginStructure.B( descriptor, index4, childSerial[ 2 ], activities );
							index0 |= 4;
						}
					} else {
						activityStartIndex = (Integer) beginStructure.B( descriptor, 1, g0_2.a, activityStartIndex );
						index0 |= 2;
					}
				} else {
					userStatsDto = (UserStatsDto) beginStructure.B( descriptor, 0, UserStatsDtoSerializer.INSTANCE, userStatsDto );
					index0 |= 1;
				}
			} else {
				loopActive = false;
			}
		}
		beginStructure.c( descriptor );
		// The bit mask goes to the constructor, which turns every element that was not read into
		// null.
		return new ActivitiesDto( index0, userStatsDto, activityStartIndex, activities );
	}

	@Override
	public final x80.b_2[] d() {
		final x80.b_2[] childSerial = ActivitiesDto.childSerializers;
		// The order here must match the element indices used in c and e.
		return new x80.b_2[] { sr.a_2.u0( UserStatsDtoSerializer.INSTANCE ),
				sr.a_2.u0( g0_2.a ), sr.a_2.u0( childSerial[ 2 ] ) };
	}

	@Override
	public final void e( z80.d_2 encoder, Object value ) {
		final ActivitiesDto self = (ActivitiesDto) value;
		ak.h_2.C( encoder, "encoder" );
		ak.h_2.C( self, "value" );
		final y0_2 descriptor = ActivitiesDtoSerializer.descriptor;
		z80.b_2 beginStructure = encoder.b( descriptor );
		final ActivitiesDtoCompanion companion = ActivitiesDto.Companion;
		boolean shouldEncodeElementDefault = beginStructure.n( descriptor );
		final UserStatsDto userStatsDto = self.userStats;
		// An element is written only when shouldEncodeElementDefault is set or its value is
		// non-null, so null elements are left out.
		if ( shouldEncodeElementDefault || userStatsDto != null ) {
			beginStructure.o( descriptor, 0, UserStatsDtoSerializer.INSTANCE, userStatsDto );
		}
		shouldEncodeElementDefault = beginStructure.n( descriptor );
		final Integer activityStartIndex = self.activityStartIndex;
		if ( shouldEncodeElementDefault || activityStartIndex != null ) {
			beginStructure.o( descriptor, 1, g0_2.a, activityStartIndex );
		}
		shouldEncodeElementDefault = beginStructure.n( descriptor );
		final List list = self.activities;
		if ( shouldEncodeElementDefault || list != null ) {
			beginStructure.o( descriptor, 2, ActivitiesDto.childSerializers[ 2 ], list );
		}
		beginStructure.c( descriptor );
	}

	static {
		// INSTANCE is assigned first because the descriptor is built with it.
		final ActivitiesDtoSerializer instance = INSTANCE = new ActivitiesDtoSerializer();
		final y0_2 generatedSerializer = descriptor = new y0_2(
				"com.torrodex.outdoor.api.dto.useractivity.ActivitiesDto", instance, 3 );
		// The order of these names fixes the element indices, and their count must equal the 3
		// given above.
		generatedSerializer.k( "user_stats", true );
		generatedSerializer.k( "activity_start_index", true );
		generatedSerializer.k( "activities", true );
	}

	@Override
	public final void b() {
	}
}
