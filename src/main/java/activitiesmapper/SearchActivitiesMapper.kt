package activitiesmapper

import app.routes.model.SportType

/**
 * The sport picked in the explore filters as the sport of a catalog search; no pick searches
 * every sport. The two enums list the sports in the same order.
 */
fun route2.SportType?.toSearchActivities(): SportType? = when (this) {
    null -> null
    route2.SportType.HIKING -> SportType.HIKING
    route2.SportType.CYCLING -> SportType.CYCLING
    route2.SportType.HYBRID_BIKE -> SportType.HYBRID_BIKE_AND_GRAVEL_BIKE
    route2.SportType.MOUNTAIN_BIKE -> SportType.MOUNTAIN_BIKE
    route2.SportType.ROAD_BIKE -> SportType.ROAD_BIKE
    route2.SportType.GRAVEL -> SportType.GRAVEL
    route2.SportType.SNOWSHOEING -> SportType.SNOWSHOEING
    route2.SportType.SKI_TOURING -> SportType.SKI_TOURING
    route2.SportType.OTHER -> SportType.OTHER
}
