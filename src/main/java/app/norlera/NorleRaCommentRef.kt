/*
 * Replaces the comment in the view model's rating state and keeps the current rating, building a
 * new RouteRatingUiState from the previous one.
 */
package app.norlera

import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class NorleRaCommentRef(private val receiver: NorleRaViewModel) : (String?) -> Unit {

    override fun invoke(comment: String?) {
        val ratingState : MutableStateFlow<RouteRatingUiState> = receiver.ratingState as MutableStateFlow<RouteRatingUiState>
        // Compare-and-set retry loop: if another writer changes the value between the read and the
        // set, the update is rebuilt from the fresh value, so a concurrent rating change is not
        // lost.
        while (true) {
            val prevValue : RouteRatingUiState = ratingState.value
            // Comments are cut to 500 characters
            val safeComment : String? = comment?.take(500)
            val nextValue : RouteRatingUiState = RouteRatingUiState(prevValue.rating,
                    safeComment
                )
            if (ratingState.compareAndSet(prevValue, nextValue)) return
        }
    }
}
