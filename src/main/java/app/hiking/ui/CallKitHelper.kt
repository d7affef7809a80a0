@file:JvmName("CallKitHelper")

package app.hiking.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

/** A tab icon with no art of its own: one plain black shape on a 24 dp viewport. */
fun placeholderIcon(name: String, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(
        name = name,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply { addPath(pathData = PathData(shape), fill = SolidColor(Color.Black)) }.build()

private var favoritesIconCache: ImageVector? = null

/** The favourites tab's icon when not selected: a plain placeholder shape (a ring), built once and cached. */
val favoritesIcon: ImageVector
    get() = favoritesIconCache ?: placeholderIcon("Favorites") {
        moveTo(12f, 2f)
        arcTo(10f, 10f, 0f, true, true, 11.99f, 2f)
        close()
        moveTo(12f, 4f)
        arcTo(8f, 8f, 0f, true, false, 12.01f, 4f)
        close()
    }.also { favoritesIconCache = it }
