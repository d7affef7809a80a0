package app.ui6

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** [dp] density-independent pixels in pixels. */
fun Density.toPx(dp: Int): Float = dp.dp.toPx()
