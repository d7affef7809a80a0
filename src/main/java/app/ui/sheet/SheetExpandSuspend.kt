package app.ui.sheet

import kotlinx.coroutines.CoroutineScope
import app.flow3.y4_2
import app.flow3.z4_2

class SheetExpandSuspend(
	val holder: SheetHolder,
) : suspend (CoroutineScope) -> Unit {
	// Moves to HalfExpanded when the sheet has that anchor, otherwise to Expanded
	override suspend fun invoke(scope: CoroutineScope) {
		with(holder.state) {
			y4_2.b(
				this,
				if (!b.c().containsKey(z4_2.HalfExpanded)) z4_2.Expanded else z4_2.HalfExpanded,
			)
		}
	}
}
