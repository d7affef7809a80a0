/*
 * Turns each completion status from the upstream flow into a CreationsState and emits it
 * downstream, reading the creation feature flag and the current UI state from the view model.
 * Fixed statuses map to markers or an empty list. A CreationsWithState becomes either an
 * EmptyState or a ShowCreations, built by converting every Creation to a CreationUiModel whose
 * state, sport and difficulty are translated into the list's own types. One value, possibly null,
 * is emitted per status, in arrival order.
 */
package app.collect

import app.completion.sync.CreationResultSingletons
import app.completion.sync.CreationStatus
import app.completion.sync.CreationStatusSingletons
import app.completion.sync.CreationsWithState
import app.config2.FeatureFlag
import app.config2.PhotoLimitConfig
import app.navigation.screens.CreationsState
import app.navigation.screens.CreationsStateMarker
import app.navigation.screens.EmptyState
import app.navigation.screens.ShowCreations
import app.preview.ComposableKeys
import app.preview.SourceHolder
import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import creation.CreationUiModel
import creation3.Creation
import creation3.CreationState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import route.Difficulty
import route.Difficulty as CreationDifficulty
import route.RouteReviewsStatsUiModel
import route2.SportType
import solrizo.SportType as CreationSportType

/**
 * The creations list's role of SuspendingCollector (its case 4): each completion status that
 * arrives becomes the list's UI state, the feature flag and the current state read from the view
 * model ([context]), and is emitted to [target] (the downstream collector).
 * The status keys of [ComposableKeys] stand as: A to complete (draft), B rejected, C to send
 * again, D in moderation, E being sent; an approved creation carries its review stats
 * ([SourceHolder]).
 */
class CreationsStateCollector(
    val target: Any?,
    val context: Any?,
) : FlowCollector<Any> {

    /**
     * The casts to CreationStatus and CreationsViewModel throw ClassCastException for values of
     * other types, before anything is emitted.
     */
    override suspend fun emit(value: Any) {
                val status = value as CreationStatus
                val creationsViewModel = context as CreationsViewModel
                val collectSuspend = target as FlowCollector<CreationsState?>
                val result = when (status) {
                    // Matched by equality against the singletons, so done and idle never reach the
                    // CreationsWithState branch.
                    CreationStatusSingletons.done -> {
                        CreationsStateMarker.idleMarker
                    }

                    // Idle yields an empty list with flags in the same positions the loaded case
                    // uses: the second is true, as a failure result would set it, and the third is
                    // false, as any non-initial result would. A null from isEnabled counts as the
                    // feature being off.
                    CreationStatusSingletons.idle -> {
                        ShowCreations(
                            persistentListOf<CreationUiModel>(),
                            true,
                            false,
                            (creationsViewModel.featureRepository as PhotoLimitConfig).defaultConfig
                                .isEnabled(FeatureFlag.ENABLE_CREATION) ?: false
                        )
                    }

                    // While loading, the outcome depends on what is already shown, read from the
                    // view model's uiState at the moment this status arrives.
                    CreationStatusSingletons.running -> {
                        val creationsUiState = creationsViewModel.uiState.value
                        // The loading marker replaces only a list shown with an error, or the idle
                        // marker. For example, a ShowCreations with hasError false falls through,
                        // and null is emitted for it.
                        if ((creationsUiState as? ShowCreations)?.hasError == true || creationsUiState == CreationsStateMarker.idleMarker) {
                            CreationsStateMarker.loadingMarker
                        } else {
                            null
                        }
                    }

                    else -> {
                        // Any other status must carry creations and a result. The list cast is
                        // unchecked, so an element of the wrong type fails only when it is read in
                        // the loop.
                        if (status is CreationsWithState) {
                            val creations = status.creations as List<Creation>
                            val state = status.state

                            // An empty list becomes EmptyState unless the result is still initial.
                            // An empty list with an initial result goes to the else branch and
                            // yields a ShowCreations with an empty list and its third flag true.
                            if (creations.isEmpty() && CreationResultSingletons.initial != state) {
                                val isCreationEnabled = (creationsViewModel.featureRepository as PhotoLimitConfig)
                                    .defaultConfig
                                    .isEnabled(FeatureFlag.ENABLE_CREATION) ?: false

                                EmptyState(isCreationEnabled)
                            } else {
                                val collection = creations
                                // Sized to the input so the loop adds each creation once, in the
                                // input's order, without resizing.
                                val destination = ArrayList<CreationUiModel>(collection.size)
                                val iterator = collection.iterator()
                                while (iterator.hasNext()) {
                                    val item = iterator.next()

                                    // The when has no else branch, so adding a CreationState value
                                    // fails compilation here until it is mapped. Only APPROVED
                                    // carries review stats; null stats give a SourceHolder holding
                                    // null.
                                    val uiModelState = when (item.state) {
                                        CreationState.TO_COMPLETE -> ComposableKeys.INSTANCE_A

                                        CreationState.APPROVED -> SourceHolder(item.reviewsStats?.let {
                                            RouteReviewsStatsUiModel(it.averageRating, it.reviewCount)
                                        })
                                        CreationState.REJECTED -> ComposableKeys.INSTANCE_B

                                        CreationState.RETRY -> ComposableKeys.INSTANCE_C

                                        CreationState.IN_MODERATION -> ComposableKeys.INSTANCE_D

                                        CreationState.SYNCHRONISATION -> ComposableKeys.INSTANCE_E

                                    }
                                    destination.add(
                                            CreationUiModel(
                                                item.routeId,
                                                item.title,
                                                uiModelState,
                                                item.sportType?.let {
                                                    // Both enum mappings are whens without else, so a
                                                    // new sport or difficulty constant breaks
                                                    // compilation here until it is mapped. A null sport
                                                    // or difficulty stays null.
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
                                                item.difficultyLevel?.let {
                                                    when (it) {
                                                        CreationDifficulty.EASY -> Difficulty.EASY
                                                        CreationDifficulty.MEDIUM -> Difficulty.MEDIUM
                                                        CreationDifficulty.HARD -> Difficulty.HARD
                                                        CreationDifficulty.OTHER -> Difficulty.OTHER
                                                    }
                                                },
                                                item.duration,
                                                item.lengthInMeters,
                                                item.imageUrl,
                                                item.creationDate,
                                                item.completionId?.let { it }
                                            )
                                        )
                                }
                                // Both flags come from the result: the second is true only for
                                // failure and the third only for initial, so a loaded success sets
                                // both false.
                                ShowCreations(
                                    destination.toPersistentList(),
                                    state == CreationResultSingletons.failure,
                                    state == CreationResultSingletons.initial,
                                    (creationsViewModel.featureRepository as PhotoLimitConfig).defaultConfig.isEnabled(
                                        FeatureFlag.ENABLE_CREATION
                                    ) ?: false
                                )
                            }
                        } else {
                            // Reached by any CreationStatus that is neither one of the singletons
                            // nor a CreationsWithState. The exception leaves emit and ends the
                            // collection.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Suspends until the downstream collector has handled the value, so statuses are
                // processed one at a time.
                collectSuspend.emit(result)
    }
}
