package app.surveys

import app.route.download2.DifficultyLevel
import app.route.download2.DownloadedLorreRen
import app.route.download2.DownloadedLorreRenElevationPoint
import app.route.download2.DownloadedRouteReviewsStats
import app.route.download2.DownloadedSportType
import app.route3.Difficulty
import app.route3.ElevationPointDto
import app.route3.UserLorreRenDto

/**
 * The route sheet as stored with a download: the fetched route summary mapped to the download
 * database's model. The address comes from the starting location, the sport and difficulty from
 * the details; review stats exist only when the route has an average rating.
 */
fun UserLorreRenDto.toTrailModel(): DownloadedLorreRen {
    val difficultyLevel = when (details.difficulty) {
        Difficulty.EASY -> DifficultyLevel.EASY
        Difficulty.MEDIUM -> DifficultyLevel.MEDIUM
        Difficulty.HARD -> DifficultyLevel.HARD
        Difficulty.OTHER -> DifficultyLevel.OTHER
    }
    // Both sport enums list the same constants in the same order.
    val sportType = DownloadedSportType.valueOf(details.sportType.name)
    val reviewsStats = averageRating?.let { DownloadedRouteReviewsStats(it, reviewsCount) }
    val points = ArrayList<DownloadedLorreRenElevationPoint>()
    for (point in elevationProfile) {
        point as ElevationPointDto
        points.add(DownloadedLorreRenElevationPoint(point.distance, point.elevation))
    }
    return DownloadedLorreRen(
        id,
        title,
        shortDescription,
        longDescription,
        startingLocation?.city,
        startingLocation?.postalCode,
        startingLocation?.address,
        difficultyLevel,
        sharingLink,
        reviewsStats,
        sportType,
        details.uphillInMeters,
        details.lengthInMeters,
        creator?.firstname,
        creator?.avatar,
        details.estimatedDuration,
        images,
        points,
    )
}
