package app.surveys

import app.routes.model.SportType

/** A catalog route's sport as the explore screen shows it (the enums list the sports in one order). */
fun SportType.toSportType(): route2.SportType = when (this) {
    SportType.HIKING -> route2.SportType.HIKING
    SportType.CYCLING -> route2.SportType.CYCLING
    SportType.HYBRID_BIKE_AND_GRAVEL_BIKE -> route2.SportType.HYBRID_BIKE
    SportType.MOUNTAIN_BIKE -> route2.SportType.MOUNTAIN_BIKE
    SportType.ROAD_BIKE -> route2.SportType.ROAD_BIKE
    SportType.GRAVEL -> route2.SportType.GRAVEL
    SportType.SNOWSHOEING -> route2.SportType.SNOWSHOEING
    SportType.SKI_TOURING -> route2.SportType.SKI_TOURING
    SportType.OTHER -> route2.SportType.OTHER
}
