package app.ui.draw

import h0.i0_2
import kotlinx.coroutines.CoroutineScope

class CounterIncrementSuspend(
	val scrollState: i0_2,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		with(scrollState) {
			// Adds one to the value read from i(); nothing here bounds the result.
			i0_2.q(this, i() + 1)
		}
	}
}
