package app.ui.draw

import h0.i0_2
import kotlinx.coroutines.CoroutineScope

class CounterDecrementSuspend(
	val scrollState: i0_2,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		with(scrollState) {
			// Subtracts one from i(); nothing here stops the result going below zero.
			i0_2.q(this, i() - 1)
		}
	}
}
