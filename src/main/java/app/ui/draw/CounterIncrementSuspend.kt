/*
 * Animates the captured pager to the page after its current one; the coroutine scope argument is
 * unused.
 */
package app.ui.draw

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class CounterIncrementSuspend(
	val scrollState: PagerState,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		with(scrollState) {
			animateScrollToPage(currentPage + 1)
		}
	}
}
