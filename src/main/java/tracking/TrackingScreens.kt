package tracking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.summary.NavigationSummaryUiState
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.flow.StateFlow

/** Screens of the tracking side of the graph. */
object TrackingScreens {

    /**
     * Plain form of the navigation summary screen: the first commit names it but holds no body.
     * It shows the finished route's title, distance, time and climb from the summary's state and
     * the rating card (navigation_summary_rating_title, five stars): a star hands the route id
     * (the navigation's shared view model), the rating and the session's start time (the
     * summary's activity id) to [onRate], which opens the review flow (tagged as the rating's start);
     * close runs [onClose].
     */
    @Composable
    internal fun NavigationSummaryRoute(
        onClose: () -> Unit,
        onRate: (Any?, Any?, Any?) -> Unit,
        sharedViewModel: NavigationSharedViewModel,
        modifier: Modifier = Modifier,
        viewModel: NavigationSummaryViewModel = hiltViewModel(),
    ) {
        @Suppress("UNCHECKED_CAST")
        val state by (viewModel._uiState as StateFlow<NavigationSummaryUiState>).collectAsState()
        Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (state.loading) {
                CircularProgressIndicator()
            }
            val summary = state.navigationSummaryUiModel
            summary?.title?.let { Text(it, style = MaterialTheme.typography.headlineSmall) }
            summary?.distance?.let { Text(stringResource(R.string.s3_summary_distance, it / 1000.0)) }
            summary?.time?.let { Text(stringResource(R.string.s3_summary_time, it.hours, it.minutes)) }
            summary?.upHill?.let { Text(stringResource(R.string.s3_summary_climb, it)) }
            Text(stringResource(R.string.navigation_summary_rating_title), style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (rating in 1..5) {
                    OutlinedButton(onClick = {
                        val routeId = sharedViewModel.getRouteIdWrapper().routeId
                        // As the first commit's StatsEmitter: the rating's start is tagged, then the review opens.
                        if (routeId != null) {
                            viewModel.navigationRepository.endTracking()
                            onRate(routeId, rating, viewModel.activityId ?: 0L)
                        }
                    }) {
                        Text(rating.toString())
                    }
                }
            }
            Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.s3_sheet_close))
            }
        }
    }
}
