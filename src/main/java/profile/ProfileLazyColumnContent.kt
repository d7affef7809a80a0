/*
 * Builds the profile's lazy column from the profile and the paging state of its activities. The
 * header always comes first. With activities present it adds stats, a divider, a spacer and one
 * keyed row per activity; otherwise it adds an empty header once refresh and append have both
 * stopped loading. At most one trailing status item follows.
 */
package profile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import ui.model.ActivityUi
import ui.model.ProfileUi
import ui.model.UserStatsUi

private fun ProfileLazyColumnContent(
    activities: LazyPagingItems<ActivityUi>,
    profile: ProfileUi?,
    onEditProfile: () -> Unit,
    onSettings: () -> Unit,
    onExplore: () -> Unit,
    onSearch: (String) -> Unit,
    onLogin: () -> Unit,
): LazyListScope.() -> Unit = {
    item { ProfileHeader(profile, onEditProfile, onSettings) }

    if (activities.itemCount > 0) {
        // Stats appear only when both the profile and its stats are non-null.
        val stats: UserStatsUi? = profile?.userStats
        if (stats != null) {
            item { UserStatsHeader(stats) }
        }

        item { ItemDivider(onExplore) }
        item { ItemSpacer() }
        // Keys and content types from the paging items keep each row's identity as pages load.
        items(
            count = activities.itemCount,
            key = activities.itemKey(),
            contentType = activities.itemContentType(),
        ) { index ->
            ActivityItem(activities, index, onSearch)
        }
    } else if (activities.loadState.refresh is LoadState.NotLoading && activities.loadState.append is LoadState.NotLoading) {
        // No activities and nothing left to load
        item { EmptyHeader(onLogin) }
    }

    if (activities.loadState.refresh is LoadState.Loading && activities.itemCount == 0) {
        // Full-screen loading shows only while refresh runs with no items; a refresh over existing
        // items falls through, so one that coincides with an append shows the footer instead.
        item { LoadingContent() }
    } else if (activities.loadState.append is LoadState.Loading) {
        item { LoadingFooter() }
    } else if (activities.loadState.refresh is LoadState.Error) {
        item { ErrorContent() }
    } else if (activities.loadState.append is LoadState.Error) {
        item { ErrorFooter() }
    }
}
