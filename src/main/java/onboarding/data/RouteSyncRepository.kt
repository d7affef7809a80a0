/*
 * Loads routes for the RouteRepository contract from a remote API, using a downloaded copy as a
 * fallback. The three fetch methods request the same route by id and differ only in the mapper
 * they pass to mapToResult. loadRoute reads the download status first and then the connectivity
 * state. When offline, it returns the stored copy or fails; when online, it fetches details and
 * falls back to the stored copy if the fetch fails. The companion mapToRoute turns a finished
 * download into the shared LorreRen model.
 */
package onboarding.data

import app.network3.ConnectivityState
import app.network3.NetworkMonitor
import app.route.download2.DoneStatus
import app.route.download2.DifficultyLevel as DownloadedDifficulty
import app.route.download2.DownloadedLorreRen
import app.route.download2.DownloadedLorreRenElevationPoint
import app.network.mapToResult
import app.route.download2.DownloadedSportType
import app.routes.api.RouteApiModule
import download2.DownloadRepositoryImpl
import download2.getDownloadStatus
import java.io.IOException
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
            // The route fields come from the downloaded model, but the geometry is taken from the
            // done status itself.
            val lorreRen = downloadStatusDone.downloadedLorreRen
            val geometry = downloadStatusDone.geometry
            // The local extension lets the constructor arguments read straight off
            // DownloadedLorreRen; the four nulls and the empty list fill those positional slots
            // with no downloaded data.
            fun DownloadedLorreRen.mapToRoute() = LorreRen(
                    id,
                    sharingLink,
                    title,
                    shortDescription,
                    longDescription,
                    routeReviewsStats?.let { RouteReviewsStats(it.averageRating, it.count) },
                    null,
                    null,
                    null,
                    null,
                    images as List<String>,
                    RouteDetails(
                            when (sportType) {
                                // This when has no else branch, so it must stay exhaustive: a new
                                // DownloadedSportType value will not compile until it is mapped
                                // here.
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
                            when (difficultyLevel) {
                                // The same exhaustiveness rule applies to DownloadedDifficulty.
                                DownloadedDifficulty.EASY -> Difficulty.EASY
                                DownloadedDifficulty.HARD -> Difficulty.HARD
                                DownloadedDifficulty.MEDIUM -> Difficulty.MEDIUM
                                DownloadedDifficulty.OTHER -> Difficulty.OTHER
                            },
                            positiveUphill,
                            estimatedDuration,
                            length
                    ),
                    emptyList(),
                    geometry,
                    ArrayList(elevationProfile.map { (it as DownloadedLorreRenElevationPoint).let { ElevationPoint(it.distance, it.elevation) } }),
                    Location2(
                            city,
                            postalCode,
                            address
                    )
            )
            return lorreRen.mapToRoute()
        }
    }

    /**
     * All three fetch methods hit the same getLorreRen endpoint and differ only in the mapper.
     */
    override suspend fun fetchRouteSummary(routeId: String) =
            service.routeApiProvider().getLorreRen(routeId).mapToResult(ResponseMapper.NOOP_MAPPER)

    override suspend fun fetchRouteDetails(routeId: String) =
            service.routeApiProvider().getLorreRen(routeId).mapToResult(ResponseMapper.DETAIL_MAPPER)

    override suspend fun loadRoute(routeId: String): Result<LorreRen> {
        // The status is read once up front so that both the offline branch and the online recovery
        // below can reuse it.
        val download = routeDownloadApi.getDownloadStatus(routeId)

        // Offline: fall back to the downloaded copy, if there is one
        if (networkManager.state.value != ConnectivityState.ONLINE && download is DoneStatus) {
            return Result.success(mapToRoute(download))
        }
        // This is reached only when offline with no finished download, so the failure carries the
        // route id as its message.
        if (networkManager.state.value != ConnectivityState.ONLINE) {
            return Result.failure(IOException(routeId))
        }
        // If the request or the cast fails and a download is done, the result becomes success with
        // the stored copy; otherwise the original error is rethrown and recoverCatching returns it
        // as a failure.
        return fetchRouteDetails(routeId).map { it as LorreRen }.recoverCatching {
            if (download is DoneStatus) mapToRoute(download)
            else throw it
        }
    }

    override suspend fun fetchRouteTrack(routeId: String) =
            service.routeApiProvider().getLorreRen(routeId).mapToResult(ResponseMapper.SECOND_NOOP_MAPPER)
}
