/*
 * Pages a user's activities: each load fetches ten remote activities for the page key and maps
 * them to Activity2, and page 0 also appends routes from navigation sessions whose download is
 * done. The user stats from each successful load are pushed into a state flow that callers read
 * through routesFlow. A failed page 0 still yields the local routes as a final page, while
 * failures on later pages become LoadResult.Error.
 */
package app.collect2

import activities.ActivitiesDto
import activity.model.Activity2
import activity.model.ActivityStats
import activity.model.ActivityType
import activity.model.UserStats
import app.network.FailureResult as RouteError
import app.network.ValueWrapper
import app.activity.UserActivityApiHolder
import app.activity.UserActivityApi
import activities.ActivityDto
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource as PagedSource
import androidx.paging.PagingState
import kotlinx.datetime.DateTimePeriod
import app.route.download2.DoneStatus
import app.route.download2.DownloadedSportType as SportType
import app.session4.SessionInteractor
import download2.DownloadRepositoryImpl
import download2.getDownloadStatus
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import domain.StateHolderField
import decathlon.reviews.SportType as SportTypeDto

class RouteSyncRepository(val routeService: UserActivityApiHolder, private val sessionApi: StateHolderField,
    private val routeDownloadApi: DownloadRepositoryImpl): PagedSource<Int, Activity2>() {
    /**
     * Holds the stats from the latest successful load; it becomes null when that response has no
     * stats and is left unchanged when a load fails.
     */
    private val cache = MutableStateFlow<UserStats?>(null)
    val routesFlow = cache.asStateFlow()

    // Refreshing starts again from the first page, where the local routes are added.
    override fun getRefreshKey(state: PagingState<Int, Activity2>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Activity2> {
        // A null key means the initial load, which is treated as page 0.
        val page = params.key ?: 0

        // Local routes are read only for page 0, so they appear once, after the remote items of
        // the first page.
        val localRoutes = if (page == 0) loadLocalRoutes() else emptyList()
        // The page size of 10 here must match the 10 used to compute nextKey below.
        val result = (routeService.userActivityApi() as UserActivityApi).fetchUserActivities(page, 10)
        return when (result) {
            is ValueWrapper<*> -> {
                val dto = result.value as ActivitiesDto
                val userStats = dto.userStats?.let {
                    UserStats(it.totalDistanceInMeters, it.totalDuration, it.totalNumberOfActivities)
                }

                cache.update {
                    userStats
                }

                // Paging ends when the page came back empty or when the next page would start past
                // the reported total.
                val nextKey = if (dto.activities.isNullOrEmpty()) null
                else {
                    val nextPage = page + 1
                    val maybeNextKey = nextPage * 10
                    val totalActivities = dto.userStats?.totalNumberOfActivities ?: 0
                    // For example, with 25 activities in total, page 1 gives 20, which is not
                    // above 25, so the key is 2; page 2 gives 30, which is above 25, so the key is
                    // null. Missing stats count as 0, so paging stops after the current page.
                    if (maybeNextKey > totalActivities) null
                    else nextPage
                }

                val mapped = (dto.activities as List<ActivityDto>?)?.map {
                    // A null activity list yields an empty list; a missing title becomes an empty
                    // string and a missing date the current time.
                    Activity2(
                        it.id,
                        it.title ?: "",
                        it.date ?: Clock.System.now(),
                        it.circuitId,
                        it.imageUrl,
                        when (it.sportType) {
                            // Each sport type maps to the ActivityType with the same name; the
                            // same mapping is repeated for downloaded routes below.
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
                            ActivityStats(stats.distanceInMeters, stats.duration, stats.uphillInMeters)
                        }, it.rating
                    )
                } ?: emptyList()

                // The previous key is always null, so the list only pages forward.
                LoadResult.Page(data = mapped + localRoutes, null, nextKey)
            }

            is RouteError<*> -> {
                // On page 0 the error is not surfaced: the local routes come back as a page with
                // no next key, so no later page is requested.
                if (page == 0) {
                    LoadResult.Page(data = localRoutes, null, null)
                } else {
                    // A generic IOException stands in when the failure carries no error, since
                    // LoadResult.Error needs a Throwable.
                    val err =
                        result.error ?: IOException("Network error without message")
                    LoadResult.Error(err)
                }
            }
        }
    }

    private suspend fun loadLocalRoutes(): List<Activity2> {
        // The output keeps the order in which the sessions are returned.
        val fetched = (sessionApi as SessionInteractor).sessionRepository.loadNavigationSessionsDescending()
        return buildList {
            for (session in fetched) {
                // Sessions whose route has no DoneStatus are skipped, so only completed downloads
                // become local routes.
                val status = routeDownloadApi.getDownloadStatus(session.routeId) as? DoneStatus
                if (status == null) continue // route not downloaded
                val sheet = status.downloadedLorreRen

                // Local entries have a null id and rating, take their date from the session's
                // zoneTime as epoch milliseconds and their image from the sheet's first one or
                // null, and build stats from the session speed and elapsed seconds truncated to
                // Int, with no uphill value.
                add(
                    Activity2(
                        null,
                        sheet.title,
                        Instant.fromEpochMilliseconds(session.zoneTime),
                        status.routeId,
                        sheet.images.firstOrNull() as String?,
                        when (sheet.sportType) {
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
                        ActivityStats(
                            session.speed.toInt(),
                            DateTimePeriod(
                                seconds = session.elapsedTime.toInt()
                            ),
                            null
                        ),
                        null
                    )
                )
            }
        }
    }
}
