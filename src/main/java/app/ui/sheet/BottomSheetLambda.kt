/*
 * Captures the state, styling and content of one BottomSheetHost call and replays them with
 * whatever composer it is invoked with as a (Composer, Int) function.
 */
package app.ui.sheet

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.changeflags.interleaveBits
import app.compose.utils.BottomSheetHost
import androidx.compose.ui.graphics.Shape

class BottomSheetLambda(
	val sheetState: SheetHolder,
	val modifier: Modifier,
	val shape: Shape,
	val elevation: Float,
	val containerColor: Long,
	val contentColor: Long,
	val scrimColor: Long,
	val content: Function2<Composer, Int, Unit>,
	val changed: Int,
	val changedBits: Int,
) : Function2<Composer, Int, Unit> {
	override fun invoke(
		composer: Composer,
		i: Int,
	) {
		// The Int argument goes unused; changed gets bit 0 set before interleaveBits, while
		// changedBits is forwarded unchanged.
		BottomSheetHost(
			sheetState = sheetState,
			modifier = modifier,
			shape = shape,
			elevation = elevation,
			containerColor = containerColor,
			contentColor = contentColor,
			scrimColor = scrimColor,
			content = content,
			composer = composer,
			changed = interleaveBits(changed or 1),
			changedBits = changedBits,
		)
	}
}
