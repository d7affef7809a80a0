/*
 * Collects the captured flow, handing each value to a SuspendingCollector built from kind 12, the
 * outer collector and the holder.
 */
package app.ui.sheet

import app.collect.SuspendingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectSuspend(
	val flow: Flow<*>,
	val holder: SheetHolder,
) : suspend (FlowCollector<Any?>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<Any?>) {
		flow.collect(SuspendingCollector(12, collector, holder))
	}
}
