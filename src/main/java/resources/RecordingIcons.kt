/*
 * Builds two vector icons lazily, on first read, each as one black-filled path. Each icon has a 24
 * by 24 viewport at 24 dp, so one path unit is one dp.
 */
package resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

/** The start-recording button's icon: a plain placeholder shape (a filled dot). */
val RecordIcon: ImageVector by lazy {
    ImageVector.Builder(name = "Record", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
        addPath(
            pathData = PathData {
                moveTo(12f, 5f)
                // The arc ends 0.01 left of its start, with large-arc and sweep set, so it runs
                // nearly all the way round a radius-7 circle centred near (12,12). An arc whose
                // end equals its start would draw nothing, and close() fills the gap.
                arcTo(7f, 7f, 0f, true, true, 11.99f, 5f)
                close()
            },
            fill = SolidColor(Color.Black),
        )
    }.build()
}

/** The stop-recording button's icon: a plain placeholder shape (a filled square). */
val StopIcon: ImageVector by lazy {
    ImageVector.Builder(name = "Stop", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
        addPath(
            pathData = PathData {
                // A 12 by 12 square from (6,6) to (18,18), leaving a margin of 6 units on every
                // side.
                moveTo(6f, 6f)
                lineTo(18f, 6f)
                lineTo(18f, 18f)
                lineTo(6f, 18f)
                close()
            },
            fill = SolidColor(Color.Black),
        )
    }.build()
}
