/*
 * Routes every value a flow hands to it into one of fourteen numbered handlers, or into a default
 * one-time start signal, choosing the handler by the case index given at construction. The two
 * untyped constructor slots, target and context, are cast to whatever that handler needs. Most
 * handlers turn the value into a UI state, action list or result and forward it to a downstream
 * FlowCollector held in target. Others mutate state they share with their creator: a
 * DerivedWrapper, a CutoutView's interaction list, or a Ref flag or counter that persists across
 * emissions. A case index paired with wrongly typed target, context or value fails with
 * ClassCastException only on the first emit, not at construction.
 */
package app.collect

import android.util.Log
import app.activity2.RouteActivityWithLocations
import app.catalog.TeaserEvent
import app.catalog.TeasersReceived
import app.completion.sync.CreationResultSingletons
import app.completion.sync.CreationStatusSingletons
import app.completion.sync.CreationsWithState
import app.config2.FeatureFlag
import app.config2.PhotoLimitConfig
import app.events.PressCancel
import app.events.PressRelease
import app.events.ResultEvent
import app.explore.ClusterSelectedEffect
import app.flow.emit.RouteDownloadRepository
import app.flow.emit.RouteEntityMapper
import app.gotonavigation.actions.GoToNavigationUiState
import app.helpers.AppHelpers
import app.logging.SdkUtils
import map.action.SetRoutesSelectedAction
import app.navigation.endsheet.NavigationEndBottomSheetUiState
import app.navigation.screens.CreationsStateMarker
import app.navigation.screens.EmptyState
import app.navigation.screens.ShowCreations
import app.navigation.summary.NavigationSummaryUiState
import app.preview.ComposableKeys
import app.preview.SourceHolder
import app.reviews.ReviewEvent
import app.reviews.ReviewResult
import app.reviews.ReviewsState
import app.route.download2.DoneStatus
import app.routes.api.RouteApi2
import app.ui.util.toPersistentList
import app.util.AppUtils
import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import com.torrodex.outdoor.navigation.ui.end.NavigationEndBottomSheetViewModel
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel
import com.torrodex.outdoor.lorreren.ui.reviews.RouteReviewsViewModel
import creation.CreationUiModel
import creation3.Difficulty as CreationDifficulty
import creation3.SportType as CreationSportType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import route.Difficulty
import route.RouteReviewsStatsUiModel
import route.SportType
import routes.RouteUiModel

/**
 * The index is fixed for the collector's lifetime, so every emit runs the same branch. target and
 * context must keep the types that branch casts them to, and a Ref held in either slot carries
 * state from one emission to the next.
 */
