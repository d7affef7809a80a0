package mappers

import app.download3.DownloadRelation
import app.route.download2.DifficultyLevel
import app.route.download2.DoneStatus
import app.route.download2.DownloadStatusType
import app.route.download2.DownloadedLorreRen
import app.route.download2.DownloadedLorreRenElevationPoint
import app.route.download2.DownloadedRouteReviewsStats
import app.route.download2.DownloadedSportType
import download3.DownloadStatus

/** The stored download status as the download repository reports it (same constant names). */
fun DownloadStatus.toDownloadStatusType(): DownloadStatusType = DownloadStatusType.valueOf(name)

/**
 * A finished download as the favourites list reads it: the route file, its geometry, the saved
 * sheet and the time of the download.
 */
fun toDownloadedRoute(relation: DownloadRelation, routeId: String): DoneStatus = DoneStatus(
    routeId,
    relation.routeDownloadEntity.filePath,
    relation.downloadEntity.geometry,
    toDownloadedSheet(relation, routeId),
    relation.downloadEntity.updateTime,
)

/**
 * The route sheet saved with a download, read back from its database rows: the inverse of what
 * RouteDownloadRepository stores. Null when the download has no saved sheet.
 */
private fun toDownloadedSheet(relation: DownloadRelation, routeId: String): DownloadedLorreRen? {
    val withImages = relation.lorreRenDownloadEntity ?: return null
    val sheet = withImages.lorreRenDownloadEntity ?: return null
    // Review stats were saved only when the route had an average rating.
    val reviewsStats = sheet.averageRating?.let { DownloadedRouteReviewsStats(it, sheet.reviewsCount) }
    val points = ArrayList<DownloadedLorreRenElevationPoint>()
    for (point in sheet.elevationProfile.orEmpty()) {
        points.add(DownloadedLorreRenElevationPoint(point.distance, point.elevation))
    }
    return DownloadedLorreRen(
        routeId,
        sheet.title,
        sheet.shortDescription,
        sheet.longDescription,
        sheet.city,
        sheet.postalCode,
        sheet.address,
        sheet.difficultyLevel?.let { DifficultyLevel.valueOf(it.name) },
        sheet.sharingLink,
        reviewsStats,
        sheet.sportType?.let { DownloadedSportType.valueOf(it.name) },
        sheet.positiveUphill,
        sheet.length,
        sheet.creatorName,
        sheet.creatorAvatarUrl,
        sheet.estimatedDuration,
        withImages.images.map { it.url },
        points,
    )
}
