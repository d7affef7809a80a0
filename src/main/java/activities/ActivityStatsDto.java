/*
 * Holds an activity's distance, duration and climb, all optional, as an immutable value.
 * ActivityStatsDtoSerializer builds it through the mask constructor. equals, hashCode and toString
 * cover the three fields.
 */
package activities;

@kotlinx.serialization.Serializable
public final class ActivityStatsDto {

	public final Integer distanceInMeters;
	public final kotlinx.datetime.DateTimePeriod duration;
	public final Integer uphillInMeters;
	public static final ActivityStatsDtoCompanion Companion = new ActivityStatsDtoCompanion();

	/**
	 * Bit 1 keeps num as the distance, bit 2 keeps the duration and bit 4 keeps num2 as the
	 * uphill. A clear bit leaves that field null.
	 */
	public ActivityStatsDto( int seen, Integer num, kotlinx.datetime.DateTimePeriod duration, Integer num2 ) {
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
		if ( kotlin.jvm.internal.Intrinsics.areEqual( this.distanceInMeters, self.distanceInMeters ) == false ) {
			return false;
		}
		if ( kotlin.jvm.internal.Intrinsics.areEqual( this.duration, self.duration ) == false ) {
			return false;
		}
		return true == kotlin.jvm.internal.Intrinsics.areEqual( this.uphillInMeters, self.uphillInMeters );
	}

	public int hashCode() {
		int hashCode = 0;
		final Integer distanceInMeters = this.distanceInMeters;
		// Example: distance 5, no duration and uphill 2 gives (5 × 31 + 0) × 31 + 2 = 4807, since
		// an Integer hashes to its value and null counts as 0.
		int i = ( distanceInMeters == null ? 0 : distanceInMeters.hashCode() ) * 31;
		final kotlinx.datetime.DateTimePeriod duration = this.duration;
		i = ( i + ( duration == null ? 0 : duration.hashCode() ) ) * 31;
		final Integer uphillInMeters = this.uphillInMeters;
		if ( uphillInMeters != null ) {
			hashCode = uphillInMeters.hashCode();
		}
		return i + hashCode;
	}

	public String toString() {
		// The distance is printed under the label distanceInMeter.
		return "ActivityStatsDto(distanceInMeter=" + this.distanceInMeters + ", duration=" + this.duration + ", uphillInMeters="
				+ this.uphillInMeters + ")";
	}
}
