package app.flow3

import android.net.Uri
import app.completion.sheet.CompletionSportBottomSheetUiState
import app.completion2.CompletionData
import creation3.SolriZo
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value of [upstream] to the state a screen shows; [kind] picks the mapping:
 * 20 the completion form's picked data, 21 the sport sheet's selection. Any other kind has no
 * mapping here and fails when collected.
 */
class BufferedFlow(
    private val upstream: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? = when (kind) {
        20 -> {
            val completion = value as SolriZo
            CompletionData(completion.sportType, completion.photoUris.map { Uri.parse(it) }.toImmutableList())
        }
        21 -> CompletionSportBottomSheetUiState((value as SolriZo).sportType)
        else -> throw IllegalStateException("No mapping for flow kind $kind")
    }
}
