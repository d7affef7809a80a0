package activities;

@x80.f_2
public final class ActivityStatsDto {

	public final Integer distanceInMeters;
	public final v80.e_2 duration;
	public final Integer uphillInMeters;
	public static final ActivityStatsDtoCompanion Companion = new ActivityStatsDtoCompanion();

	/**
	 * Bit 1 keeps distance, bit 2 duration and bit 4 uphill; a clear bit gives null. For example,
	 * seen 6 drops only the distance.
	 */
	public ActivityStatsDto( int seen, Integer num, v80.e_2 duration, Integer num2 ) {
		super();
		final int i = 1;
		if ( ( seen & i ) == 0 ) {
			this.distanceInMeters = null;
		} else {
			this.distanceInMeters = num;
		}
		final int i2 = 2;
		if ( ( seen & i2 ) == 0 ) {
			this.duration = null;
		} else {
			this.duration = duration;
		}
		if ( ( seen & 4 ) == 0 ) {
			this.uphillInMeters = null;
		} else {
			this.uphillInMeters = num2;
		}
	}

	public boolean equals( final Object other ) {
		if ( this == other ) {
			return true;
		}
		if ( other instanceof ActivityStatsDto == false ) {
			return false;
		}
		final ActivityStatsDto self = (ActivityStatsDto) other;
		if ( ak.h_2.n( this.distanceInMeters, self.distanceInMeters ) == false ) {
			return false;
		}
		if ( ak.h_2.n( this.duration, self.duration ) == false ) {
			return false;
		}
		return true == ak.h_2.n( this.uphillInMeters, self.uphillInMeters );
	}

	/**
	 * Fields are folded in with multiplier 31 and nulls add 0, so an all-null instance hashes to
	 * 0.
	 */
	public int hashCode() {
		int hashCode = 0;
		final Integer distanceInMeters = this.distanceInMeters;
		int i = ( distanceInMeters == null ? 0 : distanceInMeters.hashCode() ) * 31;
		final v80.e_2 duration = this.duration;
		i = ( i + ( duration == null ? 0 : duration.hashCode() ) ) * 31;
		final Integer uphillInMeters = this.uphillInMeters;
		if ( uphillInMeters != null ) {
			hashCode = uphillInMeters.hashCode();
		}
		return i + hashCode;
	}

	public String toString() {
		return "ActivityStatsDto(distanceInMeter=" + this.distanceInMeters + ", duration=" + this.duration + ", uphillInMeters="
				+ this.uphillInMeters + ")";
	}
}
