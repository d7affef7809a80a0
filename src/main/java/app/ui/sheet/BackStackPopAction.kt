/*
 * Handles a NavBackStackEntry against the navigator's state, reading the tracked entry set anew on
 * every call.
 */
package app.ui.sheet

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator

class BackStackPopAction(
	navigator: SheetHolder,
	backStackEntries: MutableState<Set<NavBackStackEntry>>,
	val kind: Int,
) : Function1<NavBackStackEntry, Unit> {
	/**
	 * The SheetHolder is stored only through its Navigator type, and the entry set only as
	 * read-only State.
	 */
	val navigator: Navigator<*> = navigator
	val backStackEntries: State<Set<NavBackStackEntry>> = backStackEntries

	// Kind 0 marks every listed entry; any other kind marks the given entry if listed, else pops it
	fun handleEntry(entry: NavBackStackEntry) {
		when (kind) {
			0 -> {
				val navigatorState = navigator.state
				for (e in backStackEntries.value) navigatorState.markTransitionComplete(e)
			}

			else ->
				if (entry in backStackEntries.value) {
					navigator.state.markTransitionComplete(entry)
				} else {
					// Pops this entry and all entries above it without saving their state.
					navigator
						.state
						.pop(entry, false)
				}
		}
	}

	override fun invoke(entry: NavBackStackEntry) = handleEntry(entry)
}
