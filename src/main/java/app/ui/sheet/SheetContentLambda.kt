/*
 * Stateless singleton for the sheet content slot; its body is empty, so every argument, including
 * the composer, goes unused.
 */
package app.ui.sheet

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4

// Sheet content that draws nothing
object SheetContentLambda : Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit> {
	override fun invoke(
		scope: ColumnScope,
		entry: NavBackStackEntry,
		composer: Composer,
		changed: Int,
	) {
	}
}
