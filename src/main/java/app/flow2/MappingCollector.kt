/*
 * Forwards each value of an untyped stream to a downstream collector after one filter or
 * conversion step, chosen by a fixed integer case index with a null-dropping fallback for any
 * other index. Each emit call casts the value to the type its case expects, then tests or converts
 * it. Most cases call downstream.emit at most once, but case 23 forwards every value of an inner
 * flow. Only the two constructor fields are kept between calls. Most casts throw on a value of the
 * wrong type, while case 22 uses a safe cast and falls back to an empty list.
 */
package app.flow2

import activity.model.Settings2 as NewsletterState
import activity.model.NewsletterSubscription
import androidx.paging.PagingData
import androidx.paging.map
import app.compose.widgets.RenderParams
import app.download3.DownloadRelation
import app.flow.FlowCollectorState
import app.guidance.model.GuidanceStatus
import app.guidance.model.ProgressSource
import app.network3.ConnectivityState
import app.connection.ConnectionStatus as ConnectionState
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
import app.flow.emit.NetworkResultUnwrapper
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import mappers.toDownloadStatusType
import mappers.toDownloadedRoute
import network.toConnectionState
import recording.RecordedLocation
import route.Difficulty
import route.RouteReviewsStatsUiModel
import route2.SportType
import route2.OnlineStatus
import route2.LorreRen as ApiLorreRen
import app.network.RouteResult
import search.SuggestionItemUi
import app.profile.settings.toRouteUiModel as toRouteActivity

/**
 * Applies the filtering or mapping step selected by [caseIndex] to each value
 * before passing it on to [downstream].
 */
class MappingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val caseIndex: Int
) : FlowCollector<Any?> {
    /**
     * Cases 0, 1, 4, 6, 17 and the fallback are filters that may drop a value without emitting,
     * while the other cases convert and always emit exactly one value unless a cast or conversion
     * throws.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // Only CONNECTED passes, so downstream sees nothing while the connection is in any
            // other state.
            0 -> if (value == ConnectionState.CONNECTED) downstream.emit(value)
            1 -> if (value is List<*>) downstream.emit(value)
            2 -> downstream.emit((value as DownloadStatus).toDownloadStatusType())
            3 -> {
                // The route id for each converted entry is read from its nested
                // routeDownloadEntity; an empty list emits an empty list.
                val routes = (value as List<DownloadRelation>).map { toDownloadedRoute(it, it.routeDownloadEntity.routeId) }
                downstream.emit(routes)
            }
            // Drops FlowCollectorState instances and passes everything else, including null.
            4 -> if (value !is FlowCollectorState) downstream.emit(value)
            // Builds one RecordedLocation per entity, in the same order, so the emitted list
            // always has the input's length.
            5 -> downstream.emit((value as List<RecordEntity>).map {
                RecordedLocation(
                    it.positionLat,
                    it.positionLong,
                    it.altitudeInMeter,
                    it.accuracyInMeter,
                    it.sessionId,
                    it.id,
                    it.timestamp
                )
            })
            6 -> {
                // The nullable cast lets null through, and the "== true" test then drops both null
                // and inactive sessions; the session itself is forwarded, not a converted copy.
                val session = value as SessionWithEvents?
                if (session?.isActive() == true) downstream.emit(value)
            }
            7 -> {
                // The non-null cast here throws on a null value.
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
                val info = ProgressInfo(src.distance, src.time)
                downstream.emit(info)
            }
            11 -> {
                // The when expression must cover every GuidanceStatus constant, so adding a
                // constant there stops this from compiling until it gets a branch.
                val status = when (value as GuidanceStatus) {
                    GuidanceStatus.INITIALIZED -> TrackingStatus.INITIALIZED
                    GuidanceStatus.UNCERTAIN -> TrackingStatus.UNCERTAIN
                    GuidanceStatus.TRACKING -> TrackingStatus.TRACKING
                    GuidanceStatus.OFF_ROUTE -> TrackingStatus.OFF_ROUTE
                    GuidanceStatus.COMPLETE -> TrackingStatus.COMPLETE
                }
                downstream.emit(status)
            }
            // The identity lambda leaves the error value unchanged when it is unwrapped.
            12 -> downstream.emit(NetworkResultUnwrapper.unwrapNetworkError(value as RouteResult<*, *>) { error -> error })
            // On a failed Result, getOrThrow rethrows inside emit, so the failure reaches whoever
            // collects this flow; case 16 emits null instead.
            13 -> downstream.emit((value as Result<*>).getOrThrow())
            // Emits true only for UNSUBSCRIBED and false for every other subscription value.
            14 -> downstream.emit((value as NewsletterState).newsletterSubscription == NewsletterSubscription.UNSUBSCRIBED)
            // The identity map yields new PagingData with the same items.
            15 -> downstream.emit((value as PagingData<Any>).map { item -> item })
            16 -> downstream.emit((value as Result<*>).getOrNull())
            17 -> if (value is DialogHost) downstream.emit(value)
            // Emits true only for ONLINE; UNKNOWN, OFFLINE and null all give false.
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
                // Expects a pair of a nullable API sheet and a nullable download status; a null
                // sheet makes this case emit null.
                val input = value as Pair<*, *>
                val sheet = input.first as ApiLorreRen?
                val downloadStatus = input.second as DownloadStatusType?
                val lorreRen = sheet?.let {
                    // When the sheet is non-null the status must be non-null too, since the !!
                    // throws otherwise.
                    val uiModel = downloadStatus!!.let { status ->
                        when (status) {
                            // UNKNOWN maps to NOT_DOWNLOADED and DONE to DOWNLOADED, so the status
                            // names differ from the render names.
                            DownloadStatusType.DOWNLOADING -> RenderParams.DOWNLOADING
                            DownloadStatusType.DONE -> RenderParams.DOWNLOADED
                            DownloadStatusType.ERROR -> RenderParams.FAILED
                            DownloadStatusType.DELETING -> RenderParams.DELETING
                            DownloadStatusType.UNKNOWN -> RenderParams.NOT_DOWNLOADED
                        }
                    }
                    val creator = sheet.creator
                    val details = sheet.details
                    val sportType = when (details.sportType) {
                        route2.SportType.HIKING -> SportType.HIKING
                        route2.SportType.CYCLING -> SportType.CYCLING
                        route2.SportType.HYBRID_BIKE -> SportType.HYBRID_BIKE
                        route2.SportType.MOUNTAIN_BIKE -> SportType.MOUNTAIN_BIKE
                        route2.SportType.ROAD_BIKE -> SportType.ROAD_BIKE
                        route2.SportType.GRAVEL -> SportType.GRAVEL
                        route2.SportType.SNOWSHOEING -> SportType.SNOWSHOEING
                        route2.SportType.SKI_TOURING -> SportType.SKI_TOURING
                        route2.SportType.OTHER -> SportType.OTHER
                    }
                    val difficulty = when (details.difficulty) {
                        route2.Difficulty.EASY -> Difficulty.EASY
                        route2.Difficulty.MEDIUM -> Difficulty.MEDIUM
                        route2.Difficulty.HARD -> Difficulty.HARD
                        route2.Difficulty.OTHER -> Difficulty.OTHER
                    }
                    val duration = details.estimatedDuration
                    val distance = details.length
                    val profile = details.uphill
                    // Copies each elevation point in order into the UI point type.
                    val elevationList = sheet.elevationProfile.map { point -> ElevationPoint(point.distance, point.elevation) }
                    // Reviews stay null when the sheet has no stats.
                    val reviews = sheet.reviewsStats?.let { r -> RouteReviewsStatsUiModel(r.averageRating, r.count) }
                    // Arguments are positional, so their order must match the constructor; uphill
                    // goes in the third RouteDetails slot, and city and address are null when
                    // there is no starting location.
                    LorreRen(
                        creator?.firstname,
                        sheet.id,
                        creator?.avatar,
                        sheet.title,
                        sheet.images.toImmutableList(),
                        RouteDetails(
                            sportType,
                            difficulty,
                            profile,
                            duration,
                            distance
                        ),
                        sheet.geometry,
                        elevationList.toImmutableList(),
                        uiModel,
                        sheet.longDescription,
                        reviews,
                        sheet.startingLocation?.city,
                        sheet.startingLocation?.address,
                        sheet.isInUserFavorites,
                        sheet.firstReviews.toImmutableList()
                    )
                }
                downstream.emit(lorreRen)
            }
            21 -> {
                val value2 = value as Boolean
                // Wraps the boolean as the only constructor argument of the sheet state.
                downstream.emit(DownloadBottomSheetUiState(value2))
            }
            22 -> {
                val pullCaptions = value as? RetrievedSuggestions
                // A null value, a value of another type or null suggestions all give an empty
                // persistent list; each item takes its first place type, or null when there is
                // none.
                val list = pullCaptions?.suggestions?.map { item -> SuggestionItemUi(item.placeName, item.placeTypes?.firstOrNull()) }?.toImmutableList()
                    ?: persistentListOf()
                downstream.emit(list)
            }
            // Collects the whole inner flow before this emit returns, so the outer upstream waits
            // until that flow completes.
            23 -> collectFrom(source3 = value as Flow<Any?>)
            else -> if (value != null) downstream.emit(value)
        }
    }

    /**
     * Suspends until source3 completes, forwarding each of its values in order.
     */
    suspend fun collectFrom(source3: Flow<Any?>) {
        downstream.emitAll(source3)
    }
}
