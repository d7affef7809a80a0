/*
 * Builds a 24 dp filled black heart icon on the first read of HeartIcon and keeps it in the public
 * heartIcon field, so later reads return that same instance.
 */
@file:JvmName("HeartIcon")

package app.util4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp

/*
 * The filled heart of the favourites tab: the heart-icon role of the merged util4 AppUtils, its
 * lines as they stand.
 */

@JvmField
var heartIcon: ImageVector? = null

  val HeartIcon: ImageVector
    get() {
      // The !! style check is needed because a mutable top-level var cannot be smart-cast after
      // the null test.
      if (heartIcon != null) return requireNotNull(heartIcon)

      return ImageVector.Builder(
        name = "Heart",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
      ).apply {
        addPath(
          pathData = PathData {
            // Outline runs from the right lobe's top down to the tip at (12, 21.5), around the
            // left lobe, into the centre notch at (12, 5) and back.
            moveTo(16.5f, 3f)
            curveTo(19.538f, 3f, 22f, 5.5f, 22f, 9f)
            curveTo(22f, 16f, 14.5f, 20f, 12f, 21.5f)
            curveTo(9.5f, 20f, 2f, 16f, 2f, 9f)
            curveTo(2f, 5.5f, 4.5f, 3f, 7.5f, 3f)
            curveTo(9.36f, 3f, 11f, 4f, 12f, 5f)
            curveTo(13f, 4f, 14.64f, 3f, 16.5f, 3f)
            close()
          },
          fill = SolidColor(
            Color.Black,
          ),
        )
      }.build().also { heartIcon = it }
    }
