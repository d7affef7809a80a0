package app.surveys

import app.route3.DurationRangeDto
import app.route3.LengthRangeInMetersDto
import app.routes.model.Difficulty
import app.routes.model.DurationRange
import app.routes.model.LengthRange
import app.routes.model.SportType

/*
 * Mapping of the explore filters (app.routes.model) to the catalog request DTOs (app.route3), as
 * RouteFetcher sends them in POST /api/v1/decathlon/route/catalog.
 */

/** The selected difficulties as the request's difficulty levels, in selection order. */
fun toDifficultyList(difficulties: List<Difficulty>): ArrayList<app.route3.Difficulty> =
    difficulties.mapTo(ArrayList()) { difficulty ->
        when (difficulty) {
            Difficulty.EASY -> app.route3.Difficulty.EASY
            Difficulty.MEDIUM -> app.route3.Difficulty.MEDIUM
            Difficulty.HARD -> app.route3.Difficulty.HARD
            Difficulty.OTHER -> app.route3.Difficulty.OTHER
        }
    }

/** The selected sport as the request's activity type. */
fun SportType.toActivityCategory(): decathlon.reviews.SportType = when (this) {
    SportType.HIKING -> decathlon.reviews.SportType.HIKING
    SportType.CYCLING -> decathlon.reviews.SportType.CYCLING
    SportType.HYBRID_BIKE_AND_GRAVEL_BIKE -> decathlon.reviews.SportType.HYBRID_BIKE
    SportType.MOUNTAIN_BIKE -> decathlon.reviews.SportType.MOUNTAIN_BIKE
    SportType.ROAD_BIKE -> decathlon.reviews.SportType.ROAD_BIKE
    SportType.GRAVEL -> decathlon.reviews.SportType.GRAVEL
    SportType.SNOWSHOEING -> decathlon.reviews.SportType.SNOWSHOEING
    SportType.SKI_TOURING -> decathlon.reviews.SportType.SKI_TOURING
    SportType.OTHER -> decathlon.reviews.SportType.OTHER
}

/** The selected duration ranges as the request's (min, max) ranges; an open range has no max. */
fun toCoordinatesList(ranges: List<DurationRange>): ArrayList<DurationRangeDto> =
    ranges.mapTo(ArrayList()) { range -> DurationRangeDto(range.start, range.end) }

/** The selected length ranges as the request's (min, max) ranges in meters. */
fun List<LengthRange>.mapEntries(): ArrayList<LengthRangeInMetersDto> =
    mapTo(ArrayList()) { range -> LengthRangeInMetersDto(range.start, range.end) }
