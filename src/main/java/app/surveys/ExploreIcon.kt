@file:JvmName("ExploreIcon")

package app.surveys

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

private var exploreIconCache: ImageVector? = null

/** The explore tab's icon: a plain placeholder shape (a diamond), built once and cached. */
val exploreIcon: ImageVector
    get() = exploreIconCache ?: ImageVector.Builder(
        name = "Explore",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        addPath(
            pathData = PathData {
                moveTo(12f, 2f)
                lineTo(22f, 12f)
                lineTo(12f, 22f)
                lineTo(2f, 12f)
                close()
            },
            fill = SolidColor(Color.Black),
        )
    }.build().also { exploreIconCache = it }
