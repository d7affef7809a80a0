/*
 * Serves several jobs, chosen by renderMode, through one two-argument function. Mode 0 moves a
 * marker to the id held in text. Modes 1 to 4 draw text as composable content. Any other mode
 * builds a bitmap from a context, an optional snapshot and the text.
 */
package app.marker2

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.BitmapResources
import app.snapshot.Snapshot
import app.vitamin.LocalColorScheme
import app.vitamin.TypographyLocal

class MarkerLabelContent(
    internal val text: String?,
    internal val renderMode: Int
) : Function2<Any?, Any?, Any?> {

    // Render modes 1..4 are invoked as composable content.
    private val content: @Composable () -> Unit = { drawContent() }

    @Composable
    fun drawContent() {
        // Only mode 1 accepts a null text, drawing nothing; the other branches assert text is
        // non-null and throw on null.
        when (renderMode) {
            1 -> {
                text?.let {
                    Text(text = it, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
            }

            2 -> {
                val cs = LocalColorScheme.current
                val t = TypographyLocal.current
                Text(
                    text = text!!,
                    color = cs.primaryText,
                    fontWeight = FontWeight.i,
                    style = t.h1Text)
            }

            3 -> {
                val cs = LocalColorScheme.current
                val t = TypographyLocal.current
                Text(
                    text = text!!,
                    color = cs.secondaryText,
                    style = t.caption)
            }

            else -> {
                // Reached by mode 4 from invoke: primary colour, button style, 16 dp horizontal
                // and 8 dp vertical padding.
                val t = TypographyLocal.current
                val cs = LocalColorScheme.current
                Text(
                    text = text!!,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = cs.primaryText,
                    style = t.button)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (renderMode) {
            0 -> {
                val marker = p1 as MapMarker
                p2 as String

                marker.detachFromMap()
                // The marker's style entries are removed before the rename and added again after
                // it; p2 is only type-checked.
                marker.markerId = text!!
                marker.attachToMap()
            }
            1, 2, 3, 4 -> {
                // Calls the composable content directly, with p1 as the Composer and p2 as the int
                // argument.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p1 as Composer, (p2 as Number).toInt())
            }
            else -> {
                val context = p1 as Context
                val snapshot = p2 as? Snapshot
                // Only this branch returns a value; the others fall through to Unit.
                return BitmapResources.create(context, snapshot, text)
            }
        }
        return Unit
    }
}
