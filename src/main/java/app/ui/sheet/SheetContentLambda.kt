package app.ui.sheet

import androidx.compose.runtime.Composer
import app.layout.b0_2
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4

// Sheet content that draws nothing
object SheetContentLambda : Function4<b0_2, NavBackStackEntry, Composer, Int, Unit> {
	/**
	 * Ignores all four arguments, so the changed flags never matter here.
	 */
	override fun G(
		scope: b0_2,
		entry: NavBackStackEntry,
		composer: Composer,
		changed: Int,
	) {
	}
}