class SuspendingCollector(
    val caseIndex: Int,
    val target: Any?,
    val context: Any?,
) : FlowCollector<Any> {

    /**
     * Emits START to the collector in context at most once per BooleanRef, because the ref in
     * target is flipped to true before the first emit. Zero or negative counts do nothing.
     * Example: counts 0, 2 and 5 arrive in turn; only the 2 emits START and the 5 finds the flag
     * already set.
     */
    suspend fun emitStartOnce(count: Int) {
        if (count > 0) {
            val mutableList = target as Ref.BooleanRef
            if (!mutableList.element) {
                mutableList.element = true
                (context as FlowCollector<CollectStep>).emit(
                    CollectStep.START
                )
            }
        }
    }

    /**
     * Picks the handler by caseIndex. Any index not matched below, including negatives and values
     * above 13, falls to the start-once default.
     */
    override suspend fun emit(value: Any) {
        when (caseIndex) {
            0 -> {
                // Both sizes stay packed, so widths are compared through MeasureResult.unpackWidth
                // rather than by unpacking the whole value.
                val measureResult = (value as MeasureResult).packedValue
                val derivedWrapper = target as DerivedWrapper
                val currentMeasureResult = derivedWrapper.transform().packedValue
                // Only when both the current and incoming results pass isUnspecifiedSize and their
                // widths differ is the change deferred. Every other combination is written
                // straight into the wrapper.
                if (
                    isUnspecifiedSize(currentMeasureResult) &&
                    isUnspecifiedSize(measureResult) &&
                    MeasureResult.unpackWidth(currentMeasureResult) != MeasureResult.unpackWidth(measureResult)
                ) {
                    // The deferred path launches UpdateMessage in the scope from context, so the
                    // wrapper changes later, not before this emit returns.
                    AppUtils.launchCoroutine(
                        context as CoroutineScope,
                        UpdateMessage(derivedWrapper, measureResult)
                    )
                } else {
                    // The synchronous path rewraps the packed value and updates the wrapper at
                    // once.
                    derivedWrapper.update(MeasureResult(measureResult))
                }
            }
            1 -> {
                // A single stream mixes press events, which go to the view, with hover, focus and
                // drag events, which drive the elevation animation below.
                val motionEvent = value as MotionEvent
                val cutoutView = target as CutoutView
                val coroutineScope = context as CoroutineScope
                when (motionEvent) {
                    is Press -> {
                        // Presses get the scope as well, so the view can start work that outlives
                        // this call.
                        cutoutView.emitPress(motionEvent, coroutineScope)
                    }
                    is PressRelease -> {
                        // A release and a cancel are handled the same way: each ends the press it
                        // refers to.
                        cutoutView.release(motionEvent.press)
                    }
                    is PressCancel -> {
                        cutoutView.release(motionEvent.press)
                    }
                    else -> {
                        // The interaction list on this state is shared across emissions. It is the
                        // only record of which hover, focus or drag interactions are still active.
                        val animatedFloat = cutoutView.state
                        // Whether the incoming event is a hover enter, captured before the list
                        // changes.
                        val isHoverEnter = motionEvent is HoverEnter
                        // Update the interaction list with the change before deciding what to do.
                        when (motionEvent) {
                            is HoverEnter, is FocusInteraction, is DragInteraction -> {
                                // Appending keeps the list in arrival order, which is why the last
                                // element counts as the newest interaction.
                                animatedFloat.interactions.add(motionEvent)
                            }
                            is HoverExit -> {
                                // Exit-style events remove the exact start event they carry. An
                                // exit whose partner was never added leaves the list unchanged,
                                // but it still reaches the comparison below.
                                animatedFloat.interactions.remove(motionEvent.enter)
                            }
                            is FocusExit -> {
                                animatedFloat.interactions.remove(motionEvent.focus)
                            }
                            is DragEnd -> {
                                animatedFloat.interactions.remove(motionEvent.start)
                            }
                            is ResultEvent -> {
                                // ResultEvent ends the interaction held in its callback field. Any
                                // other event type returns before the animation logic runs.
                                animatedFloat.interactions.remove(motionEvent.callback)
                            }
                            else -> return
                        }

                        // Find the newest interaction to base our animation on.
                        val newInteraction = animatedFloat.interactions.lastOrNull()

                        // If the interaction has changed, animate to the target value.
                        if (animatedFloat.current != newInteraction) {
                            // A non-null interaction means a target elevation to animate to. Null
                            // means every tracked interaction has ended and the elevation is
                            // released.
                            if (newInteraction != null) {
                                // The target value and the spec both follow the newest interaction.
                                val target = when {
                                    // Each interaction kind reads its own field of
                                    // targetElevation: hovered, focused or dragged.
                                    newInteraction is HoverEnter -> animatedFloat.targetElevation.hovered

                                    newInteraction is FocusInteraction -> animatedFloat.targetElevation.focused

                                    newInteraction is DragInteraction -> animatedFloat.targetElevation.dragged

                                    else -> 0f
                                }
                                // Hover uses the default spec, while focus and drag use a 45 ms
                                // tween with the shared easing.
                                val spec = when (newInteraction) {
                                    is HoverEnter -> InteractionAnimation.defaultSpec
                                    is FocusInteraction, is DragInteraction -> TweenSpec(
                                        durationMillis = 45,
                                        easing = AnimationEasings.easing
                                    )
                                    else -> InteractionAnimation.defaultSpec
                                }
                                // The animation runs in its own coroutine, so this emit returns
                                // without waiting for it.
                                AppUtils.launchCoroutine(
                                    context = coroutineScope,
                                    block = ElevationAnimation(
                                        animatedFloat = animatedFloat,
                                        target = target,
                                        animationSpec = spec
                                    )
                                )
                            } else {
                                // we are moving from interaction to no interaction
                                val spec = when (animatedFloat.current) {
                                    is HoverEnter, is FocusInteraction -> InteractionAnimation.defaultSpec
                                    is DragInteraction -> TweenSpec(
                                        durationMillis = 150,
                                        easing = AnimationEasings.easing
                                    )
                                    else -> InteractionAnimation.defaultSpec
                                }
                                // When returning to no interaction, the spec follows the
                                // interaction being left: a drag eases back over 150 ms, and hover
                                // or focus uses the default.
                                AppUtils.launchCoroutine(
                                    context = coroutineScope,
                                    block = ReleaseAnimation(
                                        animatedFloat = animatedFloat,
                                        animationSpec = spec
                                    )
                                )
                            }
                            // Recorded only after the launch. A later event that leaves the newest
                            // interaction unchanged then starts no new animation.
                            animatedFloat.current = newInteraction
                        }
                    }
                }
            }
            // Passes the event to the handler together with the EventState from context. This
            // branch emits nothing downstream.
            2 -> {
                val flowEvent = value as FlowEvent
                val eventHandler = target as EventHandler
                eventHandler.handle(context as EventState, flowEvent)
            }
            3 -> {
                val loadState = value as LoadState
                // Logs only when SdkUtils.dataStore is non-null and the "Paging" tag is loggable
                // at VERBOSE.
                if (SdkUtils.dataStore != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    PagingLog.log(Log.VERBOSE, "Collected $loadState")
                }

                val pagingCollector = target as PagingCollector
                val layoutScroll = context as LayoutScroll
                // The measuring work runs through withContextDispatch on the paging collector's
                // own context, not on the caller's context.
                AppUtils.withContextDispatch(pagingCollector.context, MeasuringCoordinator(loadState, pagingCollector, layoutScroll))
            }
            // Maps a completion status to a creations UI state and emits it to target. The result
            // can be null, and the null is emitted as well.
            4 -> {
                val status = value as CompletionStatus
                val creationsViewModel = context as CreationsViewModel
                val collectSuspend = target as FlowCollector<CreationsUiState?>
                val result = when (status) {
                    // A finished status maps to the idle marker, not to a list.
                    CreationStatusSingletons.done -> {
                        CreationsStateMarker.idleMarker
                    }

                    // Idle yields an empty list with showEmptyState true and isLoading false. The
                    // action button follows the ENABLE_CREATION flag, and a null flag counts as
                    // false.
                    CreationStatusSingletons.idle -> {
                        ShowCreations(
                            persistentListOf(),
                            true,
                            false,
                            (creationsViewModel.getFeatureRepository() as PhotoLimitConfig).getDefaultConfig()
                                .isEnabled(FeatureFlag.ENABLE_CREATION) ?: false
                        )
                    }

                    CreationStatusSingletons.running -> {
                        val creationsUiState = creationsViewModel.uiState.flow.value
                        // Running shows the loading marker only when the screen currently shows
                        // the empty state or the idle marker. Otherwise null is emitted. For
                        // example, a screen already listing three creations gets null, not a
                        // spinner.
                        if ((creationsUiState as? ShowCreations)?.showEmptyState == true || creationsUiState == CreationsStateMarker.idleMarker) {
                            CreationsStateMarker.loadingMarker
                        } else {
                            null
                        }
                    }

                    else -> {
                        if (status is CreationsWithState) {
                            val creations = status.creations
                            val state = status.state

                            // An empty list shows the empty state only once loading has moved past
                            // initial. An empty list in the initial state falls through and
                            // becomes a ShowCreations with no items and isLoading true.
                            if (creations.isEmpty() && CreationResultSingletons.initial != state) {
                                val isCreationEnabled = (creationsViewModel.getFeatureRepository() as PhotoLimitConfig)
                                    .getDefaultConfig()
                                    .isEnabled(FeatureFlag.ENABLE_CREATION) ?: false

                                EmptyState(isCreationEnabled)
                            } else {
                                val collection = creations
                                // Sized to the source list up front, since each creation maps to
                                // exactly one UI model.
                                val destination = ArrayList<CreationUiModel>(collection.size)
                                val iterator = collection.iterator()
                                while (iterator.hasNext()) {
                                    val item = iterator.next()

                                    // Each creation state maps to a fixed key. Only COMPLETED
                                    // carries data: review stats wrapped in a SourceHolder, or
                                    // null inside it when the creation has none.
                                    val uiModelState = when (item.state) {
                                        CreationState.DRAFT -> ComposableKeys.draft

                                        CreationState.COMPLETED -> SourceHolder(item.routeReviewsStats?.let {
                                            RouteReviewsStatsUiModel(it.averageRating, it.count)
                                        })
                                        CreationState.PUBLISHED_ERROR -> ComposableKeys.publishedError

                                        CreationState.LIMIT_EXCEEDED_ERROR -> ComposableKeys.limitExceededError

                                        CreationState.UNDERGOING_VALIDATION -> ComposableKeys.undergoingValidation

                                        CreationState.PUBLISHED -> ComposableKeys.published

                                    }
                                    destination.add(
                                            CreationUiModel(
                                                routeId = item.routeId,
                                                title = item.title,
                                                state = uiModelState,
                                                sportType = item.sportType?.let {
                                                    // The sport and difficulty mappings are one to one
                                                    // by name, and a null source value stays null.
                                                    when (it) {
                                                        CreationSportType.HIKING -> SportType.HIKING
                                                        CreationSportType.CYCLING -> SportType.CYCLING
                                                        CreationSportType.HYBRID_BIKE -> SportType.HYBRID_BIKE
                                                        CreationSportType.MOUNTAIN_BIKE -> SportType.MOUNTAIN_BIKE
                                                        CreationSportType.ROAD_BIKE -> SportType.ROAD_BIKE
                                                        CreationSportType.GRAVEL -> SportType.GRAVEL
                                                        CreationSportType.SNOWSHOEING -> SportType.SNOWSHOEING
                                                        CreationSportType.SKI_TOURING -> SportType.SKI_TOURING
                                                        CreationSportType.OTHER -> SportType.OTHER
                                                    }
                                                },
                                                difficulty = item.difficultyLevel?.let {
                                                    when (it) {
                                                        CreationDifficulty.EASY -> Difficulty.EASY
                                                        CreationDifficulty.MEDIUM -> Difficulty.MEDIUM
                                                        CreationDifficulty.HARD -> Difficulty.HARD
                                                        CreationDifficulty.OTHER -> Difficulty.OTHER
                                                    }
                                                },
                                                duration = item.duration,
                                                lengthInMeters = item.lengthInMeters,
                                                imageUrl = item.imageUrl,
                                                publishedDate = item.creationDate,
                                                publishedProgress = item.completionId?.let { it }
                                            )
                                        )
                                }
                                // showEmptyState is true only for the failure result and isLoading
                                // only for the initial one, so a successful load shows the list
                                // with neither flag set.
                                ShowCreations(
                                    creations = toPersistentList(destination),
                                    showEmptyState = state == CreationResultSingletons.failure,
                                    isLoading = state == CreationResultSingletons.initial,
                                    displayActionButton = (creationsViewModel.getFeatureRepository() as PhotoLimitConfig).getDefaultConfig().isEnabled(
                                        FeatureFlag.ENABLE_CREATION
                                    ) ?: false
                                )
                            }
                        } else {
                            // A status that is neither one of the three singletons nor a
                            // CreationsWithState throws.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Emits whichever branch result was chosen, including the null from the running
                // case.
                collectSuspend.emit(result)
            }
            5 -> {
                // Maps teaser events to map actions. Start, Stop and Reset give an empty list, so
                // listeners still receive one emission for each event.
                val catalogEvent = value as CatalogEvent
                var resultList: List<*> = emptyList<Any>()

                when (catalogEvent) {
                    TeaserEvent.Start -> {}
                    TeaserEvent.Stop -> {}
                    TeaserEvent.Reset -> {}
                    else -> {
                        when (catalogEvent) {
                            is TeasersReceived -> {
                                // The pins come from the received teasers, and the position is the
                                // selected cluster's latLng from context, wrapped in a one-element
                                // list.
                                val pins = BitmapResources.toPins(catalogEvent.teasers)
                                val latLng = (context as ClusterSelectedEffect).latLng
                                resultList = AppHelpers.singletonListOf(SetRoutesSelectedAction(latLng, pins))
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }

                val suspendLambda2 = target as FlowCollector<Any>
                // Emits even when the list is empty, so a receiver cannot tell Start, Stop and
                // Reset apart.
                suspendLambda2.emit(resultList)
            }
            // Works the same as case 5, except that the position is the latLng of the RouteUiModel
            // in context.
            6 -> {
                val catalogEvent = value as CatalogEvent
                var resultList: List<*> = emptyList<Any>()

                when (catalogEvent) {
                    TeaserEvent.Start -> {}
                    TeaserEvent.Stop -> {}
                    TeaserEvent.Reset -> {}
                    else -> {
                        when (catalogEvent) {
                            is TeasersReceived -> {
                                val pins = BitmapResources.toPins(catalogEvent.teasers)
                                val latLng = (context as RouteUiModel).latLng
                                resultList = AppHelpers.singletonListOf(SetRoutesSelectedAction(latLng, pins))
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }

                val suspendLambda3 = target as FlowCollector<Any>
                suspendLambda3.emit(resultList)
            }
            // Ignores the incoming value. Each emission triggers a new route fetch through the
            // service's API provider.
            7 -> {
                val routeDownloadRepository = context as RouteDownloadRepository
                val routes = (routeDownloadRepository.service.routeApiProvider() as RouteApi2).getRoute()
                // The fetched routes pass through unwrapNetworkError with the entity mapper. There
                // is no try here, so anything it throws leaves this emit instead of becoming a
                // failed Result.
                val result = unwrapNetworkError(routes, RouteEntityMapper.mapRoutes)
                val suspendLambda4 = target as FlowCollector<Any>
                suspendLambda4.emit(Result.success(result))
            }
            8 -> {
                // Only the emitted value, used as locationRequired, comes from the flow. Every
                // other field is read from the view model at the moment of emission.
                val beginSourcesFromDestination = value as DialogHost
                val goToNavigationViewModel = context as GoToNavigationViewModel
                val suspendLambda5 = target as FlowCollector<Any>
                suspendLambda5.emit(
                    GoToNavigationUiState(
                        routeId = goToNavigationViewModel.routeId,
                        routeWording = goToNavigationViewModel.routeGeometry,
                        startingDate = goToNavigationViewModel.departure,
                        startingLocationCity = goToNavigationViewModel.startingLocationCity,
                        startingLocationAddress = goToNavigationViewModel.startingLocationAddress,
                        locationRequired = beginSourcesFromDestination
                    )
                )
            }
            9 -> {
                // Pairs the emitted Boolean with the view model's current prompt type.
                val booleanValue = (value as Boolean)
                val navigationEndBottomSheetViewModel = context as NavigationEndBottomSheetViewModel
                val suspendLambda6 = target as FlowCollector<Any>
                suspendLambda6.emit(NavigationEndBottomSheetUiState(navigationEndBottomSheetViewModel.endPromptType, booleanValue))
            }
            10 -> {
                val eventData = value as RouteActivityWithLocations
                val navigationSummaryViewModel = context as NavigationSummaryViewModel
                // Writes into the view model as a side effect before the UI state is built. The
                // assignment takes zoneTime from the activity.
                navigationSummaryViewModel.routeId = eventData.zoneTime
                // Image and title are filled only when the route's download status is DoneStatus.
                // Any other status leaves both null.
                val routeListItem = (navigationSummaryViewModel.routeDownloadApi.getDownloadStatus(eventData.routeId) as? DoneStatus)?.downloadedLorreRen
                // The speed is truncated by toInt, so 12.9 becomes 12, and each recorded location
                // is converted to a LatLng from its enhanced coordinates.
                val routeUiModel = NavigationSummaryUiModel(
                    speed = eventData.speed.toInt(),
                    time = PeriodHelpers.periodOfDefaults(0, 0, eventData.elapsedTime.toInt(), 95),
                    uphill = eventData.heartRate,
                    locations = toPersistentList(eventData.locations.map {
                        LatLng(
                            it.enhancedLatitude,
                            it.enhancedLongitude
                        )
                    }),
                    imageUrl = routeListItem?.images?.firstOrNull(),
                    title = routeListItem?.title
                )
                // Always emitted with isLoading false, because the route data is complete by this
                // point.
                val summaryUiState = NavigationSummaryUiState(
                    isLoading = false,
                    routeData = routeUiModel
                )
                val suspendLambda7 = target as FlowCollector<Any>
                suspendLambda7.emit(summaryUiState)
            }
            11 -> {
                val sessionState = value as SessionState
                // Start maps to Loading and End to Done. Any other session state type throws.
                val reviewsResult: ReviewResult = when {
                    sessionState == SessionState.Start -> ReviewEvent.Loading
                    sessionState == SessionState.Active -> {
                        val routeReviewsViewModel = context as RouteReviewsViewModel
                        val reviewsState = routeReviewsViewModel.reviewsState.flow.value
                        // Active keeps the current reviews if the view model already holds a
                        // ReviewsState. Otherwise it asks for a Refresh.
                        reviewsState as? ReviewsState ?: ReviewEvent.Refresh
                    }
                    sessionState == SessionState.End -> ReviewEvent.Done
                    sessionState is SessionState.Loaded -> {
                        val routeReviews = sessionState.routeReviews
                        // A loaded session with no review stats maps to Empty, even if the reviews
                        // list itself is not empty.
                        routeReviews.reviewsStats?.let {
                            ReviewsState(
                                RouteReviewsStatsUiModel(
                                    averageRating = it.averageRating,
                                    count = it.count
                                ),
                                reviews = SdkUtils.toRouteList(routeReviews.reviews)
                            )
                        } ?: ReviewEvent.Empty
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                val suspendLambda8 = target as FlowCollector<Any>
                suspendLambda8.emit(reviewsResult)
            }

            // Emits the last item once the call ends, also when it is cancelled or fails.
            12 -> {
                // The list arrives as the value, but only its last element is used. An empty list
                // makes the finally block emit null.
                val individualData = value as List<CoordinatorSource<*>>
                val flowCollector = target as FlowCollector<Any>
                // The source held by the SheetHolder in context is collected to completion inside
                // this emit. Cancellation is caught here, so the finally emit runs and emit
                // returns normally. Any other exception propagates after that emit.
                try {
                    ((context as SheetHolder).source).collect()
                } catch(_: CancellationException) {
                } finally {
                    flowCollector.emit(individualData.lastOrNull())
                }
            }
            13 -> {
                val suspendLambda = target as FlowCollector<Any>
                // The counter lives in context, so indices keep increasing across every emission
                // into this collector.
                val intRef = context as Ref.IntRef

                // The counter is read first and then incremented, so the first value is paired
                // with index 0 and the next with 1.
                val index = intRef.element
                intRef.element = index + 1
                // Incrementing past Int.MAX_VALUE wraps to a negative number. The emit that reads
                // that negative index throws instead of emitting.
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }

                suspendLambda.emit(IndexedValue(index, value))
            }
            else -> {
                // The value must be a Number and is truncated by toInt, so 3.7 counts as 3 and 0.5
                // counts as 0, which triggers nothing.
                emitStartOnce((value as Number).toInt())
            }
        }
    }
}
