/*
 * Builds the outlined user icon as a 24 by 24 vector and keeps it in userIcon, so the path is
 * built only on the first read of UserIcon and reused after that.
 */
@file:JvmName("UserIcon")

package app.create.support

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/*
 * The outlined user of the profile tab: the user-icon role of the merged create/support AppUtils,
 * its lines as they stand (the getter's name mended to the icon's name).
 */

    @JvmField
    var userIcon: ImageVector? = null

    val UserIcon: ImageVector
        get() {
            // A non-null userIcon is returned as is. Setting the field back to null makes the next
            // read build a new vector.
            userIcon?.let { return it }

            // The viewport matches the default size, so one path unit is one dp.
            return ImageVector.Builder(
                name = "User",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The shoulders form a closed band two units thick. An outer half circle of
                    // radius 8 around (12, 23) runs from x 4 to 20, and an inner one of radius 6
                    // runs back from x 18 to 6.
                    moveTo(4.0f, 23.0f)
                    curveTo(4.0f, 20.8783f, 4.8429f, 18.8434f, 6.3432f, 17.3431f)
                    curveTo(7.8434f, 15.8429f, 9.8783f, 15.0f, 12.0f, 15.0f)
                    curveTo(14.1217f, 15.0f, 16.1566f, 15.8429f, 17.6569f, 17.3431f)
                    curveTo(19.1571f, 18.8434f, 20.0f, 20.8783f, 20.0f, 23.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.0f, 21.4087f, 17.3679f, 19.8826f, 16.2426f, 18.7574f)
                    curveTo(15.1174f, 17.6321f, 13.5913f, 17.0f, 12.0f, 17.0f)
                    curveTo(10.4087f, 17.0f, 8.8826f, 17.6321f, 7.7574f, 18.7574f)
                    curveTo(6.6321f, 19.8826f, 6.0f, 21.4087f, 6.0f, 23.0f)
                    horizontalLineTo(4.0f)
                    close()
                    // The head's outer edge is a circle of radius 6 around (12, 8). It is drawn
                    // bottom, left, top, right.
                    moveTo(12.0f, 14.0f)
                    curveTo(8.685f, 14.0f, 6.0f, 11.315f, 6.0f, 8.0f)
                    curveTo(6.0f, 4.685f, 8.685f, 2.0f, 12.0f, 2.0f)
                    curveTo(15.315f, 2.0f, 18.0f, 4.685f, 18.0f, 8.0f)
                    curveTo(18.0f, 11.315f, 15.315f, 14.0f, 12.0f, 14.0f)
                    close()
                    // This circle has radius 4 and is drawn in the opposite direction. Under the
                    // NonZero fill its winding cancels the outer circle's, so its inside stays
                    // empty and the head shows as a ring.
                    moveTo(12.0f, 12.0f)
                    curveTo(14.21f, 12.0f, 16.0f, 10.21f, 16.0f, 8.0f)
                    curveTo(16.0f, 5.79f, 14.21f, 4.0f, 12.0f, 4.0f)
                    curveTo(9.79f, 4.0f, 8.0f, 5.79f, 8.0f, 8.0f)
                    curveTo(8.0f, 10.21f, 9.79f, 12.0f, 12.0f, 12.0f)
                    close()
                }
            }.build().also { userIcon = it }
        }
