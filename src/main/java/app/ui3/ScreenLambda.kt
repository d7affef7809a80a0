/*
 * Stores the arguments of one button call so Compose can run it again as a (Composer, Int)
 * function; invoke forwards to render, which picks one of six methods on the captured
 * ButtonDefaults by variant.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

// Re-invokes the button function selected by [variant] with the captured arguments.
class ScreenLambda(
	private val captured: ButtonDefaults,
	private val text: String,
	private val modifier: Modifier,
	private val itemKey: Painter?,
	private val appearance: ButtonType,
	private val style: ScreenStyle,
	private val onClick: () -> Unit,
	private val changed: Int,
	private val defaults: Int,
	private val variant: Int
) : (Composer, Int) -> Unit
{
	override fun invoke(scope: Composer, flags: Int) = render(scope, flags)

	fun render(scope: Composer, flags: Int)
	{
		// Variants 0 to 4 each pick their own method; any other value, including a negative one,
		// falls through to containedColors.
		when (variant)
		{
			// "changed or 1" sets the lowest bit of the stored change mask on each re-run; for
			// example, a changed of 6 is passed as 7.
			0 -> captured.filledColors(changed or 1, defaults, scope, modifier, itemKey, appearance, style, text, onClick)
			1 -> captured.tonalColors(changed or 1, defaults, scope, modifier, itemKey, appearance, style, text, onClick)
			2 -> captured.outlinedColors(changed or 1, defaults, scope, modifier, itemKey, appearance, style, text, onClick)
			3 -> captured.textColors(changed or 1, defaults, scope, modifier, itemKey, appearance, style, text, onClick)
			4 -> captured.elevatedColors(changed or 1, defaults, scope, modifier, itemKey, appearance, style, text, onClick)
			else -> captured.containedColors(changed or 1, defaults, scope, modifier, itemKey, appearance, style, text, onClick)
		}
	}
}
