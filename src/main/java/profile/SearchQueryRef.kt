/*
 * Builds a callback that runs the view model's search for each query in viewModelScope.
 */
package profile

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.profile.ui.home.ProfileViewModel
import kotlinx.coroutines.launch

private fun ProfileViewModel.searchQueryRef(): (String) -> Unit = { query ->
    viewModelScope.launch { search(query) }
}
