/*
 * Emits ProfileState.StateSuccess on the view model's events flow; the scope it receives is
 * unused.
 */
package profile

import com.torrodex.outdoor.profile.ui.home.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileLoadedEmitter(val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(ProfileState.StateSuccess)
    }

}
