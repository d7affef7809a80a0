// Stand-in for the Mapbox Navigation base road object (Mapbox Navigation SDK, not served):
// the fields every road object type shares, compared by value.
package com.mapbox.navigation.base.trip.model.roadobject

abstract class RoadObject(
    val objectType: Int,
    val nativeRoadObject: com.mapbox.navigator.RoadObject?,
    val isUrban: Boolean?,
    val length: Double?,
    val provider: String?,
    val id: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RoadObject
        return objectType == other.objectType && isUrban == other.isUrban && length == other.length &&
            provider == other.provider && id == other.id
    }

    override fun hashCode(): Int {
        var result = objectType
        result = 31 * result + (isUrban?.hashCode() ?: 0)
        result = 31 * result + (length?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RoadObject(id=$id, objectType=$objectType, length=$length, provider=$provider, isUrban=$isUrban)"
}
