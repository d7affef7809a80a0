/*
 * Holds one page of user activity data as an immutable value: optional user stats, a start index
 * and a list of activities. ActivitiesDtoSerializer reads and writes it and builds instances
 * through the mask constructor. equals, hashCode and toString cover all three fields.
 */
package activities;


import java.util.List;

@kotlinx.serialization.Serializable
public final class ActivitiesDto {

	public final UserStatsDto userStats;
	public final Integer activityStartIndex;
	public final List activities;
	public static final ActivitiesDtoCompanion Companion = new ActivitiesDtoCompanion();
	/**
	 * Slots follow element positions. Only slot 2 is filled, with a list serializer of ActivityDto
	 * elements. Slots 0 and 1 stay null because the serializer names UserStatsDtoSerializer and
	 * IntSerializer directly.
	 */
	public static final kotlinx.serialization.KSerializer[] childSerializers = { null, null, new kotlinx.serialization.internal.ArrayListSerializer( ActivityDtoSerializer.INSTANCE) };

	/**
	 * Each bit of seen says whether an element was present: 1 for user stats, 2 for the start
	 * index, 4 for activities. A clear bit leaves the field null whatever argument came in. For
	 * example, seen 5 keeps userStats and activities and drops num.
	 */
	public ActivitiesDto( int seen, UserStatsDto userStatsDto, Integer num, List list ) {
		super();
		final int i = 1;
		if ( ( seen & i ) == 0 ) {
			this.userStats = null;
		} else {
			this.userStats = userStatsDto;
		}
		final int i2 = 2;
		if ( ( seen & i2 ) == 0 ) {
			this.activityStartIndex = null;
		} else {
			this.activityStartIndex = num;
		}
		if ( ( seen & 4 ) == 0 ) {
			this.activities = null;
		} else {
			this.activities = list;
		}
	}

	public boolean equals( final Object other ) {
		if ( this == other ) {
			return true;
		}
		if ( other instanceof ActivitiesDto == false ) {
			return false;
		}
		final ActivitiesDto self = (ActivitiesDto) other;
		if ( kotlin.jvm.internal.Intrinsics.areEqual( this.userStats, self.userStats ) == false ) {
			return false;
		}
		if ( kotlin.jvm.internal.Intrinsics.areEqual( this.activityStartIndex, self.activityStartIndex ) == false ) {
			return false;
		}
		return true == kotlin.jvm.internal.Intrinsics.areEqual( this.activities, self.activities );
	}

	public int hashCode() {
		int hashCode = 0;
		final UserStatsDto statsDto = this.userStats;
		// Null fields hash as 0, and fields are combined with the factor 31 in declaration order.
		int i = ( statsDto == null ? 0 : statsDto.hashCode() ) * 31;
		final Integer startIndex = this.activityStartIndex;
		i = ( i + ( startIndex == null ? 0 : startIndex.hashCode() ) ) * 31;
		final List list = this.activities;
		if ( list != null ) {
			hashCode = list.hashCode();
		}
		return i + hashCode;
	}

	public String toString() {
		final StringBuilder sb = new StringBuilder( "ActivitiesDto(userStats=" );
		sb.append( this.userStats );
		sb.append( ", activityStartIndex=" );
		sb.append( this.activityStartIndex );
		sb.append( ", activities=" );
		return sb.append(this.activities).append(")").toString();
	}
}
