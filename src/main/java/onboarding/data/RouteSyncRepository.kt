package onboarding.data

import app.network3.ConnectivityState
import app.network3.NetworkMonitor
import app.route.download2.DoneStatus
import app.route.download2.DownloadedDifficulty
import app.route.download2.DownloadedLorreRen
import app.route.download2.DownloadedSportType
import app.routes.api.RouteApiModule
import com.google.android.gms.common.f_2
import download2.DownloadRepositoryImpl
import kotlin.jvm.internal.k_2
import repository.RouteRepository
import route2.Difficulty
import route2.ElevationPoint
import route2.Location2
import route2.RouteDetails
import route2.RouteReviewsStats
import route2.LorreRen
import route2.SportType

class RouteSyncRepository(
        val service: RouteApiModule,
        val routeDownloadApi: DownloadRepositoryImpl,
        val networkManager: NetworkMonitor,
) : RouteRepository {
    companion object {
        @JvmStatic
        fun mapToRoute(downloadStatusDone: DoneStatus): LorreRen {
            val lorreRen = downloadStatusDone.downloadedLorreRen
            val geometry = downloadStatusDone.geometry
            // Geometry comes from the DoneStatus, not the sheet. A downloaded route always gets
            // null creator, view, sharing and favoriting stats and no popular tags; only the
            // remaining fields are copied across.
            fun DownloadedLorreRen.mapToRoute() = LorreRen(
                    id = id,
                    sharingLink = sharingLink,
                    title = name,
                    shortDescription = shortDescription,
                    longDescription = longDescription,
                    reviewsStats = routeReviewsStats?.let { RouteReviewsStats(it.avgRating, it.reviewsNum) },
                    creator = null,
                    viewsStats = null,
                    sharingStats = null,
                    favoritingStats = null,
                    media = images,
                    details = RouteDetails(
                            sportType = when (sportType) {
                                // This when has no else branch, so adding a DownloadedSportType
                                // value stops this compiling until the value is mapped here.
                                DownloadedSportType.ROAD_BIKE -> SportType.ROAD_BIKE
                                DownloadedSportType.MOUNTAIN_BIKE -> SportType.MOUNTAIN_BIKE
                                DownloadedSportType.HYBRID_BIKE -> SportType.HYBRID_BIKE
                                DownloadedSportType.CYCLING -> SportType.CYCLING
                                DownloadedSportType.HIKING -> SportType.HIKING
                                DownloadedSportType.SNOWSHOEING -> SportType.SNOWSHOEING
                                DownloadedSportType.GRAVEL -> SportType.GRAVEL
                                DownloadedSportType.SKI_TOURING -> SportType.SKI_TOURING
                                DownloadedSportType.OTHER -> SportType.OTHER
                            },
                            difficulty = when (difficulty) {
                                // This when is exhaustive without else, so a new
                                // DownloadedDifficulty value must be mapped here before this
                                // compiles.
                                DownloadedDifficulty.EASY -> Difficulty.EASY
                                DownloadedDifficulty.HARD -> Difficulty.HARD
                                DownloadedDifficulty.MEDIUM -> Difficulty.MEDIUM
                                DownloadedDifficulty.OTHER -> Difficulty.OTHER
                            },
                            ascentMetres = ascent,
                            durationSeconds = duration,
                            lengthMetres = length
                    ),
                    popularTags = emptyList(),
                    geometry = geometry,
                    elevationProfile = elevationProfile.map { ElevationPoint(it.distanceMeters, it.elevationMetres) },
                    location = Location2(
                            city = city,
                            postalCode = postalCode,
                            address = address
                    )
            )
            return lorreRen.mapToRoute()
        }
    }

    override suspend fun fetchRouteSummary(routeId: String) =
            k_2.F(service.routeApiProvider().getRouteSummary(routeId), ResponseMapper.NOOP_MAPPER)

    override suspend fun fetchRouteDetails(routeId: String) =
            k_2.F(service.routeApiProvider().getRouteDetails(routeId), ResponseMapper.DETAIL_MAPPER)

    /**
     * Online, the server copy is preferred and the download is only a fallback. Offline, only a
     * completed download can answer.
     */
    override suspend fun loadRoute(routeId: String): Result<LorreRen> {
        // Read once so both the offline path and the network fallback see the same status.
        val download = routeDownloadApi.getDownloadStatus(routeId)

        // Offline: fall back to the downloaded copy, if there is one
        if (networkManager.state.value != ConnectivityState.ONLINE && download is DoneStatus) {
            return Result.success(mapToRoute(download))
        }
        // Offline with no completed download: fail without attempting the network.
        if (networkManager.state.value != ConnectivityState.ONLINE) {
            return Result.failure(f_2(routeId, 5))
        }
        // A failed fetch is replaced by the downloaded copy when one exists. Otherwise the
        // original error is rethrown unchanged.
        return fetchRouteDetails(routeId).recoverCatching {
            if (download is DoneStatus) mapToRoute(download)
            else throw it
        }
    }

    override suspend fun fetchRouteTrack(routeId: String) =
            k_2.F(service.routeApiProvider().getRouteTrack(routeId), ResponseMapper.UNUSED_MAPPER)
}
