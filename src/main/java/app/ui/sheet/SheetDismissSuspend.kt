/*
 * Watches a value read from the sheet state and passes each later change to a SheetEntryCollector
 * tied to one entry.
 */
package app.ui.sheet

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import androidx.compose.runtime.State
import app.catalog.SheetEntryCollector
import app.lambdas.SheetStateReader
import kotlinx.coroutines.CoroutineScope
import app.flow3.y4_2
import androidx.navigation.NavBackStackEntry

class SheetDismissSuspend(
	val sheetState: y4_2,
	val entry: NavBackStackEntry,
	val entries: State<*>,
	val expanded: State<*>,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// distinctUntilChanged drops repeats and drop(1) skips the first value, so reads A, A, B
		// reach the collector only as B.
		androidx.compose.runtime.snapshotFlow(SheetStateReader(3, sheetState)).distinctUntilChanged()
			.drop(1)
			.collect(
				SheetEntryCollector(
					entry = entry,
					entries = entries,
					expanded = expanded,
					kind = 3,
				),
			)
	}
}
