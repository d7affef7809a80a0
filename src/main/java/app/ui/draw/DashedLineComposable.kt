/*
 * Stores the arguments of a PageProgressBar call and replays them with the supplied composer
 * whenever invoked as a (Composer, Int) function.
 */
package app.ui.draw

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.changeflags.interleaveBits
import app.ui.PageProgressBar

class DashedLineComposable(
	val progress: Int,
	val startProvider: Function0<Float>,
	val modifier: Modifier,
	val color: Long,
	val trackColor: Long,
	val strokeWidth: Float,
	val endProvider: Function0<Float>,
	val changed: Int,
	val changedBits: Int,
) : Function2<Composer, Int, Unit> {
	override fun invoke(
		composer: Composer,
		i: Int,
	) {
		// The Int argument is ignored; changed has bit 0 set before interleaveBits, and
		// changedBits is passed as is.
		PageProgressBar(
			progress = progress,
			startProvider = startProvider,
			modifier = modifier,
			color = color,
			trackColor = trackColor,
			strokeWidth = strokeWidth,
			endProvider = endProvider,
			composer = composer,
			changed = interleaveBits(changed or 1),
			changedBits = changedBits,
		)
	}
}
