package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose3.ElevationPoint

// The route sheet's elevation section (the merged app/ui/ComposableUtilsKt.kt's ElevationProfileSection and
// its ElevationProfileBar, lines as they were): the gain/loss row over the profile chart, in a card open at first.

@Composable
fun ElevationProfileSection(
    elevationGain: Int,
    elevationLoss: Int,
    elevationProfile: List<ElevationPoint>,
    modifier: Modifier = Modifier,
    onElevationProfileTouch: () -> Unit,
) {
    ExpandableCard(
        modifier,
        rememberExpandableState(ExpandableState.EXPANDED),
        { TwoLabelRow(elevationGain, elevationLoss) },
        { ElevationProfileBar(elevationProfile, onTouch = onElevationProfileTouch) },
    )
}

@Composable
private fun ElevationProfileBar(
    data: List<ElevationPoint>,
    modifier: Modifier = Modifier,
    onTouch: () -> Unit,
) {
    ElevationProfileChart(data, 98, modifier.fillMaxWidth(), onTouch)
}
