package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

// The elevation gain/loss row of the route sheet's elevation section (the merged
// app/ui/ComposableUtilsKt.kt's TwoLabelRow, lines as they were).

@Composable
fun TwoLabelRow(
    first: Int,
    second: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SectionDivider()
        EqualWeightRow(
            listOf<@Composable () -> Unit>(
                { ElevationGainLabel(first) },
                { ElevationLossLabel(second) },
            ),
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(AppTheme.colors.surface),
        )
    }
}
