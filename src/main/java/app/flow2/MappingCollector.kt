package app.flow2

import activity.model.NewsletterState
import activity.model.NewsletterSubscription
import androidx.paging.PagingData
import androidx.paging.map
import app.compose.widgets.RenderParams
import app.download3.DownloadRelation
import app.flow.FlowCollectorState
import app.guidance.model.GuidanceStatus
import app.guidance.model.ProgressSource
import app.network3.ConnectivityState
import app.network4.ConnectionState
import app.parcel.AuthState
import app.route.model.RouteDetails
import app.route.model.LorreRen
import app.search.state.RetrievedSuggestions
import app.tracking.entity.RecordEntity
import app.tracking.entity.SessionWithEvents
import app.ui.DialogHost
import app.ui.compose3.ElevationPoint
import app.route.download2.DownloadStatusType
import download3.DownloadStatus
import app.util4.DownloadBottomSheetUiState
import guidance.ProgressInfo
import guidance.TrackingStatus
import kotlin.jvm.internal.k_2
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import mappers.toCategoryUiModels
import mappers.toDownloadStatusType
import mappers.toDownloadedRoute
import network.toConnectionState
import recording.RecordedLocation
import route.Difficulty
import route.RouteReviewsStatsUiModel
import route.SportType
import route2.OnlineStatus
import route2.LorreRen as ApiLorreRen
import routes.RouteResult
import search.SuggestionItemUi
import sessions.toRouteActivity

/**
 * Applies the filtering or mapping step selected by [caseIndex] to each value
 * before passing it on to [downstream].
 */
class MappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val caseIndex: Int
) : FlowCollector<Any?> {
    /**
     * The step is fixed per instance by caseIndex. Any index above 23 falls through to the last
     * branch, which forwards every non-null value unchanged.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Only CONNECTED passes, so downstream never observes a disconnect.
            0 -> if (value == ConnectionState.CONNECTED) downstream.emit(value)
            1 -> if (value is List<*>) downstream.emit(value)
            2 -> downstream.emit((value as DownloadStatus).toDownloadStatusType())
            3 -> {
                // The route id is read from each relation and passed alongside it.
                val routes = (value as List<DownloadRelation>).map { toDownloadedRoute(it, it.route.id) }
                downstream.emit(routes)
            }
            // Values of type FlowCollectorState are filtered out, and everything else, including
            // null, passes through.
            4 -> if (value !is FlowCollectorState) downstream.emit(value)
            5 -> downstream.emit((value as List<RecordEntity>).map {
                RecordedLocation(
                    it.latitude,
                    it.longitude,
                    it.altitude,
                    it.accuracy,
                    it.segmentIndex,
                    it.pointIndex,
                    it.timestamp
                )
            })
            6 -> {
                // A null session or an inactive one is dropped, and the original value is
                // forwarded, not the cast one.
                val session = value as SessionWithEvents?
                if (session?.isActive() == true) downstream.emit(value)
            }
            7 -> {
                val activity = toRouteActivity(value as SessionWithEvents)
                downstream.emit(activity)
            }
            8 -> {
                val activities = (value as List<SessionWithEvents>).map { toRouteActivity(it) }
                downstream.emit(activities)
            }
            9 -> downstream.emit((value as AuthState).toConnectionState())
            10 -> {
                val src = value as ProgressSource
                val info = ProgressInfo(step = src.step, total = src.total)
                downstream.emit(info)
            }
            11 -> {
                // The when has no else branch, so a new GuidanceStatus entry makes this fail to
                // compile until it is mapped.
                val status = when (value as GuidanceStatus) {
                    GuidanceStatus.INITIALIZED -> TrackingStatus.INITIALIZED
                    GuidanceStatus.UNCERTAIN -> TrackingStatus.UNCERTAIN
                    GuidanceStatus.TRACKING -> TrackingStatus.TRACKING
                    GuidanceStatus.OFF_ROUTE -> TrackingStatus.OFF_ROUTE
                    GuidanceStatus.COMPLETE -> TrackingStatus.COMPLETE
                }
                downstream.emit(status)
            }
            12 -> downstream.emit(k_2.F(value as RouteResult) { error -> error })
            // A failed Result rethrows its exception from emit, which ends collection of the outer
            // flow unless something upstream catches it.
            13 -> downstream.emit((value as Result<*>).getOrThrow())
            // Emits true only when the subscription is UNSUBSCRIBED.
            14 -> downstream.emit((value as NewsletterState).subscription == NewsletterSubscription.UNSUBSCRIBED)
            // An identity map over the paged items. It yields a new PagingData holding the same
            // items.
            15 -> downstream.emit((value as PagingData<Any>).map { item -> item })
            // A failed Result becomes null downstream instead of throwing, so the failure cause is
            // dropped.
            16 -> downstream.emit((value as Result<*>).getOrNull())
            17 -> if (value is DialogHost) downstream.emit(value)
            // Emits for every value, not only changes. It is true only for ONLINE, and UNKNOWN,
            // OFFLINE or any other value give false.
            18 -> downstream.emit(value == ConnectivityState.ONLINE)
            19 -> {
                val onlineStatus = when (value as ConnectivityState) {
                    ConnectivityState.UNKNOWN -> OnlineStatus.UNKNOWN
                    ConnectivityState.ONLINE -> OnlineStatus.ONLINE
                    ConnectivityState.OFFLINE -> OnlineStatus.OFFLINE
                }
                downstream.emit(onlineStatus)
            }
            20 -> {
                val input = value as Pair<*, *>
                val sheet = input.first as ApiLorreRen?
                val downloadStatus = input.second as DownloadStatusType?
                val lorreRen = sheet?.let {
                    // When the sheet is present, the download status must be non-null, or this
                    // line throws a NullPointerException. A null sheet skips this block, and null
                    // is emitted.
                    val uiModel = downloadStatus!!.let { status ->
                        when (status) {
                            DownloadStatusType.DOWNLOADING -> RenderParams.DOWNLOADING
                            DownloadStatusType.DOWNLOADED -> RenderParams.DOWNLOADED
                            DownloadStatusType.DOWNLOADING_FAILED -> RenderParams.FAILED
                            // A MISSING status is shown with the DELETING render state.
                            DownloadStatusType.MISSING -> RenderParams.DELETING
                            DownloadStatusType.NOT_FOUND -> RenderParams.NOT_DOWNLOADED
                        }
                    }
                    val creator = sheet.creator
                    val details = sheet.details
                    val sportType = when (details.sportType) {
                        route.SportType.HIKING -> SportType.HIKING
                        route.SportType.CYCLING -> SportType.CYCLING
                        route.SportType.HYBRID_BIKE -> SportType.HYBRID_BIKE
                        route.SportType.MOUNTAIN_BIKE -> SportType.MOUNTAIN_BIKE
                        route.SportType.ROAD_BIKE -> SportType.ROAD_BIKE
                        route.SportType.GRAVEL -> SportType.GRAVEL
                        route.SportType.SNOWSHOEING -> SportType.SNOWSHOEING
                        route.SportType.SKI_TOURING -> SportType.SKI_TOURING
                        route.SportType.OTHER -> SportType.OTHER
                    }
                    val difficulty = when (details.difficulty) {
                        route.Difficulty.EASY -> Difficulty.EASY
                        route.Difficulty.MEDIUM -> Difficulty.MEDIUM
                        route.Difficulty.HARD -> Difficulty.HARD
                        route.Difficulty.OTHER -> Difficulty.OTHER
                    }
                    val duration = details.duration
                    val distance = details.distance
                    val profile = details.profile
                    val elevationList = sheet.elevationPoints.map { point -> ElevationPoint(point.distance, point.elevation) }
                    val reviews = sheet.reviewsStats?.let { r -> RouteReviewsStatsUiModel(avgRating = r.averageRating, reviewsCount = r.reviewsCount) }
                    LorreRen(
                        creator?.name,
                        sheet.id,
                        creator?.avatarUrl,
                        sheet.title,
                        sheet.photoUrls.toImmutableList(),
                        RouteDetails(
                            sportType = sportType,
                            difficulty = difficulty,
                            duration = duration,
                            distance = distance,
                            profile = profile
                        ),
                        sheet.description,
                        elevationList.toImmutableList(),
                        uiModel,
                        sheet.region,
                        reviews,
                        sheet.location.country,
                        sheet.location.region,
                        sheet.isFavorite,
                        toCategoryUiModels(sheet.categories)
                    )
                }
                downstream.emit(lorreRen)
            }
            21 -> {
                val value2 = value as Boolean
                downstream.emit(DownloadBottomSheetUiState(value2))
            }
            22 -> {
                // The safe cast means a missing or non-RetrievedSuggestions value, or a null
                // suggestion list, yields an empty list instead of throwing.
                val pullCaptions = value as? RetrievedSuggestions
                val list = pullCaptions?.suggestions?.map { item -> SuggestionItemUi(item.title, item.subtitle) }?.toImmutableList()
                    ?: persistentListOf()
                downstream.emit(list)
            }
            // The value must itself be a Flow. All of its items are forwarded here, and this call
            // suspends until that inner flow completes, so the next outer value waits until then.
            23 -> collectFrom(source3 = value as Flow<Any?>)
            else -> if (value != null) downstream.emit(value)
        }
    }

    /**
     * Emits every item of source3 into downstream, in order, on the caller's coroutine.
     */
    suspend fun collectFrom(source3: Flow<Any?>) {
        downstream.emitAll(source3)
    }
}
