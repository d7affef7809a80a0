/*
 * Builds the earn-more-points screen from the view model's three states: it narrows the loaded
 * items to the chosen filter, turns the outcome into a list of ContentItem blocks, and lays them
 * out under the top bar and filter row. Filters are matched by their localised label text, so the
 * view model's filter holds the label the member tapped. Any change to items, error or filter
 * recomposes the list.
 */
package com.torrodex.membersdk.membership.earnmorepoints.ui

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.AccountTopBar
import com.torrodex.membersdk.R
import content.ContentItem

/**
 * The earn-more-points screen: filters (all, offers, challenges) over the list of ways to earn
 * points; a tap opens the offer or challenge details through [resultLauncher] (so the list reloads
 * when one reports a change). A failed load or an empty list shows an illustrated message.
 */
@Composable
internal fun EarnMorePointsContentScreen(
    lazyState: Lazy<EarnMorePointsViewModel>,
    resultLauncher: ActivityResultLauncher<Intent>,
) {
    val viewModel = lazyState.value
    val activity = LocalContext.current as EarnMorePointsActivity
    val all = stringResource(R.string.earn_points_filter_all)
    val offers = stringResource(R.string.earn_points_filter_offers)
    val challenges = stringResource(R.string.earn_points_filter_challenges)
    // A null filter means nothing was picked yet, so the "all" label is selected.
    val selected = viewModel.filter.value ?: all
    // With "offers" selected, (false == isChallenge) keeps only offers; with "challenges"
    // selected, (true == isChallenge) keeps only challenges. shown stays null until the first load
    // succeeds.
    val shown = viewModel.items.value?.filter {
        selected == all || (selected == challenges) == it.isChallenge
    }
    val contentItems = when {
        // The error is checked first, so a failed reload shows the error message even when items
        // from an earlier load are still held.
        viewModel.error.value.isNotEmpty() ->
            activity.illustratedMessageItems(
                R.drawable.membership_illustration,
                R.string.earn_points_error_title,
                R.string.earn_points_error_description
            ) + activity.stateContentItem(viewModel.error)
        // Loading without an error shows nothing under the filters.
        shown == null -> emptyList()
        // This covers both an empty response and a filter that matches no item.
        shown.isEmpty() ->
            activity.illustratedMessageItems(
                R.drawable.membership_illustration,
                R.string.earn_points_empty_title,
                R.string.earn_points_empty_description
            )
        else -> shown.map { item ->
            ContentItem {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                        .testTag("earnItem_${item.id}")
                        .clickable {
                            val intent = if (item.isChallenge) {
                                // The two details screens read the id under different keys,
                                // CHALLENGE_ID and OFFER_ID.
                                Intent(activity, ChallengeDetailsActivity::class.java).putExtra("CHALLENGE_ID", item.id)
                            } else {
                                Intent(activity, OfferDetailsActivity::class.java).putExtra("OFFER_ID", item.id)
                            }
                            resultLauncher.launch(intent)
                        }
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(text = item.title, style = MaterialTheme.typography.titleMedium)
                        // item.points is both the plural count and the number put into the text,
                        // e.g. 1 picks the singular form and shows "1".
                        Text(text = pluralStringResource(R.plurals.offer_details_points, item.points, item.points))
                    }
                }
            }
        }
    }
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                AccountTopBar(activity, stringResource(R.string.earn_points_title))
                // Tapping a label stores that label string as the filter, which recomposes with
                // the new selection.
                activity.FilterList(listOf(all, offers, challenges), selected) { viewModel.filter.value = it }
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    // Blocks are drawn in list order inside one scrolling column, not lazily.
                    contentItems.forEach { it.content() }
                }
            }
        }
    }
}
