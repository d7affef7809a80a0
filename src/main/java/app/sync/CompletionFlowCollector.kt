/*
 * Maps the creations fetched from the API into domain `Creation` objects and reports them as a
 * `Resource` stream. The collector emits `Resource.Loading` first, then exactly one
 * `Resource.Success` or `Resource.Failure`. The repository supplies the API provider. Each DTO
 * enum is converted value by value to its domain counterpart.
 */
package app.sync

import decathlon.reviews.SportType as SportTypeDto
import creation.dto.CreationStateDto
import creation3.Creation
import creation3.CreationState
import route.Difficulty
import creation3.Resource
import creation3.RouteReviewsStats
import solrizo.SportType
import app.network.unwrap
import app.route3.Difficulty as DifficultyDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Needs an active collector. The loading state goes out before the network call, so collectors see
 * `Loading` even when the call fails at once.
 */
internal suspend fun FlowCollector<Resource<List<Creation>>>.collectCreations(repository: CreationSyncRepository) {
    emit(Resource.Loading)
    val creationResult = repository.creationsApiProvider()
        .getCreations()
        .unwrap {
            // Runs only on a successful response. Each item becomes one `Creation`, in the same
            // order as the response. An empty list yields a `Success` with no items.
            data.creations
                .map { item ->
                    Creation(
                        routeId = item.routeId,
                        imageUrl = item.imageUrl,
                        title = item.title,
                        sportType = when (item.sportType) {
                            SportTypeDto.HIKING -> SportType.HIKING
                            SportTypeDto.CYCLING -> SportType.CYCLING
                            SportTypeDto.HYBRID_BIKE -> SportType.HYBRID_BIKE
                            SportTypeDto.MOUNTAIN_BIKE -> SportType.MOUNTAIN_BIKE
                            SportTypeDto.ROAD_BIKE -> SportType.ROAD_BIKE
                            SportTypeDto.GRAVEL -> SportType.GRAVEL
                            SportTypeDto.SNOWSHOEING -> SportType.SNOWSHOEING
                            SportTypeDto.SKI_TOURING -> SportType.SKI_TOURING
                            SportTypeDto.OTHER -> SportType.OTHER
                            // A missing sport type stays null rather than falling back to `OTHER`.
                            null -> null
                        },
                        duration = item.duration,
                        lengthInMeters = item.lengthInMeters,
                        difficultyLevel = when (item.difficultyLevel) {
                            DifficultyDto.EASY -> Difficulty.EASY
                            DifficultyDto.MEDIUM -> Difficulty.MEDIUM
                            DifficultyDto.HARD -> Difficulty.HARD
                            DifficultyDto.OTHER -> Difficulty.OTHER
                            // A missing difficulty likewise stays null.
                            null -> null
                        },
                        reviewsStats = item.reviewsStats?.let {
                            // Rating stats are copied only when present. The DTO's `count` becomes
                            // `reviewCount`.
                            RouteReviewsStats(
                                averageRating = it.averageRating,
                                reviewCount = it.count,
                            )
                        },
                        state = when (item.state) {
                            // This `when` has no null branch, so every listed state maps
                            // one-to-one.
                            CreationStateDto.TO_COMPLETE -> CreationState.TO_COMPLETE
                            CreationStateDto.APPROVED -> CreationState.APPROVED
                            CreationStateDto.IN_MODERATION -> CreationState.IN_MODERATION
                            CreationStateDto.REJECTED -> CreationState.REJECTED
                        },
                        creationDate = item.creationDate,
                        localPhotoUri = null,
                    )
                }
        }
    // Folds the result into one terminal resource, so errors are emitted as `Failure` and not
    // rethrown to the collector.
    val resource = creationResult.fold(
        onSuccess = { creations: List<Creation> ->
            Resource.Success(data = creations)
        },
        onFailure = { throwable ->
            Resource.Failure(throwable)
        },
    )
    emit(resource)
}
