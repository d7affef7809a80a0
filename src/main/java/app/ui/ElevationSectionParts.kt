package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose3.ElevationPoint
import com.torrodex.quechuafinder.R

// What the route sheet's elevation section (ElevationProfileSection, TwoLabelRow) calls and the
// fragment defines nowhere, in plain form.

/** Whether an expandable card shows its content. */
enum class ExpandableState { EXPANDED, COLLAPSED }

@Composable
fun rememberExpandableState(initial: ExpandableState): MutableState<ExpandableState> = rememberSaveable { mutableStateOf(initial) }

/** A card whose [header] always shows; a click on it shows or hides [content]. */
@Composable
fun ExpandableCard(
    modifier: Modifier,
    state: MutableState<ExpandableState>,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Card(modifier) {
        Column {
            Box(Modifier.clickable {
                state.value = if (state.value == ExpandableState.EXPANDED) ExpandableState.COLLAPSED else ExpandableState.EXPANDED
            }) { header() }
            if (state.value == ExpandableState.EXPANDED) content()
        }
    }
}

@Composable
fun SectionDivider() = HorizontalDivider()

/** [items] side by side, each as wide as the others. */
@Composable
fun EqualWeightRow(items: List<@Composable () -> Unit>, modifier: Modifier) {
    Row(modifier) { items.forEach { item -> Box(Modifier.weight(1f)) { item() } } }
}

@Composable
fun ElevationGainLabel(metres: Int) = Text(stringResource(R.string.rsheet_elevation_gain, metres))

@Composable
fun ElevationLossLabel(metres: Int) = Text(stringResource(R.string.rsheet_elevation_loss, metres))

/** The elevation over the distance of [data], [heightDp] high; a touch runs [onTouch]. */
@Composable
fun ElevationProfileChart(data: List<ElevationPoint>, heightDp: Int, modifier: Modifier, onTouch: () -> Unit) {
    val color = MaterialTheme.colorScheme.primary
    Canvas(modifier.height(heightDp.dp).clickable(onClick = onTouch)) {
        if (data.size < 2) return@Canvas
        val length = data.maxOf { it.distance }.coerceAtLeast(1).toFloat()
        val low = data.minOf { it.elevation }
        val range = (data.maxOf { it.elevation } - low).coerceAtLeast(1).toFloat()
        fun at(point: ElevationPoint) = Offset(size.width * point.distance / length, size.height * (1f - (point.elevation - low) / range))
        val line = Path().apply {
            moveTo(at(data.first()).x, at(data.first()).y)
            data.drop(1).forEach { at(it).let { p -> lineTo(p.x, p.y) } }
        }
        drawPath(line, color, style = Stroke(width = 2.dp.toPx()))
    }
}
