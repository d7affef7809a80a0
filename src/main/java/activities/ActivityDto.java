/*
 * Holds one activity entry as an immutable value: identifiers, title, timestamp, image address,
 * sport type, stats and rating. ActivityDtoSerializer builds it. Every field may be null except
 * sportType, which falls back to SportType.OTHER when absent. equals, hashCode and toString cover
 * all eight fields in declaration order.
 */
package activities;

import decathlon.reviews.SportType;

@kotlinx.serialization.Serializable
public final class ActivityDto {

	public final String id;
	public final String title;
	public final kotlinx.datetime.Instant date;
	public final String circuitId;
	public final String imageUrl;
	public final SportType sportType;
	public final ActivityStatsDto stats;
	public final Integer rating;
	public static final ActivityDtoCompanion Companion = new ActivityDtoCompanion();
	/**
	 * Only slot 5 is filled: an enum serializer for SportType, built from SportType.values() under
	 * a fixed serial name. The other slots stay null because ActivityDtoSerializer names their
	 * serializers directly.
	 */
	public static final kotlinx.serialization.KSerializer[] childSerializers = { null, null, null, null, null,
			kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer( "com.torrodex.outdoor.api.dto.SportTypeDto", SportType.values() ), null, null };

	/**
	 * Bits 1, 2, 4, 8, 16, 32, 64 and 128 of seen map to id through rating in parameter order. A
	 * clear bit gives null, except bit 32, which gives SportType.OTHER. For example, seen 3 keeps
	 * only id and title and sets sportType to OTHER.
	 */
	public ActivityDto( int seen, String id, String title, kotlinx.datetime.Instant date, String circuitId, String imageUrl, SportType sportType,
		ActivityStatsDto stats, Integer rating ) {
		super();
		final int i = 1;
		if ( ( seen & i ) == 0 ) {
			this.id = null;
		} else {
			this.id = id;
		}
		final int i3 = 2;
		if ( ( seen & i3 ) == 0 ) {
			this.title = null;
		} else {
			this.title = title;
		}
		if ( ( seen & 4 ) == 0 ) {
			this.date = null;
		} else {
			this.date = date;
		}
		final int i2 = 8;
		if ( ( seen & i2 ) == 0 ) {
			this.circuitId = null;
		} else {
			this.circuitId = circuitId;
		}
		final int i4 = 16;
		if ( ( seen & i4 ) == 0 ) {
			this.imageUrl = null;
		} else {
			this.imageUrl = imageUrl;
		}
		final int i5 = 32;
		if ( ( seen & i5 ) == 0 ) {
			this.sportType = SportType.OTHER;
		} else {
			this.sportType = sportType;
		}
		final int i6 = 64;
		if ( ( seen & i6 ) == 0 ) {
			this.stats = null;
		} else {
			this.stats = stats;
		}
		if ( ( seen & 128 ) == 0 ) {
			this.rating = null;
		} else {
			this.rating = rating;
		}
	}

	public boolean equals( final Object other ) {
		if ( this == other ) {
			return true;
		}
		if ( other instanceof ActivityDto == false ) {
			return false;
		}
		final ActivityDto self = (ActivityDto) other;
		if ( kotlin.jvm.internal.Intrinsics.areEqual( this.id, self.id ) == false ) {
			return false;
		}
		if ( kotlin.jvm.internal.Intrinsics.areEqual( this.title, self.title ) == false ) {
			return false;
		}
		if ( kotlin.jvm.internal.Intrinsics.areEqual( this.date, self.date ) == false ) {
			return false;
		}
		if ( kotlin.jvm.internal.Intrinsics.areEqual( this.circuitId, self.circuitId ) == false ) {
			return false;
		}
		if ( kotlin.jvm.internal.Intrinsics.areEqual( this.imageUrl, self.imageUrl ) == false ) {
			return false;
		}
		// Enum constants are compared by identity.
		if ( this.sportType != self.sportType ) {
			return false;
		}
		if ( kotlin.jvm.internal.Intrinsics.areEqual( this.stats, self.stats ) == false ) {
			return false;
		}
		return true == kotlin.jvm.internal.Intrinsics.areEqual( this.rating, self.rating );
	}

	public int hashCode() {
		final String id = this.id;
		int hashCode = 0;
		int i = ( id == null ? 0 : id.hashCode() ) * 31;
		final String title = this.title;
		i = ( i + ( title == null ? 0 : title.hashCode() ) ) * 31;
		final kotlinx.datetime.Instant date = this.date;
		i = ( i + ( date == null ? 0 : date.hashCode() ) ) * 31;
		final String circuitId = this.circuitId;
		i = ( i + ( circuitId == null ? 0 : circuitId.hashCode() ) ) * 31;
		final String imageUrl = this.imageUrl;
		// sportType is hashed without a null check; it sits between imageUrl and stats, each step
		// multiplied by 31.
		i = ( ( i + ( imageUrl == null ? 0 : imageUrl.hashCode() ) ) * 31 + this.sportType.hashCode() ) * 31;
		final ActivityStatsDto stats = this.stats;
		i = ( i + ( stats == null ? 0 : stats.hashCode() ) ) * 31;
		final Integer rating = this.rating;
		if ( rating != null ) {
			hashCode = rating.hashCode();
		}
		return i + hashCode;
	}

	public String toString() {
		// The rating is printed under the label myRating.
		return "ActivityDto(id=" + this.id + ", title=" + this.title + ", date=" + this.date + ", circuitId=" + this.circuitId
				+ ", imageUrl=" + this.imageUrl + ", sportType=" + this.sportType + ", stats=" + this.stats + ", myRating="
				+ this.rating + ")";
	}
}
