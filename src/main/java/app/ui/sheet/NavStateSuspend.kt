package app.ui.sheet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import compose.lambdas.l3_2
import compose.lambdas.x1_2
import androidx.navigation.NavBackStackEntry

/**
 * Collects the navigator's back stack while [SheetHolder.expanded] is set, otherwise an empty list,
 * through [FlowCollectSuspend] into the produced state.
 */
class NavStateSuspend(
	val holder: SheetHolder,
) : suspend (x1_2) -> Unit {
	override suspend fun invoke(state: x1_2) {
		val flow: Flow<*> =
			if (holder.expanded.value) {
				holder.b().e
			} else {
				// A state flow never completes, so this branch suspends until cancelled.
				MutableStateFlow(emptyList<NavBackStackEntry>())
			}

		val wrapped = FlowCollectSuspend(flow, holder)
		val mapped = kotlinx.coroutines.flow.flow(wrapped)
		mapped.collect(l3_2(state, 4))
	}
}
