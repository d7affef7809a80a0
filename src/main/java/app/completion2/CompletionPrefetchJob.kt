/*
 * Scrolls the list state so the item at index id is shown, with no animation.
 */
package app.completion2

import androidx.compose.foundation.lazy.LazyListState

class CompletionPrefetchJob(private val repository: LazyListState, private val id: Int) {
    suspend fun run() {
        repository.scrollToItem(id)
    }
}
