/*
 * Draws a button's inner content from a label and a kind number, as either a fixed icon or the
 * label as text. Every branch first runs the same skip test on the changed mask and returns early
 * if it passes. Otherwise the branch draws through drawIcon or drawText with the composer it was
 * handed. Kind 2's vector is assembled from path commands on first use and then shared through
 * IconCache.mic. Kind 4 reads its text style from TypographyLocal.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.icons.IconCache
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import app.vitamin.TypographyLocal
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.material.Icon

/**
 * label is the content description for icons and the visible string for text. kind picks the
 * branch.
 */
internal class LabelContent(
    private val label: String,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

    // kinds 0..3 draw an icon described by the label, kind 4 and above draw the label as text
    @OptIn(InternalComposeApi::class)
    private fun renderContent(composer: Composer, changed: Int) {
        val flags = flags
        when (this.kind) {
            0 -> {
                // changed and 0xb keeps bits 0, 1 and 3, and the branch may skip only when that
                // equals 2. For example, changed 2 gives 2 and can skip, while changed 0 or 3
                // gives 0 or 3 and always draws.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Kinds 0, 1 and 3 use Material's prebuilt Menu, Close and ArrowBack vectors, so
                // they need no caching here.
                drawIcon(Icons.Filled.Menu, label, composer)
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                drawIcon(Icons.Filled.Close, label, composer)
            }
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // the microphone vector is built once and cached
                var icon = IconCache.mic
                // A null cache means no earlier draw has built the vector. The result is stored in
                // IconCache.mic, so later draws find it set and reuse it.
                if (icon == null) {
                    // The 24 by 24 viewport matches the 24.dp default size, so one path unit maps
                    // to one dp.
                    val builder = ImageVector.Builder(
                        name = "Mic",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                    )
                    val fill = SolidColor(Color(0xFF000000))
                    // Three subpaths follow, each opened with moveTo and ended with close, and all
                    // are painted by the one solid brush.
                    val path = PathBuilder()
                    path.moveTo(12.0001f, 3.0f)
                    path.curveTo(11.2044f, 3.0f, 10.4413f, 3.3161f, 9.8787f, 3.8787f)
                    path.curveTo(9.3161f, 4.4413f, 9.0f, 5.2043f, 9.0f, 6.0f)
                    path.verticalLineTo(10.0f)
                    path.curveTo(9.0f, 10.7956f, 9.3161f, 11.5587f, 9.8787f, 12.1213f)
                    path.curveTo(10.4413f, 12.6839f, 11.2044f, 13.0f, 12.0001f, 13.0f)
                    path.curveTo(12.7957f, 13.0f, 13.5588f, 12.6839f, 14.1214f, 12.1213f)
                    path.curveTo(14.684f, 11.5587f, 15.0001f, 10.7956f, 15.0001f, 10.0f)
                    path.verticalLineTo(6.0f)
                    path.curveTo(15.0001f, 5.2043f, 14.684f, 4.4413f, 14.1214f, 3.8787f)
                    path.curveTo(13.5588f, 3.3161f, 12.7957f, 3.0f, 12.0001f, 3.0f)
                    path.close()
                    path.moveTo(12.0001f, 1.0f)
                    path.curveTo(12.6567f, 1.0f, 13.3068f, 1.1293f, 13.9135f, 1.3806f)
                    path.curveTo(14.5201f, 1.6319f, 15.0713f, 2.0002f, 15.5356f, 2.4645f)
                    path.curveTo(15.9999f, 2.9288f, 16.3682f, 3.4799f, 16.6195f, 4.0866f)
                    path.curveTo(16.8707f, 4.6932f, 17.0001f, 5.3434f, 17.0001f, 6.0f)
                    path.verticalLineTo(10.0f)
                    path.curveTo(17.0001f, 11.3261f, 16.4733f, 12.5979f, 15.5356f, 13.5355f)
                    path.curveTo(14.5979f, 14.4732f, 13.3261f, 15.0f, 12.0001f, 15.0f)
                    path.curveTo(10.674f, 15.0f, 9.4022f, 14.4732f, 8.4645f, 13.5355f)
                    path.curveTo(7.5268f, 12.5979f, 7.0001f, 11.3261f, 7.0001f, 10.0f)
                    path.verticalLineTo(6.0f)
                    path.curveTo(7.0001f, 4.6739f, 7.5268f, 3.4021f, 8.4645f, 2.4645f)
                    path.curveTo(9.4022f, 1.5268f, 10.674f, 1.0f, 12.0001f, 1.0f)
                    path.close()
                    path.moveTo(3.055f, 11.0f)
                    path.horizontalLineTo(5.07f)
                    path.curveTo(5.3123f, 12.6648f, 6.1459f, 14.1867f, 7.4183f, 15.2873f)
                    path.curveTo(8.6906f, 16.3879f, 10.3167f, 16.9936f, 11.9991f, 16.9936f)
                    path.curveTo(13.6814f, 16.9936f, 15.3075f, 16.3879f, 16.5798f, 15.2873f)
                    path.curveTo(17.8522f, 14.1867f, 18.6858f, 12.6648f, 18.9281f, 11.0f)
                    path.horizontalLineTo(20.9441f)
                    path.curveTo(20.7167f, 13.0287f, 19.8067f, 14.9199f, 18.3633f, 16.3635f)
                    path.curveTo(16.9199f, 17.8071f, 15.0287f, 18.7174f, 13.0001f, 18.945f)
                    path.verticalLineTo(23.0f)
                    path.horizontalLineTo(11.0001f)
                    path.verticalLineTo(18.945f)
                    path.curveTo(8.9712f, 18.7176f, 7.0798f, 17.8074f, 5.6362f, 16.3638f)
                    path.curveTo(4.1926f, 14.9202f, 3.2825f, 13.0289f, 3.055f, 11.0f)
                    path.close()
                    // No stroke brush is passed, so only the fill is drawn and the stroke settings
                    // have no visible effect.
                    builder.addPath(
                        pathData = path.nodes,
                        pathFillType = PathFillType.NonZero,
                        fill = fill,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineMiter = 4.0f,
                    )
                    icon = builder.build()
                    IconCache.mic = icon
                }
                drawIcon(icon, label, composer)
            }
            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The auto-mirrored arrow flips horizontally in right-to-left layouts.
                drawIcon(Icons.AutoMirrored.Filled.ArrowBack, label, composer)
            }
            4 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(1711981310)
                // The typography comes from the nearest TypographyLocal provider, and its button
                // style is used for the text.
                val typography = composer.consume(TypographyLocal.local)
                composer.endReplaceableGroup()
                drawText(label, typography.button, composer)
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Any kind outside 0 to 4, negatives included, passes a null style, so Text keeps
                // its own default style.
                drawText(label, null, composer)
            }
        }
    }
    // Material's icon and text, drawn with the composer this lambda is given.
    @Suppress("UNCHECKED_CAST")
    private fun drawIcon(icon: ImageVector, label: String, composer: Composer) {
        val content: @Composable () -> Unit = { Icon(icon, label) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun drawText(label: String, style: TextStyle?, composer: Composer) {
        val content: @Composable () -> Unit = { if (style != null) Text(label, style = style) else Text(label) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
