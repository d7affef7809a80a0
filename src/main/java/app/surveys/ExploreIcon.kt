@file:JvmName("ExploreIcon")

package app.surveys

import androidx.compose.ui.graphics.vector.ImageVector
import app.hiking.ui.placeholderIcon

private var exploreIconCache: ImageVector? = null

/** The explore tab's icon: a plain placeholder shape (a diamond), built once and cached. */
val exploreIcon: ImageVector
    get() = exploreIconCache ?: placeholderIcon("Explore") {
        moveTo(12f, 2f)
        lineTo(22f, 12f)
        lineTo(12f, 22f)
        lineTo(2f, 12f)
        close()
    }.also { exploreIconCache = it }
