/*
 * When run as a coroutine block, asks the given BringIntoViewRequester to scroll its attached
 * composable into view; the scope argument is unused.
 */
package app.norlera

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class NorleRaCollectCoroutine(private val bringIntoViewRequester: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        bringIntoViewRequester.bringIntoView()
    }
}
