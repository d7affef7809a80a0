/*
 * Handles a sport selection by launching a coroutine in the view model's scope. It asks the
 * dispatcher to fetch directions for the completion id and selected sport, which may be null.
 */
package app.completion.sheet

import androidx.lifecycle.viewModelScope
import app.completion.sync.CreationInput
import com.torrodex.outdoor.create.ui.completion.sportbottomsheet.CompletionSportBottomSheetViewModel
import kotlinx.coroutines.launch
import solrizo.SportType

class ViewModelEventHandler(
	private val receiver: CompletionSportBottomSheetViewModel
,
) : Function1<SportType?,Unit> {
	override fun invoke(selectedSport: SportType?) {
        receiver.viewModelScope.launch {
            val dispatcher=receiver.dispatcher
            val input = CreationInput(
                receiver.completionId,
                selectedSport, null, null, null
            )
            dispatcher.fetchDirections(input)
            // Emitted only after fetchDirections returns, so observers of the sport events see
            // this signal after the fetch.
            receiver.sportEvents.emit(CompletionSportPredicate.instance)
        }
    }
}
