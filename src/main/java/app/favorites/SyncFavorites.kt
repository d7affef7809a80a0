package app.favorites

import app.logging.LoggerHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Merges by id: remote-only entries are appended, and shared ids keep the local entry but take the
 * newer updateTime.
 */
class SyncFavorites(private val repository: FavoritesRepository) {

    suspend operator fun invoke(
        localFavorites: List<FavoriteRoute>,
        remoteFavorites: Result<List<FavoriteRoute>>
    ): LoggedInFavorites = if (remoteFavorites.isSuccess) {
        val remoteList = remoteFavorites.getOrThrow()
        val mutableFavorites = localFavorites.toMutableList()
        merge@ for (remoteFavorite in remoteList) {
            // Lookup goes against the original local list, so each remote entry is matched only
            // with local state.
            val localFavorite = localFavorites.find { it.id == remoteFavorite.id }
            if (localFavorite == null) {
                mutableFavorites.add(remoteFavorite)
                continue@merge
            }
            mutableFavorites.remove(localFavorite)
            mutableFavorites.add(
                localFavorite.copy(
                    updateTime = maxOf(localFavorite.updateTime, remoteFavorite.updateTime)
                )
            )
        }

        // The result is sorted oldest first by updateTime, so the order of the merge loop has no
        // effect.
        LoggedInFavorites(
            favoritesList = mutableFavorites.sortedBy { it.updateTime },
            moderationStatus = ModerationStatus.active
        )
    } else {
        val error = remoteFavorites.exceptionOrNull()
        // A no-internet ExceptionsResult marks the list offline without logging; any other failure
        // is logged and marked pending, and local favorites are kept either way.
        LoggedInFavorites(
            favoritesList = localFavorites.sortedBy { it.updateTime },
            moderationStatus = when (error) {
                is ExceptionsResult -> ModerationStatus.offline
                else -> ModerationStatus.pending.also {
                    LoggerHolder.logger.e(error, "Error while getting remote favorites")
                }
            }
        )
    }

    // Emits the remote favorites while connected, otherwise a single no-internet failure
    suspend fun FlowCollector<Result<List<FavoriteRoute>>>.emitRemoteFavorites(isConnected: Boolean) {
        emitAll(
            if (isConnected) {
                val remoteSource = repository.remoteSource
                remoteSource.favorites.map { remoteSource.toResult(it) }
            } else {
                // Uses ExceptionsResult so that invoke reports offline rather than pending.
                flowOf(
                    Result.failure<List<FavoriteRoute>>(
                        ExceptionsResult("Cannot retrieve favorite, no internet")
                    )
                )
            }
        )
    }
}
