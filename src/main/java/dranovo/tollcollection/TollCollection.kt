/*
 * A road object that adds a collection type and name to the base RoadObject, passing 2 as the
 * first base argument, and extends equality, hashing and text output with those two fields.
 */
package dranovo.tollcollection

import com.mapbox.navigator.RoadObject
import com.mapbox.navigation.base.trip.model.roadobject.RoadObject as BaseRoadObject

class TollCollection(
    guidanceText: String?,
    val tollCollectionType: Int,
    val name: String?,
    distanceToStart: Double?,
    id: String?,
    isUpcoming: Boolean?,
    dranoVo: RoadObject?,
) : BaseRoadObject(
    2,
    dranoVo,
    isUpcoming,
    distanceToStart,
    guidanceText,
    id
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals a TollCollection.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TollCollection

        if (tollCollectionType != other.tollCollectionType) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // For example, a super hash of 0, type 1 and a null name give 31*0+1=1, then 31*1+0=31.
        result = 31 * result + tollCollectionType
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TollCollection(" +
            "tollCollectionType=$tollCollectionType," +
            "name=$name" +
            "), ${super.toString()}"
    }
}
