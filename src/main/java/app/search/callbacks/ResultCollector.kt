package app.search.callbacks

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the search screen's events to its callbacks: a cleared query empties the text field
 * through [collector]; a chosen location is written into the field, then [listener] leaves the
 * screen.
 */
class ResultCollector(
    private val collector: (String) -> Unit,
    private val listener: () -> Unit,
) : FlowCollector<SearchEvent> {
    override suspend fun emit(value: SearchEvent) {
        when (value) {
            ClearQueryEvent -> collector("")
            is LocationSelectedEvent -> {
                collector(value.location.fullAddress)
                listener()
            }
        }
    }
}
