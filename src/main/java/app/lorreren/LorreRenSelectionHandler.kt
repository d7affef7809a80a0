/*
 * Runs selectItem in the view model's scope, so invoke returns at once and the work is not bound
 * to the caller.
 */
package app.lorreren

import androidx.lifecycle.viewModelScope
import app.routeitem.LorreRenItem
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import kotlinx.coroutines.launch

class LorreRenSelectionHandler(private val viewModel: LorreRenSharedViewModel) : (LorreRenItem) -> Unit {
    override fun invoke(item: LorreRenItem) {
        viewModel.viewModelScope.launch {
            viewModel.selectItem(item)
        }
    }
}
