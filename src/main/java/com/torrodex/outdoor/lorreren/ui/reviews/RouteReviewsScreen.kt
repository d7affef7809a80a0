/*
 * Renders the route's reviews from the view model's reviewsState. A back button always sits at the
 * top. Below it the screen shows a progress bar while the state is Initial. Once loaded, it shows
 * an error text if the load failed, or else an optional stats heading above a scrolling list of
 * reviews.
 */
package com.torrodex.outdoor.lorreren.ui.reviews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.route3.ReviewDto
import com.torrodex.quechuafinder.R
import reviews.ReviewsDataState
import kotlin.math.roundToInt

/**
 * Plain form of the route reviews screen (`/route/{routeId}/reviews`): the first commit names it but holds no body.
 * It shows the route's review stats and each review (first name, rating, date, comment) as the
 * view model loads them; back leaves the screen ([onBack]).
 */
@Composable
fun RouteReviewsScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: RouteReviewsViewModel = hiltViewModel(),
) {
    // collectAsState subscribes to the state flow while the screen is in composition, and each new
    // value recomposes the screen.
    val state by viewModel.reviewsState.collectAsState()
    Column(modifier) {
        TextButton(onClick = onBack, modifier = Modifier.padding(8.dp)) {
            Text(stringResource(R.string.s4_reviews_back_button))
        }
        // The value is bound to current because a delegated property cannot be smart-cast, and the
        // Loaded branch needs the cast to read reviews.
        when (val current = state) {
            ReviewsDataState.Initial -> LinearProgressIndicator(Modifier.fillMaxWidth())
            is ReviewsDataState.Loaded -> {
                // getOrNull turns a failed load into null, so a failure takes the error branch
                // instead of the list.
                val reviews = current.reviews.getOrNull()
                if (reviews == null) {
                    Text(stringResource(R.string.s4_reviews_error), modifier = Modifier.padding(16.dp))
                } else {
                    // The heading appears only when stats exist. The average is rounded to one
                    // decimal: 4.26 becomes 42.6, then 43, then 4.3. The fixed 5 matches the /5
                    // shown on each review row.
                    reviews.reviewsStats?.let { stats ->
                        Text(
                            stringResource(
                                R.string.route_sheet_reviews_title,
                                ((stats.averageRating * 10).roundToInt() / 10.0f).toString(),
                                5,
                                stats.count,
                            ),
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.padding(16.dp),
                        )
                    }
                    // LazyColumn composes only the rows on screen, so a long review list stays
                    // cheap to show.
                    LazyColumn(Modifier.fillMaxWidth()) {
                        // filterIsInstance keeps only the ReviewDto elements, so each row reads
                        // their fields without casting.
                        items(reviews.reviews.filterIsInstance<ReviewDto>()) { review ->
                            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                                // The label line joins first name, rating and date with two
                                // spaces. A rating of 4, for example, reads 4/5.
                                Text("${review.firstname}  ${review.rating}/5  ${review.date}", style = MaterialTheme.typography.labelLarge)
                                // A review without a comment gets no second line at all.
                                review.comment?.let { Text(it) }
                            }
                        }
                    }
                }
            }
        }
    }
}
