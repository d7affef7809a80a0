/*
 * When invoked, launches one suspend job on the scope, chosen by kind; both jobs get the same list
 * state and id.
 */
package app.completion2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CompletionLaunchAction(
    private val scope: CoroutineScope,
    private val repository: LazyListState,
    private val id: Int,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 runs CompletionPrefetchJob, and any other kind, negative values included, runs
        // ContributionSuspendAction.
        when (kind) {
            0 -> {
                scope.launch { CompletionPrefetchJob(repository, id).run() }
            }
            else -> {
                scope.launch { ContributionSuspendAction(repository, id).run() }
            }
        }
    }
}
