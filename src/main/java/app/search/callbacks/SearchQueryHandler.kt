/*
 * Hands a search string to a SearchViewModel, with the action chosen by a kind fixed at
 * construction. invoke forwards to handleSearchText: kind 0 starts SearchSelectionJob with the
 * text in the view model's scope, and any other kind writes straight to the hasQuery and
 * searchQuery flows.
 */
package app.search.callbacks

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.search.ui.SearchViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchQueryHandler(
    kind: Int,
    receiver: SearchViewModel,
) : ((String) -> Unit) {

    val kind: Int
    private val receiver: SearchViewModel

    init {
        this.receiver = receiver
        this.kind = kind
    }

    fun handleSearchText(
        p0: String
    ) {
        when(kind) {
            0 -> {
                receiver.viewModelScope.launch(block = SearchSelectionJob(receiver, p0))
            }
            else -> {
                val searchViewModel = receiver

                // An empty string sets hasQuery to false; any other string, even a blank one such
                // as " ", sets it to true.
                searchViewModel.hasQuery.update {
                    p0.length > 0
                }
                searchViewModel.searchQuery.update {
                    p0
                }
            }
        }
    }
    override fun invoke(text: String) {
        handleSearchText(
            text,
        )
    }
}
