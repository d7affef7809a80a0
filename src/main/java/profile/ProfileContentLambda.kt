/*
 * Renders the profile error view, full content and empty placeholder with sample data and no-op
 * callbacks, and defines a connectivity comparison that ignores the new state.
 */
package profile

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.network3.ConnectivityState
import route.SportType
import ui.model.ActivityUi
import ui.model.ProfileUi
import ui.model.UserStatsUi
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimePeriod

@Composable
private fun ProfileErrorContentPreview() {
    ProfileErrorContent {}
}

// Profile screen filled with sample data and a single paged activity.
@Composable
private fun ProfileContentPreview() {
    // The timestamp comes from the system clock on each composition; the other values are fixed
    // sample text and numbers.
    val profile = ProfileUi(
        "Test",
        Clock.System.now(),
        "https://picsum.photos/200",
        "Logoden biniou degemer mat an penn ar bed geniterv anzav Oskaleg wrierez chokolad maneg,l",
        UserStatsUi(1000, DateTimePeriod.parse(""), 100),
    )
    val activities = listOf(
        ActivityUi(
            "aaa",
            "title",
            Clock.System.now(),
            "",
            "https://picsum.photos/1000",
            SportType.HIKING,
            1000,
            DateTimePeriod.parse(""),
            20,
            4,
        ),
    )
    // Wrapping a fixed list in one PagingData emission gives the lazy paging items a single page,
    // so the content shows a row without any pager or network.
    val pagingItems = flowOf(PagingData.from(activities)).collectAsLazyPagingItems()
    // EmptyStringHandler fills the String callback; every other handler is an empty lambda.
    ProfileContent(profile, pagingItems, {}, {}, EmptyStringHandler, {}, {})
}

@Composable
private fun ProfileEmptyPlaceholderPreview() {
    ProfileEmptyPlaceholder {}
}

// Treats a new state as unchanged as long as the previous one was online.
private val skipWhileOnline: (ConnectivityState, ConnectivityState) -> Boolean =
    { old, _ -> old == ConnectivityState.ONLINE }
