package app.collect2

import activities.ActivitiesDto
import activity.model.Activity2
import activity.model.ActivityStats
import activity.model.ActivityType
import activity.model.UserStats
import apiresult.RouteError
import app.network.ValueWrapper
import app.activity.UserActivityApiHolder
import app.flow5.LoadParams
import app.flow5.LoadResult
import app.flow5.PagedSource
import app.helpers.AppHelpers
import app.route.download2.DoneStatus
import decathlon.reviews.SportType
import app.session4.SessionInteractor
import download2.DownloadRepositoryImpl
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import sessions.StateHolderField
import sports.SportTypeDto

class RouteSyncRepository(val routeService: UserActivityApiHolder, private val sessionApi: StateHolderField,
    private val routeDownloadApi: DownloadRepositoryImpl): PagedSource<Int, Activity2>() {
    private val cache = MutableStateFlow<UserStats?>(null)
    val routesFlow = cache.asStateFlow()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Activity2> {
        // A null key means the first page, 0.
        val page = params.key ?: 0

        // Local routes are fetched only for the first page, so they appear once across all pages.
        val localRoutes = if (page == 0) loadLocalRoutes() else emptyList()
        val result = routeService.userActivityApi().getActivities(page, 10)
        return when (result) {
            is ValueWrapper -> {
                val dto = result.value as ActivitiesDto
                val userStats = dto.userStats?.let {
                    UserStats(it.totalDistanceInMeters, it.totalDuration, it.totalNumberOfActivities)
                }

                // Replaces the cached stats even when the response has none, clearing any earlier
                // value.
                cache.update {
                    userStats
                }

                // Page size is 10. For example, with 25 total activities, page 1 gives nextPage 2
                // and 20 ≤ 25, so the key is 2. Page 2 gives 30 > 25, so paging ends. Missing
                // stats count as 0 total, which ends paging after any page.
                val nextKey = if (dto.activities.isNullOrEmpty()) null
                else {
                    val nextPage = page + 1
                    val maybeNextKey = nextPage * 10
                    val totalActivities = dto.userStats?.totalNumberOfActivities ?: 0
                    if (maybeNextKey > totalActivities) null
                    else nextPage
                }

                val mapped = dto.activities?.map {
                    Activity2(
                        it.id,
                        it.title ?: "",
                        it.date ?: Clock.System.now(),
                        it.circuitId,
                        it.imageUrl,
                        when (it.sportType) {
                            SportTypeDto.HIKING -> ActivityType.HIKING
                            SportTypeDto.CYCLING -> ActivityType.CYCLING
                            SportTypeDto.HYBRID_BIKE -> ActivityType.HYBRID_BIKE
                            SportTypeDto.MOUNTAIN_BIKE -> ActivityType.MOUNTAIN_BIKE
                            SportTypeDto.ROAD_BIKE -> ActivityType.ROAD_BIKE
                            SportTypeDto.GRAVEL -> ActivityType.GRAVEL
                            SportTypeDto.SNOWSHOEING -> ActivityType.SNOWSHOEING
                            SportTypeDto.SKI_TOURING -> ActivityType.SKI_TOURING
                            SportTypeDto.OTHER -> ActivityType.OTHER
                        }, it.stats?.let { stats ->
                            ActivityStats(stats.distanceInMeters, stats.duration, stats.cumAsc)
                        }, it.myRating
                    )
                } ?: emptyList()

                // Remote items come first, and local routes are appended after them.
                LoadResult.Page(data = mapped + localRoutes, nextKey)
            }

            is RouteError -> {
                // If the first page fails, local routes are still shown, and a null key stops
                // further loads.
                if (page == 0) {
                    LoadResult.Page(data = localRoutes, null)
                } else {
                    // Later pages report an error. A missing exception is replaced with an
                    // IOException.
                    val err =
                        result.exception ?: IOException("Network error without message")
                    LoadResult.Error(err)
                }
            }
        }
    }

    private suspend fun loadLocalRoutes(): List<Activity2> {
        val fetched = (sessionApi as SessionInteractor).sessionRepository.loadNavigationSessionsDescending()
        return buildList {
            for (session in fetched) {
                // Sessions whose download is not a DoneStatus are skipped. The rest keep the order
                // returned by loadNavigationSessionsDescending.
                val status = routeDownloadApi.observeDownload(session.routeId) as? DoneStatus
                if (status == null) continue // route not downloaded
                val sheet = status.downloadedLorreRen

                add(
                    Activity2(
                        id = null,
                        title = sheet.title,
                        date = Instant.fromEpochMilliseconds(session.zoneTime),
                        circuitId = status.routeId,
                        imageUrl = sheet.images.firstOrNull(),
                        activityType = when (sheet.sportType) {
                            SportType.HIKING -> ActivityType.HIKING
                            SportType.CYCLING -> ActivityType.CYCLING
                            SportType.HYBRID_BIKE -> ActivityType.HYBRID_BIKE
                            SportType.MOUNTAIN_BIKE -> ActivityType.MOUNTAIN_BIKE
                            SportType.ROAD_BIKE -> ActivityType.ROAD_BIKE
                            SportType.GRAVEL -> ActivityType.GRAVEL
                            SportType.SNOWSHOEING -> ActivityType.SNOWSHOEING
                            SportType.SKI_TOURING -> ActivityType.SKI_TOURING
                            SportType.OTHER -> ActivityType.OTHER
                        },
                        stats = ActivityStats(
                            distanceInMeters = session.speed.toInt(),
                            duration = AppHelpers.periodOfDefaults(
                                seconds = session.elapsedTime.toInt()
                            ),
                            cumAsc = null
                        ),
                        myRating = null
                    )
                )
            }
        }
    }
}
