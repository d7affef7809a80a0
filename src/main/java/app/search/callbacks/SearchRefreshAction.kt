/*
 * Starts a SearchRefreshJob in the view model's scope on each call, without waiting for it to
 * finish.
 */
package app.search.callbacks

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.search.ui.SearchViewModel
import kotlinx.coroutines.launch

class SearchRefreshAction(receiver: SearchViewModel) : (() -> Unit) {

    private val receiver: SearchViewModel

    init {
        this.receiver = receiver
    }

    override fun invoke() {
        receiver.viewModelScope.launch(block = SearchRefreshJob(receiver))
    }
}
