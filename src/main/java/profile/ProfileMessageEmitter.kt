/*
 * Emits the given message, wrapped in FinalState, on the view model's events flow; the scope it
 * receives is unused.
 */
package profile

import com.torrodex.outdoor.profile.ui.home.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileMessageEmitter(val viewModel: ProfileViewModel,
                            val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(FinalState(message))
    }

}
