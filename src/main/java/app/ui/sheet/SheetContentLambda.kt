package app.ui.sheet

import androidx.compose.runtime.Composer
import app.layout.b0_2
import s4.l_2
import v70.g_2

// Sheet content that draws nothing
object SheetContentLambda : g_2<b0_2, l_2, Composer, Int, Unit> {
	/**
	 * Ignores all four arguments, so the changed flags never matter here.
	 */
	override fun G(
		scope: b0_2,
		entry: l_2,
		composer: Composer,
		changed: Int,
	) {
	}
}
