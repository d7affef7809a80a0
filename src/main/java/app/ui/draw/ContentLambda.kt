/*
 * Holds the arguments of one PageContent call so it can run later as a (Composer, Int) function;
 * each call replays them with the given composer.
 */
package app.ui.draw

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.changeflags.interleaveBits
import app.compose.utils.PageContent
import androidx.compose.foundation.pager.PagerState

class ContentLambda(
	val count: Int,
	val canvas: Modifier,
	val scrollState: PagerState,
	val enabled: Boolean,
	val content: Function3<*, *, *, *>,
	val changed: Int,
	val changedBits: Int,
) : Function2<Composer, Int, Unit> {
	override fun invoke(
		composer: Composer,
		i: Int,
	) {
		// The Int argument is unused; changed gets bit 0 set before interleaveBits.
		PageContent(
			count = count,
			canvas = canvas,
			scrollState = scrollState,
			enabled = enabled,
			content = content,
			composer = composer,
			changed = interleaveBits(changed or 1),
			changedBits = changedBits,
		)
	}
}
