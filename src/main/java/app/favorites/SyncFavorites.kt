/*
 * Combines the server's favourite routes with the locally downloaded ones into one
 * LoggedInFavorites list plus a ModerationStatus. The secondary constructor builds the repository
 * chain from the owner's target, cast to RouteDownloadRepository. In a flow, remoteStep maps the
 * connectivity flag to a stream of remote results. mergeStep then hands each result, with the
 * local list, to invoke, which does the merge.
 */
package app.favorites

import logging.LoggerHolder
import app.dispatch2.DispatchDelegate
import app.flow.emit.RouteDownloadRepository
import app.routes.model2.FavoriteRoute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class SyncFavorites(private val repository: FavoritesRepository) {

    /** The favourites flow's steps over the favourites repository of [owner] (kind 1). */
    constructor(owner: DispatchDelegate) :
        this(FavoritesRepository(FavoritesRemoteSource(owner.target as RouteDownloadRepository)))

    /** Step of the favourites flow: connected or not in, the server's favourites out. */
    @JvmField
    val remoteStep: suspend FlowCollector<Result<List<FavoriteRoute>>>.(Boolean) -> Unit =
        { isConnected -> emitRemoteFavorites(isConnected) }

    /** Step of the favourites flow: the server's and the downloaded favourites in, merged. */
    @JvmField
    val mergeStep: suspend (Result<List<FavoriteRoute>>, List<FavoriteRoute>) -> LoggedInFavorites =
        { remote, local -> invoke(local, remote) }

    suspend operator fun invoke(
        localFavorites: List<FavoriteRoute>,
        remoteFavorites: Result<List<FavoriteRoute>>
    ): LoggedInFavorites = if (remoteFavorites.isSuccess) {
        // getOrThrow cannot throw here, since isSuccess was checked first.
        val remoteList = remoteFavorites.getOrThrow()
        val mutableFavorites = localFavorites.toMutableList()
        merge@ for (remoteFavorite in remoteList) {
            // The lookup runs against the original local list, while edits go to the copy.
            // Example: local A at time 5 and remote A at time 9 give A with the local fields and
            // time 9. Remote B, absent locally, is appended unchanged.
            val localFavorite = localFavorites.find { it.id == remoteFavorite.id }
            if (localFavorite == null) {
                mutableFavorites.add(remoteFavorite)
                continue@merge
            }
            mutableFavorites.remove(localFavorite)
            mutableFavorites.add(
                with(localFavorite) { FavoriteRoute(id, title, routeReviewsStats, sportType, difficultyLevel, duration, length, imageUrl, status,
                    maxOf(localFavorite.updateTime, remoteFavorite.updateTime)
                ) }
            )
        }

        // The merged list is ordered oldest first by updateTime and marked active.
        LoggedInFavorites(
            mutableFavorites.sortedBy { it.updateTime },
            ModerationStatus.active
        )
    } else {
        val error = remoteFavorites.exceptionOrNull()
        // The local favourites are kept on failure. An ExceptionsResult, such as the offline
        // failure from emitRemoteFavorites, yields inactive without logging. Any other failure
        // yields pending and is logged.
        LoggedInFavorites(
            localFavorites.sortedBy { it.updateTime },
            when (error) {
                is ExceptionsResult -> ModerationStatus.inactive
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
                // Each item of the remote source's flow is turned into a Result by that same
                // source.
                remoteSource.favorites.map { remoteSource.toResult(it) }
            } else {
                flowOf(
                    Result.failure<List<FavoriteRoute>>(
                        ExceptionsResult("Cannot retrieve favorite, no internet")
                    )
                )
            }
        )
    }
}
