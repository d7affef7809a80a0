package activities;

import a90.b0_2;
import a90.g0_2;
import a90.y0_2;

/**
 * Serializer for ActivityStatsDto with three optional elements: distance_in_meters at 0, duration
 * at 1, uphill_in_meters at 2.
 */
public final class ActivityStatsDtoSerializer implements b0_2 {

	public static final ActivityStatsDtoSerializer INSTANCE;
	public static final y0_2 descriptor;

	@Override
	public final y80.g_2 a() {
		return descriptor;
	}

	@Override
	public final Object c( z80.c_2 decoder ) {
		ak.h_2.C( decoder, "decoder" );
		y0_2 descriptor = ActivityStatsDtoSerializer.descriptor;
		int index0;
		z80.a_2 beginStructure = decoder.b( descriptor );
		beginStructure.u();
		// Bit i is set once element i has been read.
		index0 = 0;
		boolean loopActive = true;
		Integer distanceInMeters = null;
		v80.e_2 duration = null;
		Integer uphillInMeters = null;
		while ( loopActive ) {
			// -1 ends the loop; any index other than 0 to 2 throws x80.j_2 carrying that index.
			int index = beginStructure.y( descriptor );
			if ( index != -1 ) {
				if ( index != 0 ) {
					if ( index != 1 ) {
						if ( index != 2 ) {
							throw new x80.j_2( index );
						} else {
							uphillInMeters = (Integer) beginStructure.B( descriptor, 2, g0_2.a, uphillInMeters );
							index0 |= 4;
						}
					} else {
						duration = (v80.e_2) beginStructure.B( descriptor, 1, w80.b_2.a, duration );
						index0 |= 2;
					}
				} else {
					distanceInMeters = (Integer) beginStructure.B( descriptor, 0, g0_2.a, distanceInMeters );
					index0 |= 1;
				}
			} else {
				loopActive = false;
			}
		}
		beginStructure.c( descriptor );
		// Elements that were not read keep a clear bit and become null in the constructor.
		return new ActivityStatsDto( index0, distanceInMeters, duration, uphillInMeters );
	}

	@Override
	public final x80.b_2[] d() {
		// Slots follow the element indices; distance and uphill share the g0_2.a serializer.
		x80.b_2[] serializers = new x80.b_2[ 3 ];
		serializers[ 0 ] = sr.a_2.u0( g0_2.a );
		serializers[ 1 ] = sr.a_2.u0( w80.b_2.a );
		serializers[ 2 ] = sr.a_2.u0( g0_2.a );
		return serializers;
	}

	@Override
	public final void e( z80.d_2 encoder, Object value ) {
		final ActivityStatsDto self = (ActivityStatsDto) value;
		ak.h_2.C( encoder, "encoder" );
		ak.h_2.C( self, "value" );
		final y0_2 descriptor = ActivityStatsDtoSerializer.descriptor;
		z80.b_2 beginStructure = encoder.b( descriptor );
		// Each element is written only when shouldEncodeElementDefault is set or it is non-null.
		boolean shouldEncodeElementDefault = beginStructure.n( descriptor );
		final Integer distanceInMeters = self.distanceInMeters;
		if ( shouldEncodeElementDefault || distanceInMeters != null ) {
			beginStructure.o( descriptor, 0, g0_2.a, distanceInMeters );
		}
		shouldEncodeElementDefault = beginStructure.n( descriptor );
		final v80.e_2 duration = self.duration;
		if ( shouldEncodeElementDefault || duration != null ) {
			beginStructure.o( descriptor, 1, w80.b_2.a, duration );
		}
		shouldEncodeElementDefault = beginStructure.n( descriptor );
		final Integer uphillInMeters = self.uphillInMeters;
		if ( shouldEncodeElementDefault || uphillInMeters != null ) {
			beginStructure.o( descriptor, 2, g0_2.a, uphillInMeters );
		}
		beginStructure.c( descriptor );
	}

	static {
		final ActivityStatsDtoSerializer instance = INSTANCE = new ActivityStatsDtoSerializer();
		// The count 3 must equal the number of names below, and their order fixes the indices.
		final y0_2 generatedSerializer = descriptor = new y0_2(
				"com.torrodex.outdoor.api.dto.useractivity.ActivityStatsDto", instance, 3 );
		generatedSerializer.k( "distance_in_meters", true );
		generatedSerializer.k( "duration", true );
		generatedSerializer.k( "uphill_in_meters", true );
	}

	@Override
	public final void b() {
	}
}
