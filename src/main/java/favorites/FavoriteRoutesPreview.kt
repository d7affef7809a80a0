/*
 * Holds composable previews for each favorites screen state (a filled list, empty, loading and
 * error), each filling the whole available size.
 */
package favorites

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.favorite.FavoriteUiModel
import route.Difficulty
import route.RouteReviewsStatsUiModel
import route.SportType
import v80.Timestamp
import app.singleton.FavoritesContent
import app.singleton.FavoritesEmptyState
import app.singleton.FavoritesErrorState
import app.singleton.FavoritesLoadingState
import app.ui.util.toItemList
import app.routes.model2.RouteStatus

/** Previews of the favorites screen states. */
object FavoriteRoutesPreview {
    /**
     * Builds three favorites that share sport, difficulty and status. They differ in reviews
     * (none, a single 5.0 rating, and 4.8 from 123) and in title length, the third being much
     * longer. They are then handed to FavoritesContent with no-op item callbacks.
     */
    val favoritesList: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxSize()
        val sport = SportType.HIKING
        val difficulty = Difficulty.EASY
        val status = RouteStatus.DOWNLOADED
        val first = FavoriteUiModel(
            "", "Route num\u00e9ro une", null, sport, difficulty,
            Timestamp.parse(""), 157, "https://picsum.photos/1000", status,
        )
        val second = FavoriteUiModel(
            "", "Route num\u00e9ro deux", RouteReviewsStatsUiModel(5.0, 1), sport, difficulty,
            Timestamp.parse(""), 157, "https://picsum.photos/1000", status,
        )
        val third = FavoriteUiModel(
            "", "Route num\u00e9ro trois n\u00b03 III  number three numero tres",
            RouteReviewsStatsUiModel(4.8, 123), sport, difficulty,
            Timestamp.parse(""), 157, "https://picsum.photos/1000", status,
        )
        FavoritesContent(
            arrayOf(first, second, third).toItemList(),
            true,
            false,
            FavoriteNavBuilder::favoriteItemAccepted,
            FavoriteNavBuilder::favoriteItemAccepted,
            modifier,
        )
    }

    /**
     * Empty state wired to the no-op action from EmptyAction.
     */
    val emptyState: @Composable () -> Unit = {
        FavoritesEmptyState(Modifier.fillMaxSize(), EmptyAction.emptyStateAction)
    }

    /**
     * Loading state takes only the modifier, so it needs no callbacks.
     */
    val loadingState: @Composable () -> Unit = {
        FavoritesLoadingState(Modifier.fillMaxSize())
    }

    /**
     * Error state gets EmptyAction's no-op error callback, so its action does nothing here.
     */
    val errorState: @Composable () -> Unit = {
        FavoritesErrorState(Modifier.fillMaxSize(), EmptyAction.errorStateAction, false)
    }
}
