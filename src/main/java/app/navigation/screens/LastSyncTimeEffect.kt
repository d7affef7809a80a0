/*
 * Requests a GPX download keyed by the creation's date in epoch milliseconds, then emits
 * CreationsRefresh. The refresh is emitted only after downloadGpx returns, so a download that
 * throws emits nothing.
 */
package app.navigation.screens

import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import kotlinx.coroutines.CoroutineScope
import app.cache.store.GpxExporter
import java.time.Instant
import kotlinx.datetime.toJavaInstant
import creation.CreationUiModel

class LastSyncTimeEffect(val viewModel: CreationsViewModel, val item: CreationUiModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sessionRef = viewModel.sessionRepository
        val instant: Instant = item.creationDate.toJavaInstant()
        // Saturates to the Long bounds when the instant is outside the millisecond range.
        val epochMillis = try {
            instant.toEpochMilli()
        } catch (e: ArithmeticException) {
            // Instant.EPOCH decides which bound to use, so an instant 300 million years after the
            // epoch gives Long.MAX_VALUE.
            if (instant.isAfter(Instant.EPOCH)) Long.MAX_VALUE else Long.MIN_VALUE
        }
        (sessionRef.repository as GpxExporter).downloadGpx(epochMillis)
        viewModel.creationsEvents.emit(CreationsRefresh.INSTANCE)
    }
}
