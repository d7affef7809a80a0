package app.completion

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.battery.BottomSheetContent
import com.torrodex.outdoor.create.ui.tracking.end.TrackingEndBottomSheetViewModel
import com.torrodex.quechuafinder.R

/*
 * The recording's end sheet (`/create/tracking/end?sessionId={sessionId}`): the TrackingEndBottomSheet
 * and EndTrackingSheet roles of app/logging/SdkUtils.kt (out), their lines as they stand with the view
 * model's calls named as the built view model's helpers: the events go through EndTrackingCoroutine,
 * dismiss and back through SheetActionReference(0), stop through SheetActionReference(1). The buttons
 * are kind 1 of app/battery/BottomSheetContent.kt.
 */

/**
 * Stop ends the session, which becomes a completion whose id goes to [goToCompletion]; cancel (or
 * back) leaves the recording going and [hideSheet] closes the sheet.
 */
@Composable
fun TrackingEndBottomSheet(
    goToCompletion: (Any?) -> Unit,
    hideSheet: () -> Unit,
    viewModel: TrackingEndBottomSheetViewModel = hiltViewModel(),
) {
    LaunchedEffect(viewModel) {
        EndTrackingCoroutine(viewModel, goToCompletion, hideSheet).run()
    }
    EndTrackingSheet(
        hideSheet = SheetActionReference(0, viewModel),
        endTracking = SheetActionReference(1, viewModel),
    )
    BackHandler {
        SheetActionReference(0, viewModel).invoke()
    }
}

@Composable
fun EndTrackingSheet(hideSheet: () -> Unit, endTracking: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.contribution_tracking_bottom_sheet_end_title), style = MaterialTheme.typography.titleLarge)
        BottomSheetContent(onConfirm = endTracking, onDismiss = hideSheet, kind = 1).Content()
    }
}
