package app.ui.sheet

import androidx.compose.runtime.State
import compose.lambdas.l1_2
import s4.l_2
import s4.t0_2

class BackStackPopAction(
	navigator: SheetHolder,
	backStackEntries: l1_2<Set<l_2>>,
	val kind: Int,
) : Function1<l_2, Unit> {
	val navigator: t0_2<*> = navigator
	val backStackEntries: State<Set<l_2>> = backStackEntries

	// Kind 0 marks every listed entry; any other kind marks the given entry if listed, else pops it
	fun handleEntry(entry: l_2) {
		when (kind) {
			// Kind 0 ignores the entry argument. With an empty set, nothing is marked.
			0 -> {
				val navigatorState = navigator.b()
				for (e in backStackEntries.value) navigatorState.b(e)
			}

			else ->
				if (entry in backStackEntries.value) {
					navigator.b().b(entry)
				} else {
					navigator
						.b()
						.c(entry, false)
				}
		}
	}

	override fun invoke(entry: l_2) = handleEntry(entry)
}
